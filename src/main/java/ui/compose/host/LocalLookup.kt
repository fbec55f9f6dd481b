/*
 * Callable selected by kind, with one shared instance per kind in the companion. It checks whether
 * a property owner's config contains the lookup key, or whether a node's property config is
 * enabled and has the flag key. It can also read a composition local as a Context and return its
 * resources, forward to HostLookups.resolve, or pass the argument to Actions.consume and return
 * Unit.
 */
package ui.compose.host

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import common.Actions
import ui.compose.node.UiNode
import ui.compose.runtime.LocalAccess
import ui.compose.runtime.LocalConsumer
import ui.compose.semantics.PropertyKeys
import ui.compose.semantics.PropertyOwner

class LocalLookup(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as PropertyOwner).config().entries.contains(PropertyKeys.lookupKey)
        1 -> {
            val node = (p1 as UiNode).propertyConfig()
            // A node without a property config yields false.
            node?.isEnabled == true && node.entries.contains(PropertyKeys.flagKey)
        }
        2 -> {
            val comp = p1 as LocalConsumer
            LocalAccess.current(comp, AndroidCompositionLocals_androidKt.a)
            val context = LocalAccess.current(comp, AndroidCompositionLocals_androidKt.b) as Context
            context.resources
        }
        3 -> HostLookups.resolve(p1)
        else -> {
            Actions.consume(p1)
            Unit
        }
    }

    companion object {
        @JvmField
        val configGetter = LocalLookup(0)

        @JvmField
        val flagChecker = LocalLookup(1)

        @JvmField
        val resourcesGetter = LocalLookup(2)

        @JvmField
        val forwarder = LocalLookup(3)

        @JvmField
        val unitAction = LocalLookup(4)
    }
}
