package com.net.request;

/**
 * Outcome of a request.
 */
public enum ResultCode {
    THM_OK,
    // no response came (connection refused, timeout, ...)
    THM_CONNECTION_FAILED
}
