package app.customize

import kotlin.coroutines.CoroutineContext

/** Runs [runStartupJob] tied to the component's lifecycle within [context]. */
internal suspend fun GrokFeatureComponent.collectLifecycle(
    context: CoroutineContext,
) {
    val lifecycle = componentContext.lifecycle
    // runStartupJob is called only from the block passed to za.a_2.Q.
    za.a_2.Q(lifecycle, context) {
        runStartupJob()
    }
}
