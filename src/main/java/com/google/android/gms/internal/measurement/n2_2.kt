package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.callComposable
import ui.icons.Icon
import ui.icons.IconImage

/**
 * One of the app's merged helper classes (its minified name). Written here: S, the app's icon
 * (ui.icons.IconImage), as a composable and as the decompiled callers call it.
 */
object n2_2 {
    @Composable
    @JvmStatic
    fun S(
        icon: Icon,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified,
        mirrorInRtl: Boolean = false,
    ) = IconImage(icon, contentDescription, modifier, tint, mirrorInRtl)

    /**
     * The decompiled form: [tint] as a packed colour; bit 2 of [defaults] set means no
     * modifier, bit 3 no tint, bit 4 no mirroring.
     */
    @JvmStatic
    fun S(
        icon: Icon,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        mirrorInRtl: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val m = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val t = if (defaults and 8 != 0) Color.Unspecified else Color(tint.toULong())
        val mirror = if (defaults and 16 != 0) false else mirrorInRtl
        callComposable(composer) { IconImage(icon, contentDescription, m, t, mirror) }
    }
}
