package app.session;

import app.content.DateFormatter;
import app.core2.ClientProvider;
import kotlinx.coroutines.CoroutineScope;
import app.feedback.FeedbackReporter;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowUtils;

import auth.AuthInitUseCase;

import kotlin.coroutines.CoroutineContext;

import app.audio.AudioLevel;
import app.state.StateHolder;

import java.util.UUID;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Stores its collaborators exactly as passed, with no null checks. Only updates and sessionId are
 * built here.
 */
public final class SessionState {
    public final ClientProvider clientProvider;
    public final FeedbackReporter feedbackReporter;
    public final AuthInitUseCase authInitUseCase;
    public final DateFormatter dateFormatter;
    public final CoroutineScope coroutineScope;
    public final StateHolder stateHolder;
    public final CoroutineContext coroutineContext;
    public final Flow updates;

    public SessionState(ClientProvider clientProvider, FeedbackReporter feedbackReporter, AuthInitUseCase authInitUseCase, DateFormatter dateFormatter, CoroutineScope coroutineScope, StateHolder stateHolder, CoroutineContext coroutineContext) {
        this.clientProvider = clientProvider;
        this.feedbackReporter = feedbackReporter;
        this.authInitUseCase = authInitUseCase;
        this.dateFormatter = dateFormatter;
        this.coroutineScope = coroutineScope;
        this.stateHolder = stateHolder;
        this.coroutineContext = coroutineContext;
        // Created per instance rather than injected, with the same arguments SessionFactory uses,
        // so no caller can supply its own flow.
        this.updates = FlowUtils.create(1, 0, null, 6);
    }

    /** The id of this session, fixed when the state is made; the recording callbacks use it. */
    public final UUID sessionId = UUID.randomUUID();

    /** Publishes the recorded audio's level and depth on [updates]; the latest one is replayed. */
    public final void updateLevel(AudioLevel level, float depth) {
        ((MutableSharedFlow<Object>) this.updates).tryEmit(new Pair<>(level, depth));
    }
}
