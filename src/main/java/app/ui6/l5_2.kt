@file:JvmName("l5_2")

package app.ui6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/** a, the colour it produces now. */
fun ColorProducer.a(): Color = invoke()
