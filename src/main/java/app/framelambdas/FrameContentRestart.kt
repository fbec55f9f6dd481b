/*
 * Holds the arguments of one ChatHelpers.FrameContent call, so the composition can run it again
 * with a new composer. The second invoke argument is ignored, and the stored changed flags are
 * passed on with bit 1 set.
 */
package app.framelambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.frames.FrameState
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.FrameContent] with its arguments. */
class FrameContentRestart(
    private val scope: ChatScope,
    private val frame: FrameState,
    private val modifier: Modifier,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        with(ChatHelpers) { scope.FrameContent(frame, modifier, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1)) }
        return Unit
    }
}
