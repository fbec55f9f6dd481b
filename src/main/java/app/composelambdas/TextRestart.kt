package app.composelambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.InfoLabel] with its arguments ([variant] 13). */
class TextRestart(
    private val text: String,
    private val modifier: Modifier?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ChatHelpers.InfoLabel(text, modifier, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit
    }
}
