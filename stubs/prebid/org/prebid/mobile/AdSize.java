/*
 * Stand-in for the Prebid Mobile SDK (not served by the package registry), with only the members
 * the app's banner view manager calls: a banner size in dp.
 */
package org.prebid.mobile;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
