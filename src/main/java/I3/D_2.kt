// Compose animation-core's easing curves under their minified names (EasingKt, in declaration order).
@file:Suppress("ClassName")

package I3

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

object D_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}
