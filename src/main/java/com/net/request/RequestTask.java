package com.net.request;

import android.util.Log;

import java.util.Map;
import java.util.Set;

/** 
 * Runnable that performs one HTTP request and reports failures to a listener.
 */
class RequestTask implements Runnable {
                        
    final static String TAG = RequestTask.class.getName();


    private String                  scheme      = null;
    private String                  host        = null;
    private String                  path        = null;
    private Map                      headers     = null;
    private int                     timeout     = 0;
    private com.f.a.l                method      = null;
    private ResultListener          callback    = null;
    private ResultCode              status      = null;
    /**
     * Package-visible. It is passed to the client in run() and read for status when no response
     * arrives.
     */
    ResponseBuffer buffer      = null;

    /**
     * Construct a request to `scheme://host` + `path`
     * 
     * @param scheme URL scheme
     * @param host host part of the base URL
     * @param path request path
     * @param method request method
     * @param timeout used for both client timeouts
     * @param headers optional request headers
     * @param listener notified when the request fails
     */
    public RequestTask(String scheme, String host, String path,
    		com.f.a.l method, int timeout, Map headers, ResultListener listener) {

        this.scheme     = scheme;
        this.host       = host;
        this.path       = path;
        this.timeout    = timeout;
        this.method     = method;
        this.headers    = headers;
        this.callback   = listener;
        // Stays THM_OK unless run() gets no response, in which case it takes buffer.status.
        this.status     = ResultCode.THM_OK;
        this.buffer     = new ResponseBuffer();
    }

    /**
     * Runs request (on a thread of choice)
     */
    public void run() {
        com.f.a.k response;
        
        com.f.a.a.a_2 http = new com.f.a.a.a_2(this.scheme + "://" + this.host, buffer);
        http.a(this.timeout);
        http.b(this.timeout);
        http.a(new NullRequestHandler(this));
        if( this.headers != null ) {
        	// Entries are cast to String pairs, so a non-String key or value throws
        	// ClassCastException here.
        	for( Map.Entry<String, String> headerEntry : (Set<Map.Entry<String, String>>)this.headers.entrySet() ) {
        		http.a(headerEntry.getKey(), headerEntry.getValue());
        	}
        }

        response = http.a(this.path, this.method);
        
        // Only this branch notifies the callback, with setStatus then finish. Successful and
        // non-200 responses are just logged, and the listener hears nothing.
        if( response == null ) {
            
            status = buffer.status;
            Log.w(TAG, "failed to retrieve from " + host);

            if( callback != null ) {
                callback.setStatus(this.status);
                callback.finish();
            }
        } else {
            
            // response body is read but not logged
            response.b();
            
            if( response.a() != 200 ) {
                Log.w(TAG, "error ("+response.a()+") status on request to " +
                        this.scheme + "://" + this.host);
            }
        }
    }

}
