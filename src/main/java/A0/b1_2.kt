@file:Suppress("ClassName")

package A0

import agegate.AgeGateEvent

/**
 * The age-gating sheet's button actions (one of the app's merged lambda classes, told apart by
 * [kind]): each sends its answer to [onEvent]. 21 the notice's confirm, 22 the year picker's
 * dismiss, 23 the age question's confirm, 24 its dismiss; the others are not in the build yet.
 */
class b1_2(@JvmField val onEvent: (Any?) -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (kind) {
                21 -> AgeGateEvent.NoticeConfirmed
                22 -> AgeGateEvent.PickerDismissed
                23 -> AgeGateEvent.Confirmed
                24 -> AgeGateEvent.ConfirmDismissed
                else -> throw IllegalStateException("kind $kind of b1_2 is not in the build yet")
            },
        )
    }
}
