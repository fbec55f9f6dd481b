package highlights

import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import pellevo.HighlightsClient

/**
 * Highlights stories and their source posts from the back end; the calls are its extension
 * functions (loadStories, loadStory, loadSourcePosts), made on [dispatcher].
 */
class HighlightsRepository(
    val clientState: ClientState,
    val authInit: AuthInitUseCase?,
    val feedbackReporter: FeedbackReporter,
    val dispatcher: CoroutineDispatcher,
) {
    /** The gRPC client of the current session; a new session publishes a new client. */
    class ClientState(val client: StateFlow<HighlightsClient>)
}
