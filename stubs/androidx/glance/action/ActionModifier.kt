// Stand-in for androidx.glance.action.ActionModifier and clickable (Glance, not served): the action a click on a node runs.
package androidx.glance.action

import androidx.glance.GlanceModifier

class ActionModifier(val action: Action) : GlanceModifier.Element

fun GlanceModifier.clickable(onClick: Action): GlanceModifier = this.then(ActionModifier(onClick))
