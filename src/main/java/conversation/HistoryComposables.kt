/*
 * Builds the rows and dialog of a conversation history list in Compose. HistoryItem draws one
 * entry as a clickable row: a title slot, an optional date line and a trailing menu slot. By
 * default that menu slot is ToggleRow, which swaps an icon button for a progress indicator while
 * loading. ConfirmDeleteDialog asks before an entry is deleted, and both ToggleRow and the dialog
 * pick up theme values from composition locals. A few plain helpers for composition setup and
 * map-entry checks sit alongside.
 */
package conversation

import ai.x.grom.R
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import composition.AppliedComposition
import composition.CompositionParent
import design.Dimens
import design.ThemeConfigLocals
import design.TypographyLocals
import design.VisibilityLayout
import dialogs.ConfirmDialog
import dialogstyles.DialogStyle
import history.ConversationHistoryItem
import icons.ButtonContents
import palette.PaletteLocals
import palette.PaletteShapes
import themeconfig.ThemeConfigDefaults
import uinode.NodeApplier

object HistoryComposables {
    @Composable
    fun HistoryItem(
        historyItem: ConversationHistoryItem,
        onClick: () -> Unit,
        modifier: Modifier,
        onDelete: (() -> Unit)? = null,
        selected: Boolean,
        showMenu: Boolean,
        expanded: Boolean = true,
        menuContent: (@Composable RowScope.() -> Unit)? = { ToggleRow(onDelete, showMenu) },
        trailing: @Composable () -> Unit = { SectionTitle(historyItem.title, Modifier) }
    ) {
        // The selection colour is read before the modifier chain is built, so it is only applied
        // when selected is true.
        val highlight = O1.c0().selectedBackground
        // Order matters: the horizontal inset comes first, then the clip, then the click handling,
        // so the touch ripple stays inside the item shape. A null onDelete leaves the row with no
        // long-press action.
        var bg = modifier
            .padding(horizontal = 10.dp)
            .clip(PaletteShapes.itemShape())
            .combinedClickable(onLongClick = onDelete, onClick = onClick)
        // The highlight is added after the clickable, so it is drawn inside the clipped area. The
        // vertical padding added below sits inside the highlight.
        if (selected) {
            bg = bg.background(highlight, RoundedCornerShape(Dimens.cornerRadius))
        }
        Row(
            modifier = bg.padding(vertical = 8.dp).alpha(1.0f),
            verticalAlignment = Alignment.Top
        ) {
            // The weighted column takes all width the menu does not use, which keeps menuContent
            // pinned to the trailing edge.
            Column(Modifier.weight(1.0f, true)) {
                trailing()
                val date = historyItem.displayDate
                // Entries with no displayDate show only the title slot, with no empty subtitle
                // line.
                if (date != null) {
                    Text(
                        date,
                        Modifier.padding(start = 12.dp, end = 8.dp, bottom = 4.dp),
                        O1.c0().subtitleText,
                        style = O1.o0(currentComposer).subtitleStyle
                    )
                }
            }
            // A null menuContent leaves the row with no trailing control. The default passes
            // showMenu as ToggleRow's loading flag.
            menuContent?.invoke(this)
        }
    }

    @Composable
    fun SectionTitle(title: String, modifier: Modifier) {
        // Titles are capped at three lines and cut off with an ellipsis.
        Text(
            title,
            modifier.padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }

    /** [SectionTitle] for the decompiled callers that pass the composer (a history row's title). */
    @JvmStatic
    fun titleText(title: String, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Runs SectionTitle through runtime.callComposable under the supplied composer, so the
        // title becomes part of the caller's composition.
        runtime.callComposable(composer) { SectionTitle(title, modifier) }
    }

    @Composable
    fun ToggleRow(onClick: (() -> Unit)?, loading: Boolean) {
        // The Box stacks the button and the indicator in the same centred spot, so switching
        // between them does not shift the row.
        Box(Modifier.padding(start = 4.dp), contentAlignment = Alignment.Center) {
            // The button is laid out while idle, the progress indicator while loading
            if (onClick != null) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.layout(VisibilityLayout(!loading)),
                    content = ButtonContents.toggleIcon
                )
            }
            // The palette falls back in steps: use the local palette if there is one, otherwise
            // build one from the factory. The factory uses the local theme config, or
            // ThemeConfigDefaults.fallback() when none is provided.
            val theme = PaletteLocals.LocalPalette.current
                ?: PaletteLocals.LocalPaletteFactory.current.create(
                    ThemeConfigLocals.LocalThemeConfig.current ?: ThemeConfigDefaults.fallback()
                )
            // The indicator is always composed, even when onClick is null, and the loading flag
            // alone sets its visibility.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp).layout(VisibilityLayout(loading)),
                color = theme.progressIndicator
            )
        }
    }

    fun newComposition(applier: NodeApplier, parent: CompositionParent): AppliedComposition {
        // Passes parent first and applier second to AppliedComposition, which is the reverse of
        // this method's parameter order.
        return AppliedComposition(parent, applier)
    }

    @Composable
    fun ConfirmDeleteDialog(
        onConfirmClicked: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val title = stringResource(R.string.history_delete_title)
        val style = DialogStyle.Destructive
        val confirm = stringResource(R.string.history_delete_confirm)
        val message = stringResource(R.string.history_delete_message)
        // Typography follows the same local-then-factory fallback as ToggleRow's palette; only its
        // labelStyle is passed on.
        val color = TypographyLocals.LocalTypography.current
            ?: TypographyLocals.LocalTypographyFactory.current.create(
                ThemeConfigLocals.LocalThemeConfig.current ?: ThemeConfigDefaults.fallback()
            )
        val dismiss = stringResource(R.string.history_delete_dismiss)
        // The wrapper runs onConfirmClicked and then onDismiss, so confirming also closes the
        // dialog. It is remembered on both callbacks, so ConfirmDialog gets the same lambda until
        // one of them changes.
        val onDismissWrapper = remember(onConfirmClicked, onDismiss) {
            {
                onConfirmClicked()
                onDismiss()
            }
        }
        ConfirmDialog(title, onDismissWrapper, null, confirm, onDismiss, message, color.labelStyle, dismiss, null, style, onDismiss)
    }

    /**
     * Checks whether a map contains an entry by value equality, handling null values separately.
     */
    fun containsEntry(map: AbstractMutableMap<Any?, Any?>, element: Map.Entry<Any?, Any?>): Boolean {
        val value = map[element.key]
        // A non-null stored value only has to equal the entry's value.
        return if (value != null) {
            value == element.value
        } else {
            // A null lookup is ambiguous, so containsKey settles it. For example, with {a=null},
            // the entry (a, null) gives true and (b, null) gives false.
            element.value == null && map.containsKey(element.key)
        }
    }
}
