/*
 * Holds the client provider, feedback reporter, auth use case, date formatter and coroutine scope
 * and context exactly as passed, and creates one updates flow per instance.
 */
package app.session;

import app.content.DateFormatter;
import app.core2.ClientProvider;
import kotlinx.coroutines.CoroutineScope;
import app.feedback.FeedbackReporter;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowUtils;

import auth.AuthInitUseCase;

import kotlin.coroutines.CoroutineContext;

public final class SessionFactory {
    public final ClientProvider clientProvider;
    public final FeedbackReporter feedbackReporter;
    public final AuthInitUseCase authInitUseCase;
    public final DateFormatter dateFormatter;
    public final CoroutineScope coroutineScope;
    public final CoroutineContext coroutineContext;
    /**
     * Built in the constructor rather than passed in, so each factory owns its own flow and never
     * shares it with another factory.
     */
    public final Flow updates;

    public SessionFactory(ClientProvider clientProvider, FeedbackReporter feedbackReporter, AuthInitUseCase authInitUseCase, DateFormatter dateFormatter, CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        this.clientProvider = clientProvider;
        this.feedbackReporter = feedbackReporter;
        this.authInitUseCase = authInitUseCase;
        this.dateFormatter = dateFormatter;
        this.coroutineScope = coroutineScope;
        this.coroutineContext = coroutineContext;
        // FlowUtils.create is called with fixed arguments; no constructor parameter affects the
        // flow.
        this.updates = FlowUtils.create(1, 0, null, 6);
    }
}
