// Stand-in for androidx.glance.text.Text (Glance, not served): a line of text in a widget.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.glance.Applier
import androidx.glance.Emittable
import androidx.glance.GlanceModifier

class EmittableText : Emittable() {
    override var modifier: GlanceModifier = GlanceModifier
    var text: String = ""
    var maxLines: Int = Int.MAX_VALUE
}

/**
 * This stub takes no style argument, unlike Glance's Text, which also accepts a TextStyle.
 */
@Composable
fun Text(text: String, modifier: GlanceModifier = GlanceModifier, maxLines: Int = Int.MAX_VALUE) {
    ComposeNode<EmittableText, Applier>(
        factory = ::EmittableText,
        update = {
            set(text) { this.text = it }
            set(modifier) { this.modifier = it }
            set(maxLines) { this.maxLines = it }
        },
    )
}
