/*
 * Mirrors NullRequestHandler but keeps an HttpClient as owner, which is stored and never read
 * here; the boolean a() answers false.
 */
package com.net.request;

import java.net.HttpURLConnection;

// all callbacks are no-ops

final class NullResponseHandler implements com.f.a.n {
    final HttpClient owner;

    NullResponseHandler(HttpClient owner) {
        this.owner = owner;
    }

    @Override
	public final void a(com.f.a.k response) { }
    @Override
	public final void a(String errorMsg) { }
    @Override
	public final void a(HttpURLConnection conn, Object context) { }
    @Override
	public final boolean a() { return false; }

}
