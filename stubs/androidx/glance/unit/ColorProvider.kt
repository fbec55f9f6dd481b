// Stand-in for androidx.glance.unit.ColorProvider (Glance, not served): a colour resolved against a context.
package androidx.glance.unit

import android.content.Context
import androidx.compose.ui.graphics.Color

interface ColorProvider {
    fun getColor(context: Context): Color
}

private class FixedColorProvider(val color: Color) : ColorProvider {
    override fun getColor(context: Context): Color = color
}

fun ColorProvider(color: Color): ColorProvider = FixedColorProvider(color)
