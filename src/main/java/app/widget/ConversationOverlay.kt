/*
 * Builds the conversation screen's overlays as a hand-written restartable composable. Three
 * remembered state holders (picker shown, notice shown, selection) are created once and handed to
 * a collector that is launched as an effect keyed on the component. Each dialog is composed only
 * while its flag holds true, and its dismiss and result callbacks are remembered in their own
 * replace groups. The slot reads must keep this order, because the composer matches remembered
 * values by position.
 */
package app.widget

// Moved out of TypefaceCompatBase.kt (a merged file of unrelated helpers) so that it builds on its own.

import actions.DialogResultCallback
import app.chat2.ChatViewModel
import app.chat2.ConversationFlowCollector
import composeutil.GroupSteps
import dialogs.ComponentRestart
import dialogs.DismissAction
import notices.NoticeDialog
import pickers.ResultDialog
import runtime.ComposerOps
import runtime.ComposerSlots
import runtime.Effects
import runtime.GroupComposer
import runtime.GroupComposerImpl
import runtime.StateHolder
import runtime.block
import runtime.end
import runtime.isSkipping

/**
 * The conversation screen's overlays for its [ChatViewModel]'s one-off events: the age-gating
 * sheet ([ResultDialog]) and the notice shown when the user may not send ([NoticeDialog]).
 */
object ConversationOverlay {
    /**
     * Composes the overlays for [component]; [changed] carries the caller's change bits for that
     * one parameter.
     */
    @JvmStatic
    fun ComponentContent(component: ChatViewModel, composer: GroupComposer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-864412754)
        // With no bits in mask 6, the composer is asked whether the component changed. Bit 8 picks
        // instance comparison. The answer becomes 4 (changed) or 2 (same), ORed in; for example,
        // changed 0 with an equal component gives dirty 2.
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed
        } else {
            changed
        }
        // The body is skipped only when the component is known unchanged (low bits exactly 2) and
        // the composer allows skipping.
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(1849434622)
            // An EMPTY slot means a first composition, so each holder is created then and kept
            // afterwards.
            val empty = ComposerSlots.EMPTY
            var pickerValue = composerImpl.rememberedValue()
            if (pickerValue === empty) {
                pickerValue = ComposerOps.newState(false)
                composerImpl.updateRememberedValue(pickerValue)
            }
            val pickerShown = pickerValue as StateHolder
            // The notice and selection holders follow the picker holder in the same group, so none
            // of the three reads may be reordered or made conditional.
            var noticeValue = GroupSteps.nextRememberedValue(1849434622, composerImpl, false)
            if (noticeValue === empty) {
                noticeValue = ComposerOps.newState(false)
                composerImpl.updateRememberedValue(noticeValue)
            }
            val noticeShown = noticeValue as StateHolder
            var selectionValue = GroupSteps.nextRememberedValue(1849434622, composerImpl, false)
            if (selectionValue === empty) {
                selectionValue = ComposerOps.newState(null)
                composerImpl.updateRememberedValue(selectionValue)
            }
            val selection = selectionValue as StateHolder
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-1224400529)
            // componentBits equal to 4 means the component changed. The collector and result
            // callback are then rebuilt, so they never keep an earlier component.
            val componentBits = dirty and 0xe
            val componentChanged = componentBits == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(component))
            var collector = composerImpl.rememberedValue()
            if (componentChanged || collector === empty) {
                collector = ConversationFlowCollector(component, selection, pickerShown, noticeShown, null)
                composerImpl.updateRememberedValue(collector)
            }
            val effect = collector as Function2<*, *, *>
            composerImpl.end(false)
            // The key is the component, so the effect restarts when the component changes.
            Effects.launch(component, effect, composerImpl)
            // This group wraps the optional dialog, so the group structure that follows keeps its
            // shape whether or not the dialog shows.
            composerImpl.startReplaceGroup(-1771936150)
            if (pickerShown.value as Boolean) {
                composerImpl.startReplaceGroup(5004770)
                var dismissValue = composerImpl.rememberedValue()
                if (dismissValue === empty) {
                    // This callback has no key because it captures only the state holder, which
                    // stays the same across compositions.
                    dismissValue = DismissAction(pickerShown, 2)
                    composerImpl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composerImpl.end(false)
                composerImpl.startReplaceGroup(-1633490746)
                val resultChanged = componentBits == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(component))
                var resultValue = composerImpl.rememberedValue()
                if (resultChanged || resultValue === empty) {
                    resultValue = DialogResultCallback(16, component, selection)
                    composerImpl.updateRememberedValue(resultValue)
                }
                val onResult = resultValue as Function1<*, *>
                composerImpl.end(false)
                ResultDialog.show(onDismiss, onResult, null, composerImpl, 6)
            }
            composerImpl.end(false)
            if (noticeShown.value as Boolean) {
                composerImpl.startReplaceGroup(5004770)
                var dismissValue = composerImpl.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = DismissAction(noticeShown, 3)
                    composerImpl.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composerImpl.end(false)
                NoticeDialog.show(null, null, onDismiss, composerImpl, 384, 3)
            }
        }
        // A null scope means nothing here needs recomposing on its own. Otherwise the block reruns
        // this function with the same component and change bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ComponentRestart(component, changed, 2)
        }
    }
}
