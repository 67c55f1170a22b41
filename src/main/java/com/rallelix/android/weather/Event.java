/*
 * Mutable value object for an app event: what happened (code), how it went (state), why (cause)
 * and an optional Bundle payload, all held in public fields.
 */
package com.rallelix.android.weather;

import android.os.Bundle;

public class Event {

    public enum EventCode {
        GET_FORECAST_DATA,
        GET_ANIMATION_DATA,
        GET_LOCATIONS_DATA,
        LOCATION_LOOKUP,
        GET_WEATHER_FOR_POI,
        GET_NEAREST_LOCATION,
        GET_METEOGRAM_DATA,
        MEASURE_SETTING_CHANGED,
        NOTIFY_WIDGET_NET_FORCED,
        NOTIFY_WIDGET_NET
    }

    public enum EventState {
        NOT_SPECIFIED,
        SUCCESSFUL,
        FAILED,
        STARTED
    }

    public enum EventCause {
        NOT_SPECIFIED,
        NO_NETWORK,
        MAINTENANCE_MODE,
        VERSION_NOT_SUPPORTED,
        SERVER_ERROR,
        IO_ERROR,
        NOT_FINISHED
    }

    public EventCode code;
    public EventState state;
    public EventCause cause;
    public Bundle data;

    /**
     * Same as the four-argument form with data set to null.
     */
    public Event(final EventCode code, final EventState state, final EventCause cause) {
        this(code, state, cause, null);
    }

    public Event(final EventCode code, final EventState state, final EventCause cause,
                 final Bundle data) {
        this.code = code;
        this.state = state;
        this.cause = cause;
        this.data = data;
    }

    /**
     * Calls name() on each enum field, so a null code, state or cause throws NullPointerException,
     * while a null data prints as "null".
     */
    @Override
    public String toString() {
        String out = "";
        out += "Event[" + code.name() + ", " + state.name() + ", "
                + cause.name() + ", " + data + "]";
        return out;
    }

}
