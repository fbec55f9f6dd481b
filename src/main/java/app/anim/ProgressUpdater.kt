/*
 * When non-blank text differs from the stored text, records the linked item's label (null if there
 * is none) and the text. It then resets the progress value to the fraction for an active
 * unfinished item, and otherwise to 0.
 */
package app.anim

import app.chat4.Item
import strings.StringExtensions
import runtime.MutableState2
import app.animation.Animatable

class ProgressUpdater(
    private val text: String,
    private val item: Item,
    private val fraction: Float,
    private val animatable: Animatable<Float, *>,
    private val textState: MutableState2<String>,
    private val labelState: MutableState2<String?>,
) {

    suspend fun run() {
        if (!StringExtensions.isBlank(text) && text != textState.getValue()) {
            labelState.setValue(item.linked?.label)
            textState.setValue(text)
            if (item.active && fraction < 1.0f) {
                animatable.snapTo(fraction)
            } else {
                animatable.snapTo(0.0f)
            }
        }
    }
}
