/*
 * Declares the operations an HTTP exchange codec offers over an OkHttp RealConnection: writing
 * request headers and a request body, flushing and finishing the request, reading response
 * headers, body, length and trailers, and cancelling.
 */
package net.jalvovia.codec;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;

import okhttp3.internal.connection.RealConnection;

import okio.Sink;

import okio.Source;

public interface ExchangeCodec {

    void cancel();

    void finishRequest();

    void flushRequest();

    RealConnection getConnection();

    Source openResponseBody(Response response2);

    Sink createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response response2);

    Response.Builder readResponseHeaders(boolean flag);

    Headers trailers();

    void writeRequestHeaders(Request request);
}
