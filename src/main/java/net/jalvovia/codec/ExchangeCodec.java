package net.jalvovia.codec;

import http.Request;
import http.ResponseBuilder;
import http.Response2;
import http.SharedConversationResponse;

import connection.ConversationRepository;

import streams.FetchAllPromptsBlock;

import streams.LoadSelectionContinuation;

/**
 * The interface declares each step of an exchange but fixes no order among them. Any ordering rule
 * lives with callers and implementations.
 */
public interface ExchangeCodec {

    void cancel();

    void finishRequest();

    void flushRequest();

    ConversationRepository getConnection();

    LoadSelectionContinuation openResponseBody(Response2 response2);

    FetchAllPromptsBlock createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response2 response2);

    ResponseBuilder readResponseHeaders(boolean flag);

    SharedConversationResponse trailers();

    void writeRequestHeaders(Request request);
}
