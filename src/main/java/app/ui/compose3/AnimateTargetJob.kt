/*
 * If listState.Z no longer holds item, the job hands off to o0_2.x and returns. Otherwise z0_2.c
 * runs from the current I0 fraction down to 0, with a MultiLambda2 built over scope, listState and
 * item.
 */
package app.ui.compose3

import I3.K0_2
import I3.f_2
import I3.o0_2
import I3.z0_2
import app.navigation.BackStackEntry
import app.places.MultiLambda2
import kotlinx.coroutines.CoroutineScope

class AnimateTargetJob(
    val listState: o0_2,
    val item: BackStackEntry,
    val animation: K0_2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (listState.Z.value != item) {
            o0_2.x(listState, item)
            return
        }

        // Total duration in milliseconds, scaled by the current fraction below.
        val baseDuration = (animation.l.value as Number).toLong() / 1_000_000L
        val currentOffset = listState.I0.f()

        // The duration is the fraction times the base, truncated to an Int: a fraction of 0.25
        // with a 400 ms base gives 100.
        z0_2.c(
            currentOffset,
            0f,
            f_2.h((listState.I0.f() * baseDuration).toInt(), 0, null, 6),
            MultiLambda2(scope, listState, item, 9),
            4
        )
    }
}
