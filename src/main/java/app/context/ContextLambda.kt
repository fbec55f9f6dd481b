/*
 * Suspend function object that, when invoked, reads whichever factory the Compose State holds at
 * that moment and applies it to the stored Context.
 */
package app.context

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ContextLambda(
    val context: Context,
    val factory: State<(Context) -> Any?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val currentFactory = factory.value
        return currentFactory.invoke(context)
    }
}
