// Stand-in for an outside HTTP library that can't be had: the callbacks of a request.
package com.f.a;

import java.net.HttpURLConnection;

public interface n {

    /** a response came */
    void a(k response);

    /** no response came; errorMsg says why */
    void a(String errorMsg);

    /** the connection is set up and about to be sent */
    void a(HttpURLConnection conn, Object context);

    /** true when the request is cancelled: the client then does not send it */
    boolean a();
}
