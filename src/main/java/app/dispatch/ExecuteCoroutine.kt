/*
 * Wraps the points and entries in an OpeningHoursFormat built with 0, then runs a SyncRequest for
 * the repository on the default dispatcher.
 */
package app.dispatch

import chart.ChatRepository
import chart.SyncRequest
import coroutines.CoroutineUtils
import coroutines.DispatcherSet

class ExecuteCoroutine(
        val controller: ChatRepository,
        val points: List<Any?>,
        val entries: ArrayList<Any?>
) {

    suspend fun execute() {
        val transaction = OpeningHoursFormat(points, entries, 0)
        CoroutineUtils.runOnDispatcher(DispatcherSet.default, SyncRequest(controller, transaction))
    }

}
