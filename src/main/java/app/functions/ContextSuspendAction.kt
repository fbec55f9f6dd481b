package app.functions

import android.content.Context

/**
 * Ignores the scope argument. Each call builds a new P6.o0_2 from context.
 */
class ContextSuspendAction(val context: Context) : suspend (wh.G_2) -> Unit {
    override suspend fun invoke(scope: wh.G_2) {
        P6.o0_2(context).a()
    }
}
