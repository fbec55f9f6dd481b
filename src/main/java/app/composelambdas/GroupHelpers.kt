package app.composelambdas

import androidx.compose.runtime.Composer

/** Composer group steps that decompiled code runs together. */
object GroupHelpers {
    /**
     * Closes the current replace group ([isNode] false) and opens the next one under [key], then
     * reads that group's first remembered value.
     */
    @JvmStatic
    fun restartReplaceGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
