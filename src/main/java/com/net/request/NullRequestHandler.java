/*
 * Gives each overridden callback of n an empty body and makes a() return false; RequestTask.run
 * creates one per run with itself as owner.
 */
package com.net.request;

import java.net.HttpURLConnection;

final class NullRequestHandler implements com.f.a.n {
    final RequestTask owner;

    NullRequestHandler(RequestTask owner) {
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
