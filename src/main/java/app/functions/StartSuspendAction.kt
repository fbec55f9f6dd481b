/*
 * Suspends while ActionLauncher.start runs with the given context, returning nothing.
 */
package app.functions

import android.content.Context

suspend fun startSuspendAction(launcher: ActionLauncher, context: Context, action: Action) {
    launcher.start(context)
}
