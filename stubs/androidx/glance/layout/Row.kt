// Stand-in for androidx.glance.layout.Row (Glance, not served): children placed start to end.
package androidx.glance.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.glance.Applier
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier

class EmittableRow : EmittableWithChildren() {
    override var modifier: GlanceModifier = GlanceModifier
    var horizontalAlignment: Alignment.Horizontal = Alignment.Start
    var verticalAlignment: Alignment.Vertical = Alignment.Top
}

interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = this.then(WidthModifier(Dimension.Expand))
}

private object RowScopeImpl : RowScope

@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    ComposeNode<EmittableRow, Applier>(
        factory = ::EmittableRow,
        update = {
            set(modifier) { this.modifier = it }
            set(horizontalAlignment) { this.horizontalAlignment = it }
            set(verticalAlignment) { this.verticalAlignment = it }
        },
        content = { RowScopeImpl.content() },
    )
}
