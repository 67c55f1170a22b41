package com.rallelix.android.weather.util;

import com.rallelix.android.weather.service.ConnectionHelper;

public class NetworkUtils {

    /**
     * True when the active network is connected. See {@link ConnectionHelper#hasConnection()}.
     */
    public static boolean isConnected() {
        return ConnectionHelper.hasConnection();
    }
}
