package dialogs

import androidx.compose.runtime.Composer
import app.chat2.ChatViewModel
import app.widget.ConversationOverlay

/** The restart block of a composable drawn for a component ([kind] 2: the conversation's overlays). */
class ComponentRestart(@JvmField val component: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, unused: Int): Any? {
        ConversationOverlay.ComponentContent(component as ChatViewModel, composer, z4.k_2.z(changed or 1))
        return Unit
    }
}
