package graphics

import androidx.compose.ui.graphics.Color

/** A colour held as a value, as meshes and labels store it per point. */
data class BorderHelper(val color: Color) {
    companion object {
        /** Transparent: the colour of a mesh point not yet set. */
        val Default = BorderHelper(Color.Transparent)
    }
}
