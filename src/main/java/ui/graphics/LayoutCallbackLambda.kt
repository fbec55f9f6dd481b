package ui.graphics

import kotlin.jvm.internal.Lambda
import l5.E0_2
import l5.F0_2

public class LayoutCallbackLambda(
    private val owner: F0_2,
    private val mode: Int,
) : Lambda<Unit>(1), Function1<E0_2, Unit> {

    override fun invoke(receiver: E0_2) {

        // Placement offsets.
        val placementX = 0
        val placementY = 0

        // Mode 0 uses E0_2.l and mode 1 uses m. Any other value, including negatives, falls back
        // to i, always at offset zero.
        if(mode == 0) {
            E0_2.l(receiver, owner, placementX, placementY)
        } else if (mode == 1) {
            E0_2.m(receiver, owner, placementX, placementY)
        } else {
            E0_2.i(receiver, owner, placementX, placementY)
        }
    }
}
