/*
 * Loader block for a ProduceStateScope that wraps the context and factory in a ContextLambda and
 * runs it under withContext. The result is then written into the scope's value.
 */
package app.context

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateLoadingLambda(
    val context: Context,
    val factory: State<(Context) -> Any?>
) : suspend (ProduceStateScope<Any?>) -> Unit {

    // Runs the current factory on the IO dispatcher and publishes its result.
    override suspend fun invoke(stateHolder: ProduceStateScope<Any?>) {
        val result = withContext(
            Dispatchers.IO,
            ContextLambda(context, factory)
        )

        // Assigned after withContext returns, so the write happens back on the caller's context,
        // and the value is left untouched if the factory throws.
        stateHolder.value = result
    }
}
