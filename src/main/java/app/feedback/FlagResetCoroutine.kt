/*
 * Passes the host dataStore to n2_2.t0, with FlagUpdateCoroutine as the block.
 */
package app.feedback

import com.google.android.gms.internal.measurement.n2_2

suspend fun FlagResetCoroutine(owner: FeedbackHost) {
    n2_2.t0(owner.dataStore) { FlagUpdateCoroutine(owner, it) }
}
