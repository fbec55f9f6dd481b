// Stand-in for androidx.glance.layout.Box (Glance, not served): children stacked in one aligned frame.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.glance.Applier
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier

class EmittableBox : EmittableWithChildren() {
    override var modifier: GlanceModifier = GlanceModifier
    var contentAlignment: Alignment = Alignment.TopStart
}

@Composable
fun Box(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    ComposeNode<EmittableBox, Applier>(
        factory = ::EmittableBox,
        update = {
            set(modifier) { this.modifier = it }
            set(contentAlignment) { this.contentAlignment = it }
        },
        content = content,
    )
}
