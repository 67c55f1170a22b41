/*
 * Fixed scheduling periods from one day down to five minutes, each converted once, when its
 * constant is created, from minutes to milliseconds.
 */
package com.teltatix.sdk.scheduling;

public enum TimeInterval {
    DAY(60 * 24),
    HALF_DAY(60 * 12),
    TWO_HOURS(60 * 2),
    HOUR(60),
    HALF_HOUR(30),
    FIFTEEN_MINUTES(15),
    TEN_MINUTES(10),
    FIVE_MINUTES(5);
    
    private long durationMillis;
    
    private TimeInterval(int minutes) {
        this.durationMillis = minutesToMillis(minutes);
    }
    
    private long minutesToMillis(int minutes) {
        // The product is computed in int and then widened; the largest case, DAY, is 1440 * 60 *
        // 1000 = 86,400,000, which fits in an int.
        return minutes * 60 * 1000;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
