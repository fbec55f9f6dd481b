package design

import androidx.compose.ui.unit.dp

/** Sizes shared by the app's list rows. */
object Dimens {
    /** The corner radius of a selected row's highlight. */
    val cornerRadius = 12.dp
}
