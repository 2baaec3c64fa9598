// Stand-in for an outside HTTP library that can't be had: the response of one request.
package com.f.a;

public class k {

    private final int status;
    private final String body;

    public k(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /** HTTP status code */
    public int a() {
        return status;
    }

    /** response body (the error body for error statuses) */
    public String b() {
        return body;
    }
}
