package app.barchart

import androidx.compose.runtime.Composable

/** One cell of a table, ready to draw. */
interface CellDrawable {
    @Composable
    fun Draw()
}
