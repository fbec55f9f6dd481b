package actions

import androidx.compose.runtime.State
import app.chat2.ChatViewModel
import app.chat2.ConversationSource
import app.chat2.OnBirthYearSelected

/**
 * A dialog's answer handed to a component (kind 16: the age-gating sheet's birth year, sent to the
 * conversation with the source that opened the sheet, [selection]).
 */
class DialogResultCallback(@JvmField val kind: Int, @JvmField val component: ChatViewModel, @JvmField val selection: State<Any?>) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        component.onEvent(OnBirthYearSelected(result as Int, selection.value as ConversationSource?))
    }
}
