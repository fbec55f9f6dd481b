/*
 * Suspends the caller in the controller's endless frame loop, so run never returns normally.
 */
package app.compose.wrappers

internal class WaitLambda(
    private val controller: ProgressController
) {
    suspend fun run() {
        controller.waitForNextFrame()
    }
}
