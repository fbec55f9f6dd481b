package font

import androidx.compose.ui.text.font.FontWeight

/** Font weights the app's Java code names. */
object Weights {
    /** The weight of a card's title. */
    @JvmField val TITLE: FontWeight = FontWeight.Medium
}
