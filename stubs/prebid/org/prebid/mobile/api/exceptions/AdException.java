/*
 * Stand-in for the Prebid Mobile SDK (not served by the package registry): why a banner has no ad.
 */
package org.prebid.mobile.api.exceptions;

public class AdException extends Exception {

    public AdException(String type, String message) {
        super(type + ": " + message);
    }
}
