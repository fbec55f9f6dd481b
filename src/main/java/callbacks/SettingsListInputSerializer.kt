package callbacks

import ai.x.grom.R
import android.content.Context
import android.widget.Toast
import app.customize.GrokCustomizationUiEffect

/**
 * Handles a screen's one-off effects, given the effect and the context to show it in (kind 4, the
 * only kind built: the customization screen's effects, each shown as a short toast).
 */
class SettingsListInputSerializer(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(effect: Any?, context: Any?): Any? {
        require(kind == 4) { "Unknown kind $kind" }
        val text = when (effect as GrokCustomizationUiEffect) {
            GrokCustomizationUiEffect.INSTRUCTION_EMPTY -> R.string.customize_instruction_empty
            GrokCustomizationUiEffect.SAVE_FAILED -> R.string.customize_save_failed
        }
        Toast.makeText(context as Context, text, Toast.LENGTH_SHORT).show()
        return Unit
    }
}
