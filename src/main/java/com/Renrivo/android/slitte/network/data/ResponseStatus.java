package com.Renrivo.android.slitte.network.data;

/**
 * The status part of the server's answers, read by Gson.
 */
public class ResponseStatus {
    private int statusCode;
    private String statusMessage;

    public ResponseStatus(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
