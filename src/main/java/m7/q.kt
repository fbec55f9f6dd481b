package m7

import agegate.AgeGateEvent

/** The year picker's answer (one of the app's merged lambda classes, kind 2): sends the picked year to [onEvent]. */
class q(@JvmField val onEvent: (Any?) -> Unit, @JvmField val kind: Int) : (Int) -> Unit {
    override fun invoke(year: Int) {
        onEvent(AgeGateEvent.YearSelected(year))
    }
}
