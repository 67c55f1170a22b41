/*
 * Builds an OkHttp client from React Native's default builder, resolving hosts through
 * SortedSystemDns so IPv4 addresses come first and sharing cookies through a React cookie-jar
 * container.
 */
package com.rallelix.android.weather.network;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory {
  public final OkHttpClient createClient() {
    OkHttpClient.Builder builder = OkHttpClientProvider.createClientBuilder()
        .dns(SortedSystemDns.INSTANCE)
        .cookieJar(new ReactCookieJarContainer());
    // Connect, read and write each allow 60 seconds before failing with a timeout.
    builder.connectTimeout(60L, TimeUnit.SECONDS);
    builder.readTimeout(60L, TimeUnit.SECONDS);
    builder.writeTimeout(60L, TimeUnit.SECONDS);
    // Finally build the OkHttpClient
    return builder.build();
  }

}
