// One of Compose foundation layout's merged classes under its minified name: padding (in dp)
// and Spacer.
@file:Suppress("ClassName")

package S3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.callComposable

object w0_2 {
    /** padding(start, top, end, bottom); bit i of [defaults] set makes the i-th one 0. */
    @JvmStatic
    fun x(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(horizontal, vertical); bit i of [defaults] set makes the i-th one 0. */
    @JvmStatic
    fun v(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /** PaddingValues(horizontal, vertical); bit i of [defaults] set makes the i-th one 0. */
    @JvmStatic
    fun a(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(horizontal, vertical), the modifier last. */
    @JvmStatic
    fun u(horizontal: Float, vertical: Float, modifier: Modifier): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** The same with whole-dp paddings. */
    @JvmStatic
    fun u(horizontal: Int, vertical: Int, modifier: Modifier): Modifier = u(horizontal.toFloat(), vertical.toFloat(), modifier)

    /** padding(all) on every side. */
    @JvmStatic
    fun t(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun C(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** The same padding, under the other name callers use. */
    @JvmStatic
    fun j(modifier: Modifier, padding: PaddingValues): Modifier = C(modifier, padding)

    /** Spacer: an empty layout taking the modifier's size. */
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer) {
        callComposable(composer) { Spacer(modifier) }
    }
}
