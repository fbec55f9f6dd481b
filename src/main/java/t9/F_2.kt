// Decompose's experimental stack-animation scope (extensions-compose-experimental 3.4.0) under its minified name.
@file:Suppress("ClassName")
@file:OptIn(com.arkivanov.decompose.ExperimentalDecomposeApi::class)

package t9

import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.StackAnimationScope
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction

typealias F_2 = StackAnimationScope

/** The direction of the stack animation running for this screen, or null when none runs. */
fun F_2.c(): Direction? = stackAnimationDirection
