package app.highlights2

import app.feedback.FeedbackReporter
import highlights.HighlightsRepository
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext

/** What a highlights list ([HighlightsViewModel]) is built from: its repository, analytics and main context. */
class HighlightsViewModelFactory(val providers: Providers) {
    class Providers(
        val highlightsRepository: Supplier<HighlightsRepository>,
        val analytics: Supplier<FeedbackReporter>,
        val mainContext: Supplier<CoroutineContext>,
    )
}
