package I3

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing

/** KeyframesSpecConfig.durationMillis under its minified name. */
var KeyframesSpec.KeyframesSpecConfig<Float>.a: Int
    get() = durationMillis
    set(value) {
        durationMillis = value
    }

/** `value at timeMillis`: adds the keyframe; its easing is set through [KeyframeEasing.b]. */
fun KeyframesSpec.KeyframesSpecConfig<Float>.a(timeMillis: Int, value: Float): KeyframeEasing =
    KeyframeEasing(this, value at timeMillis)

/** A keyframe just added, whose easing is written as the field `b` (Compose's `using`). */
class KeyframeEasing(
    private val config: KeyframesSpec.KeyframesSpecConfig<Float>,
    private val entity: KeyframesSpec.KeyframeEntity<Float>,
) {
    /** The keyframe's easing; a keyframe starts with Compose's default, LinearEasing. */
    var b: Easing = LinearEasing
        set(value) {
            field = value
            with(config) { entity using value }
        }
}
