/*
 * Renders the preset choices as a flow row inside a settings section. listItem wraps the section
 * around a FlowRow, which runs rows, and rows emits one info row per item. The title and
 * description of a row come from string resources for the four known preset types, or from the
 * decoded text that UnknownPreset carries. The checked state comes from the item, and a click
 * hands the item back through onSelect.
 */
package app.customize

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.SettingsSection
import app.settings.SettingsSectionDefaults

/**
 * Composable content for the preset list: the rows for each preset item
 * and the list item that hosts them.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class PresetListContent(
    private val items: List<ListJoiner>,
    private val onSelect: (ListJoiner) -> Unit,
) {
    /** One row per preset item, keyed by its ID. */
    val rows: @Composable FlowRowScope.() -> Unit = {
        for (item in items) {
            // Keying by item.id ties each row's composition state to its preset rather than to its
            // position when items are added, removed or reordered.
            key(item.id) {
                // Reading type into a local lets both when expressions smart-cast it to
                // UnknownPreset and reach its title and description.
                val type = item.type
                // This when has no else branch, so it must cover every PresetTypeKey subtype, and
                // a new subtype needs a branch here and in the description below.
                val title = when (type) {
                    is ConcisePreset -> stringResource(R.string.manual_grok_personalization_concise)
                    is FormalPresetObject -> stringResource(R.string.manual_grok_personalization_formal)
                    is SocraticPresetObject -> stringResource(R.string.manual_grok_personalization_socratic)
                    is CustomPresetObject -> stringResource(R.string.manual_grok_personalization_custom)
                    is UnknownPreset -> type.title
                }
                val description = when (type) {
                    is ConcisePreset -> stringResource(R.string.manual_grok_personalization_concise_description)
                    is FormalPresetObject -> stringResource(R.string.manual_grok_personalization_formal_description)
                    is SocraticPresetObject -> stringResource(R.string.manual_grok_personalization_socratic_description)
                    is CustomPresetObject -> stringResource(R.string.manual_grok_personalization_custom_description)
                    is UnknownPreset -> type.description
                }
                // weight(1f) gives every row on the same line of the flow an equal share of that
                // line's free width.
                PresetComponents.InfoRow(
                    title = title,
                    description = description,
                    isChecked = item.isChecked,
                    onClick = { onSelect(item) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }

    /** Lazy list item that wraps the rows in a section. */
    val listItem: @Composable LazyItemScope.() -> Unit = {
        SettingsSection(SettingsSectionDefaults) {
            // Passing rows as content runs it inside a FlowRowScope, which the weight modifier in
            // rows needs.
            FlowRow(content = rows)
        }
    }
}
