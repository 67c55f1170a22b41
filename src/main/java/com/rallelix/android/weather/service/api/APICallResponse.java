package com.rallelix.android.weather.service.api;

import java.io.InputStream;

/**
 * Class that represents the HTTP response received from an API call.
 */
public class APICallResponse {

    /**
     * Negative, so it cannot clash with a real HTTP status code.
     */
    public static final int ERROR_CREATING_CONNECTION = -1;

    private String responseMessage;
    private int statusCode;

    /**
     * Only one of content and is is set, depending on the constructor used; the other stays null.
     */
    private String content;
    private InputStream is;

    /**
     * Leaves message, content and stream null, e.g. for ERROR_CREATING_CONNECTION.
     */
    public APICallResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public APICallResponse(int statusCode, String responseMessage, String content) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.content = content;
    }

    public APICallResponse(int statusCode, String responseMessage, InputStream is) {
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.is = is;
    }

    //==============================================================================================
    // Getters
    /**
     * Gets the response code.
     *
     * @return the response code
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Gets the response message.
     *
     * @return the response message
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Gets the response content as String.
     *
     * @return the response content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets the response input stream.
     *
     * @return the response stream
     */
    public InputStream getInputStream() {
        // Null unless the stream constructor was used.
        return is;
    }
}
