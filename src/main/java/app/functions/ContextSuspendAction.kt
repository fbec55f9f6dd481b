/*
 * Suspend lambda that ignores its scope and calls a() on P6.o0_2 built from the held context.
 */
package app.functions

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ContextSuspendAction(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        P6.o0_2(context).a()
    }
}
