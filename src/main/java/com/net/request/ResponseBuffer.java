package com.net.request;

import java.net.HttpURLConnection;

/**
 * Handler given to the client by RequestTask. A failure the client reports sets status.
 */
final class ResponseBuffer implements com.f.a.n {
    ResultCode status = ResultCode.THM_OK;

    @Override
	public final void a(com.f.a.k response) { }
    @Override
	public final void a(String errorMsg) { status = ResultCode.THM_CONNECTION_FAILED; }
    @Override
	public final void a(HttpURLConnection conn, Object context) { }
    @Override
	public final boolean a() { return false; }

}
