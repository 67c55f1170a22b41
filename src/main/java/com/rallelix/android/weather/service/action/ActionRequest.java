/*
 * Base for action work units; subclasses extend Thread and ActionService starts and joins them.
 */
package com.rallelix.android.weather.service.action;

public abstract class ActionRequest extends Thread {

    public static enum ERequestResult {
        SUCCESSFUL, FAILED
    }

    private static final String TAG = ActionRequest.class.getSimpleName();


    public ActionRequest() {

    }


}
