package composeutil

import androidx.compose.runtime.Composer

/** Steps between a composable's groups in the decompiled code's form. */
object GroupSteps {
    /** Closes the replace group opened last and opens the next one keyed [key], giving its remembered value. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun nextRememberedValue(key: Int, composer: Composer, unused: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
