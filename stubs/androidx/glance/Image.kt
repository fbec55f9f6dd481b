// Stand-in for androidx.glance.Image (Glance, not served): an image in a widget, with its accessibility description.
package androidx.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode

class EmittableImage : Emittable() {
    override var modifier: GlanceModifier = GlanceModifier
    var provider: ImageProvider? = null
    var contentDescription: String? = null
}

@Composable
fun Image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier) {
    ComposeNode<EmittableImage, Applier>(
        factory = ::EmittableImage,
        update = {
            set(provider) { this.provider = it }
            set(contentDescription) { this.contentDescription = it }
            set(modifier) { this.modifier = it }
        },
    )
}
