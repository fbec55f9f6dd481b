package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.plus

/**
 * The sides of [insets] a sheet keeps: with bit 0 of [sides] set, the left and right sides and the
 * top (the bottom is left to the sheet's content); else all four.
 */
fun onlySides(insets: WindowInsets, sides: Int): WindowInsets =
    if (sides and 1 != 0) insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    else insets
