package app.units

import androidx.compose.ui.unit.Dp

/** Compose's Dp value-class helpers, for the Java classes that hold lengths as raw floats. */
object ImageSizeLimit {
    /** Dp equality of two raw values (bitwise float equality, so NaN equals NaN). */
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** Dp's text of a raw value: "12.0.dp", or "Dp.Unspecified". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
