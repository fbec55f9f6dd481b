/*
 * Suspending wrapper that passes its stored view model to z_2.a when run.
 */
package app.feed.ui

import S4.z_2

class ActionSuspendLambda(private val viewModel: z_2) {
    suspend fun run() { z_2.a(viewModel) }
}
