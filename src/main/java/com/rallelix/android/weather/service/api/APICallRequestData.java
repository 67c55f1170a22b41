/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.rallelix.android.weather.service.api;

public interface APICallRequestData {}
