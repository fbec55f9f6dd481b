@file:Suppress("ClassName")

package com.google.android.gms.internal.measurement

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.callComposable

/**
 * One of the app's merged classes (its minified name). Written here: a, the app's spinning
 * loading indicator, in the decompiled form that its callers use.
 */
object D1_2 {
    /**
     * An indeterminate circular indicator in [color] (a packed colour) with the stroke width
     * [strokeWidth] in dp. Bit 2 of [defaults] set means the width was not given and Material's
     * default width is used ([strokeWidth] then holds a placeholder).
     */
    @JvmStatic
    fun a(strokeWidth: Float, changed: Int, defaults: Int, color: Long, modifier: Modifier, composer: Composer) {
        callComposable(composer) {
            CircularProgressIndicator(
                modifier = modifier,
                color = Color(color.toULong()),
                strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            )
        }
    }

    /** The same indicator in [color] with Material's default width, for Kotlin callers. */
    @androidx.compose.runtime.Composable
    fun a(color: Color, modifier: Modifier = Modifier) {
        CircularProgressIndicator(modifier = modifier, color = color)
    }
}
