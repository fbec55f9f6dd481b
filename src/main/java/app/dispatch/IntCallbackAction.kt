/*
 * Turns an integer-carrying event into a write on a MutableIntState, for use as a one-argument
 * callback. The state is held as IntState but must actually be a MutableIntState, or every call
 * throws ClassCastException.
 */
package app.dispatch

import layout.LayoutCoordinates
import layout.size
import paging.PagingDefaults
import runtime.IntState
import runtime.MutableIntState
import runtime.setIntValue
import kotlin.jvm.functions.Function1

class IntCallbackAction(val mutableState: IntState, val id: Int) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Ids 0, 1 and 2 store the Int unchanged. Every other id expects a LayoutCoordinates and
        // stores the shifted size. For example, a packed size of 0x0000012C000000C8 gives 300.
        when (id) {
            0 -> {
                (mutableState as MutableIntState).setIntValue(value as Int)
            }
            1 -> {
                (mutableState as MutableIntState).setIntValue(value as Int)
            }
            2 -> {
                val intValue = value as Int
                @Suppress("UNUSED_VARIABLE")
                val snapConfig = PagingDefaults.snapConfig
                (mutableState as MutableIntState).setIntValue(intValue)
            }
            else -> {
                // The upper 32 bits of the packed size hold the width.
                (mutableState as MutableIntState).setIntValue(
                    ((value as LayoutCoordinates).size() shr Int.SIZE_BITS).toInt()
                )
            }
        }
    }
}
