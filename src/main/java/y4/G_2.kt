package y4

import androidx.compose.animation.core.CubicBezierEasing

/**
 * Material 3's motion tokens (the library's own MotionTokens is internal to it); `y4` is the
 * Material 3 tokens package (F_2 holds the motion scheme keys, FastEffects and FastSpatial).
 * Its kept easing fields in declaration order: a emphasized, b emphasized accelerate.
 */
object G_2 {
    /** EasingEmphasizedAccelerateCubicBezier. */
    @JvmField val b = CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
}
