package runtime

import androidx.compose.runtime.CompositionLocalMap

/**
 * `composer.currentCompositionLocalMap()` as decompiled code calls it: the composer's property read
 * as a call.
 */
operator fun CompositionLocalMap.invoke(): CompositionLocalMap = this
