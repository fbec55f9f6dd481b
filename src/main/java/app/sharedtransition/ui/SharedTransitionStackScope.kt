/*
 * Combines a SharedTransitionScope and a t9.F_2 through delegation. It adds a resolve modifier
 * that either applies sharedBounds or returns the receiver unchanged, depending on a blur tier and
 * the icon type.
 */
package app.sharedtransition.ui

import android.os.Build
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telemetry.LocalPerformanceClassReporter
import app.telemetry.PerformanceClassReporter
import t9.c

class SharedTransitionStackScope(
    private val sharedTransitionScope: SharedTransitionScope,
    private val stackAnimationScope: t9.F_2
) : LayoutResolver, SharedTransitionScope by sharedTransitionScope, t9.F_2 by stackAnimationScope {

    @Composable
    override fun Modifier.resolve(
        sharedContentState: SharedTransitionScope.SharedContentState,
        layoutId: NavIconType?,
        enter: EnterTransition,
        exit: ExitTransition,
        resizeMode: SharedTransitionScope.ResizeMode,
        placeHolderSize: SharedTransitionScope.PlaceholderSize,
        fillWidth: Boolean,
        forceSharedElement: Float
    ): Modifier {
        // Shared bounds are skipped while the local flag is set or when the device gets no blur effects;
        // otherwise the icon type and the stack scope's current state decide.
        val reduceMotions: Boolean = ui.compose.host.E0_2.a.current
        val effectsDisabled: Boolean = reduceMotions || run {
            val perfReporter: PerformanceClassReporter = LocalPerformanceClassReporter.current

            val sdkInt: Int = Build.VERSION.SDK_INT
            // Example: on SDK 33 with performance class 0, 6 GB of memory and 8 cores give
            // PROGRESSIVE_BLUR, and 5 GB with 6 cores give PROGRESSIVE_ALPHA. On SDK 32 or below
            // the result is NONE whatever the hardware.
            val blurLevel: app.telemetry.BlurLevel = when {
                sdkInt <= 32 -> app.telemetry.BlurLevel.NONE
                // The branches are checked in descending order, so a class of 34 or more matches
                // here before the 33 branch is reached.
                perfReporter.performanceClass.a() >= 34 -> app.telemetry.BlurLevel.PROGRESSIVE_BLUR
                perfReporter.performanceClass.a() >= 33 -> app.telemetry.BlurLevel.PROGRESSIVE_ALPHA
                // Only class 0 falls back to memory and core counts. Classes 1 to 32 reach the
                // else branch and get NONE.
                perfReporter.performanceClass.a() == 0 -> {
                    if (perfReporter.memoryGb.value >= 6f && perfReporter.processorCount.value >= 8)
                        app.telemetry.BlurLevel.PROGRESSIVE_BLUR
                    else if (perfReporter.memoryGb.value >= 4f && perfReporter.processorCount.value >= 6)
                        app.telemetry.BlurLevel.PROGRESSIVE_ALPHA
                    else app.telemetry.BlurLevel.NONE
                }
                else -> app.telemetry.BlurLevel.NONE
            }

            // Either progressive tier counts as effects enabled; only NONE disables them.
            blurLevel == app.telemetry.BlurLevel.NONE
        }

        // With a layout id, the result depends on stackAnimationScope.c(). A null value allows it
        // for both ids; otherwise o9.o_2.Z decides, with the two ids taking opposite results.
        val allow = if (effectsDisabled) false else when (layoutId) {
            null -> true
            NavIconType.LAYOUT_ID_ENABLED ->
                stackAnimationScope.c().let { it == null || o9.o_2.Z(it) }
            NavIconType.LAYOUT_ID_DISABLED ->
                stackAnimationScope.c().let { it == null || !o9.o_2.Z(it) }
        }

        // Returning the receiver unchanged leaves the element without shared bounds.
        if (!allow) return this

        return sharedBounds(
            sharedContentState,
            this@SharedTransitionStackScope,
            enter,
            exit,
            H3.M0_2.a,
            resizeMode,
            placeHolderSize,
            fillWidth,
            forceSharedElement,
            H3.d1_2.b
        )
    }
}
