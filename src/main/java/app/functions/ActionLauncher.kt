package app.functions

import android.content.Context

/** Starts its work from the given context. */
interface ActionLauncher {
    suspend fun start(context: Context)
}
