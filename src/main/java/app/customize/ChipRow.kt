/*
 * Draws the preset rows inside a FlowRow, as the row content Compose invokes with its composer.
 * For each entry it picks a title and description, from the app's strings or the unknown preset's
 * own text, then emits one InfoRow carrying the entry's selected flag and a click that reports its
 * id.
 */
package app.customize

import ai.x.grom.R
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/**
 * The preset list's rows (kind 0, the only kind built): one [PresetComponents.InfoRow] a preset of
 * [list], keyed by its id, each taking an equal share of its line; a click gives the preset's id to
 * [onClick].
 */
@OptIn(ExperimentalLayoutApi::class)
class ChipRow(private val list: List<*>, private val kind: Int, private val onClick: Function1<Any?, Any?>) :
    Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Any other kind throws when the content is drawn, not when the object is built.
        require(kind == 0) { "Unknown kind $kind" }
        callComposable(composer) {
            for (item in list) {
                // An element of another type throws ClassCastException.
                val entry = item as PresetEntry
                // Keying by id keeps each row's composition state with its preset when presets are
                // added, removed or reordered.
                key(entry.id) {
                    // Known presets take localized titles; an unknown preset carries its own, and
                    // any other type falls back to toString.
                    val title = when (val type = entry.icon) {
                        is ConcisePreset -> stringResource(R.string.manual_grok_personalization_concise)
                        is FormalPresetObject -> stringResource(R.string.manual_grok_personalization_formal)
                        is SocraticPresetObject -> stringResource(R.string.manual_grok_personalization_socratic)
                        is CustomPresetObject -> stringResource(R.string.manual_grok_personalization_custom)
                        is UnknownPreset -> type.title
                        else -> type.toString()
                    }
                    // Any type not matched here gets an empty description.
                    val description = when (val type = entry.icon) {
                        is ConcisePreset -> stringResource(R.string.manual_grok_personalization_concise_description)
                        is FormalPresetObject -> stringResource(R.string.manual_grok_personalization_formal_description)
                        is SocraticPresetObject -> stringResource(R.string.manual_grok_personalization_socratic_description)
                        is CustomPresetObject -> stringResource(R.string.manual_grok_personalization_custom_description)
                        is UnknownPreset -> type.description
                        else -> ""
                    }
                    // The click hands the preset's id, not the entry, to onClick.
                    val onRowClick: () -> Unit = { onClick(entry.id) }
                    with(scope) {
                        // weight(1f) from the FlowRowScope splits each line equally among its
                        // rows; changed 0 leaves Compose to compare every argument itself.
                        PresetComponents.InfoRow(title, description, entry.isSelected, onRowClick, Modifier.weight(1f), currentComposer, 0)
                    }
                }
            }
        }
    }
}
