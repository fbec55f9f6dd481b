package v5

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** The role of the given ordinal (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5). */
fun j(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("role $value")
}

/** Modifier.semantics. */
object r_2 {
    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}

/** SemanticsPropertyReceiver.set under its minified name. */
fun <T> SemanticsPropertyReceiver.h(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T) = set(key, value)

/**
 * Compose's SemanticsProperties keys under their minified names (the fields in declaration
 * order: e SelectableGroup, i Disabled, z TestTag, A LinkTestMarker, J ToggleableState).
 */
object x_2 {
    @JvmField val e = androidx.compose.ui.semantics.SemanticsProperties.SelectableGroup
    @JvmField val i = androidx.compose.ui.semantics.SemanticsProperties.Disabled
    /** u HorizontalScrollAxisRange and x IsDialog (with z TestTag, the app's order lacks one key before Disabled). */
    @JvmField val u = androidx.compose.ui.semantics.SemanticsProperties.HorizontalScrollAxisRange
    @JvmField val x = androidx.compose.ui.semantics.SemanticsProperties.IsDialog
    @JvmField val z = androidx.compose.ui.semantics.SemanticsProperties.TestTag
    @JvmField val A = androidx.compose.ui.semantics.SemanticsProperties.LinkTestMarker
    @JvmField val J = androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
}
