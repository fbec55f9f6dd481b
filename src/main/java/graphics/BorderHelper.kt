package graphics

import androidx.compose.ui.graphics.Color

/** A colour held as a value, as meshes and labels store it per point. */
data class BorderHelper(val color: Color) {
    /** The colour packed as a long. */
    val value: Long get() = color.value.toLong()

    companion object {
        /** Transparent: the colour of a mesh point not yet set. */
        val Default = BorderHelper(Color.Transparent)

        /** The colour of a packed colour value. */
        operator fun invoke(packed: Long): BorderHelper = BorderHelper(Color(packed.toULong()))
    }
}
