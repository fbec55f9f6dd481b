/*
 * Sets the host's connection state to an error event built from the exception message, using
 * "Unknown error" when that message is null.
 */
package app.flow

import app.feed.ErrorEvent

class ReportFailureLambda(manager: HostImpl, error: Exception) {
    private val error = error
    private val manager = manager
    suspend operator fun invoke() {
        manager.connectionState.value = ErrorEvent("Connection failed: ${error.message ?: "Unknown error"}")
    }
}
