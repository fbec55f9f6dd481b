package app.reasoning

import pellevo.ReasoningUiLayout
import pellevo.Response

/** How a response's reasoning is laid out, as its UI layout gives it (null when it gives none). */
object ReasoningMapper {
    @JvmStatic
    fun toReasoningLayout(response: Response): ReasoningUiLayout? = response.ui_layout?.reasoning_ui_layout
}
