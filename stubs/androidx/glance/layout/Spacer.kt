// Stand-in for androidx.glance.layout.Spacer (Glance, not served): empty space of its modifier's size.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.glance.Applier
import androidx.glance.Emittable
import androidx.glance.GlanceModifier

class EmittableSpacer : Emittable() {
    override var modifier: GlanceModifier = GlanceModifier
}

@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) {
    ComposeNode<EmittableSpacer, Applier>(
        factory = ::EmittableSpacer,
        update = { set(modifier) { this.modifier = it } },
    )
}
