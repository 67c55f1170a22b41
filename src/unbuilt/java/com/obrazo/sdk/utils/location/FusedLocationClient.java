/*
 * Holds the client that d_2.a builds from a Context and the dispatcher callback LocationProvider
 * clears on reconfiguration.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;

import com.google.android.gms.location.d_2;

public class FusedLocationClient {
    public final com.google.android.gms.internal.location.a client;
    public LocationResultDispatcher callback;

    public FusedLocationClient(Context context) {
        client = d_2.a(context);
    }
}
