/*
 * Started service that turns intents into messages for one background HandlerThread, where actions
 * run one at a time. onCreate builds the thread and UpdateHandler before any onStartCommand.
 * onStartCommand runs on the main thread, puts an EMessageAction ordinal in msg.what, drops queued
 * duplicates and forwards the request bundle. handleMessage maps the ordinal back and runs the
 * matching ActionRequest to completion, and onDestroy quits the looper.
 */
package com.rallelix.android.weather.service.action;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

public class ActionService extends Service {

    public static final String PREFIX = "com.rallelix.android.weather.";

    public static final String ACTION_CONNECTION_ESTABLISHED = "com.rallelix.android.weather.ACTION_CONNECTION_ESTABLISHED";

    private static final String TAG = ActionService.class.getSimpleName();

    private UpdateHandler mUpdateHandler;
    private Looper mUpdateLooper;

    public static final String REQUEST_BUNDLE = "REQUEST_BUNDLE";

    HandlerThread mWorkThread;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");

        //start the thread where the actions are executed
        mWorkThread = new HandlerThread("UpdateThread", Process.THREAD_PRIORITY_BACKGROUND);
        // Started before getLooper(), which blocks until the new thread has prepared its looper.
        mWorkThread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mUpdateLooper = mWorkThread.getLooper();
        mUpdateHandler = new ActionService.UpdateHandler(mUpdateLooper);
    }

    @Override
    public void onDestroy() {
        // quit() ends the loop without handling messages still queued, so pending actions are
        // dropped.
        mWorkThread.quit();
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand flags:" + flags + " startId:" + startId + " thread:" + Thread.currentThread().getName());

        int startRet = START_NOT_STICKY;
        // A null intent or a null action posts nothing and returns START_NOT_STICKY.
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {

                Bundle requestBundle = intent.getBundleExtra(REQUEST_BUNDLE);

                //send a message with the bundle to the UpdateHandler
                Message msg = mUpdateHandler.obtainMessage();

                switch (action) {
                    // removeMessages clears only messages still queued, so a run already in
                    // progress finishes and at most one new run follows it.
                    case ACTION_CONNECTION_ESTABLISHED:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.ACTION_CONNECTION_ESTABLISHED.ordinal());

                        msg.what = EMessageAction.ACTION_CONNECTION_ESTABLISHED.ordinal();
                        break;
                }

                // A missing extra leaves the data null; Message.getData() then creates an empty
                // Bundle, so the request never receives null.
                msg.setData(requestBundle);
                mUpdateHandler.sendMessage(msg);

                // START_STICKY lets the system restart the service with a null intent, which the
                // checks above handle.
                startRet = START_STICKY;
            }
        }

        return startRet;
    }

    public static enum EMessageAction {
        ACTION_CONNECTION_ESTABLISHED
    }

    public class UpdateHandler extends Handler {
        private boolean stopped;

        public UpdateHandler(Looper looper) {
            super(looper);

            Log.d(TAG, "UpdateHandler constructor");
        }

        public void setStopped(boolean stopped) {
            this.stopped = stopped;
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle requestBundle = msg.getData();

            EMessageAction msgAction = EMessageAction.values()[msg.what];

            Log.d(TAG, "handleMessage msg:" + msgAction.name() + " thread:" + Thread.currentThread().getName());

            try {
                switch (msgAction) {
                    case ACTION_CONNECTION_ESTABLISHED:
                        ActionConnectionEstablishedRequest connectionEstablishedRequest = new ActionConnectionEstablishedRequest(getApplicationContext(),requestBundle);
                        connectionEstablishedRequest.start();
                        // Because the overridden start() already did the work on this thread,
                        // join() returns at once; the next message waits until that work is done.
                        connectionEstablishedRequest.join();
                        break;

                    default:
                        Log.e(TAG, "handleMessage error");
                        break;
                }
            } catch (InterruptedException e) {
                Log.e(TAG, "", e);
            }
            Log.d(TAG, "handleMessage END");
        }//handleMessage
    }//UpdateHandler class
}
