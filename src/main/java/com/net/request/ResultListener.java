package com.net.request;

/**
 * Listener of a request: its task (run by CountdownRunner) and the result when the request fails.
 */
public interface ResultListener {

    void execute();

    void setStatus(ResultCode status);

    void finish();
}
