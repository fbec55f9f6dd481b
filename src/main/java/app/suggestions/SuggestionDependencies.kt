package app.suggestions

import app.context.MainCoroutineContext
import di.DependencyProvider

/**
 * The second constructor takes mainContext last and ignores kind when forwarding.
 */
class SuggestionDependencies constructor(
    val mainContext: MainCoroutineContext, // Coroutine Context
    val typeaheadRepo: DependencyProvider, // Typeahead
    val featureConfigRepository: DependencyProvider,
    val grokAnalytics: DependencyProvider, // Grok Analytics
) {
    // What the three providers stand for depends on kind; they are stored in the same order either way.
    constructor(
        first: DependencyProvider,
        second: DependencyProvider,
        third: DependencyProvider,
        mainContext: MainCoroutineContext,
        kind: Int,
    ) : this(mainContext, first, second, third)
}
