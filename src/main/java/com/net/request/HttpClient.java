package com.net.request;

/**
 * Owner kept by NullResponseHandler; it has no members.
 */
final class HttpClient {
}
