/*
 * Compose helpers for top-bar buttons and an overflow dropdown menu. Both overflow entry points
 * hand off to renderWithOverflowMenu, which keeps the expanded flag in remembered state, gives the
 * anchor a callback that opens the menu, and fills the DropdownMenu through renderMenuItems.
 * renderMenuItems draws each ActionMenuItem as a clickable row and each MenuDivider as a hairline
 * divider. A row click closes the menu before the item's own callback runs.
 */
package app.ui.topbar

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as CardList
import app.sharedtransition.ui.ContextKeyHolder.localKey as LocalColorPalette
import app.runtime.tasks.ActivityContextHelper.contextKeyHolder as defaultColorPalette
import app.theme2.ThemeLocals.localColors as LocalThemeColors
import app.theme2.ThemeLocals.localFactory as LocalThemeFactory
import ui.icons.IconImage

object TopBarActions {

    /**
     * The title doubles as the icon's content description, so by default it is the localized close
     * string.
     */
    @Composable
    fun showCloseButton(modifier: Modifier = Modifier, title: String = stringResource(R.string.close), onClose: () -> Unit) {
        IconButton(onClick = onClose, modifier = modifier) {
            Icon(Icons.Default.Close, contentDescription = title)
        }
    }

    @Composable
    fun ColumnScope.renderMenuItems(menuItems: CardList<MenuEntry>, onMenuItemClick: () -> Unit) {
        for (item in menuItems) {
            when (item) {
                is ActionMenuItem -> {
                    val icon = item.icon
                    // A missing icon yields a null slot, so the row gets no trailing icon at all
                    // rather than an empty one.
                    val trailingIcon: (@Composable () -> Unit)? =
                        if (icon == null) null else { { IconImage(icon) } }
                    // onMenuItemClick runs first, so the menu is already closing when the item's
                    // callback fires.
                    DropdownMenuItem(
                        text = { Text(item.title) },
                        onClick = {
                            onMenuItemClick()
                            item.onClick()
                        },
                        trailingIcon = trailingIcon,
                    )
                }
                // MenuDivider is matched by equality, not by type, so only that single value draws
                // a divider.
                MenuDivider -> {
                    // Theme colors fall back to ones built from the current (or default) palette
                    val colors = LocalThemeColors.current
                        ?: LocalThemeFactory.current.create(LocalColorPalette.current ?: defaultColorPalette())
                    // The divider value is reinterpreted as Compose's packed 64-bit Color bits, so
                    // it has to hold such a value rather than a plain ARGB int.
                    HorizontalDivider(thickness = Dp.Hairline, color = androidx.compose.ui.graphics.Color(colors.divider.toULong()))
                }
            }
        }
    }

    /**
     * With enabled set to false the arrow still shows but ignores taps.
     */
    @Composable
    fun showNavigateBackButton(
        modifier: Modifier = Modifier,
        title: String = stringResource(R.string.navigate_back),
        enabled: Boolean = true,
        onNavigateBack: () -> Unit,
    ) {
        IconButton(onClick = onNavigateBack, modifier = modifier, enabled = enabled) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = title)
        }
    }

    @Composable
    fun showMoreButton(modifier: Modifier, contentDescription: String = stringResource(R.string.more_options), onClick: () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(Icons.Default.MoreVert, contentDescription = contentDescription)
        }
    }

    /**
     * The modifier reaches only the default anchor, the more button; a custom anchor does not
     * receive it.
     */
    @Composable
    fun RowScope.showOverflowMenuAction(
        menuItems: CardList<MenuEntry>,
        modifier: Modifier = Modifier,
        initiallyExpanded: Boolean = false,
        anchor: @Composable (openMenu: () -> Unit) -> Unit = { openMenu ->
            showMoreButton(modifier = modifier, onClick = openMenu)
        },
    ) {
        renderWithOverflowMenu(menuItems, initiallyExpanded, anchor)
    }

    @Composable
    fun showOverflowMenu(
        menuItems: CardList<MenuEntry>,
        modifier: Modifier,
        initiallyExpanded: Boolean = false,
        anchor: @Composable (openMenu: () -> Unit) -> Unit,
    ) {
        renderWithOverflowMenu(menuItems, initiallyExpanded, anchor)
    }

    @Composable
    fun renderWithOverflowMenu(
        menuItems: CardList<MenuEntry>,
        initiallyExpanded: Boolean,
        anchor: @Composable (openMenu: () -> Unit) -> Unit,
    ) {
        // remember has no keys, so initiallyExpanded is read on first composition only, and later
        // changes to it are ignored.
        val isExpanded = remember { mutableStateOf(initiallyExpanded) }

        Box {
            // Remembering the lambda hands the anchor the same callback on every recomposition.
            val openMenu: () -> Unit = remember { { isExpanded.value = true } }
            // The anchor and DropdownMenu share this Box, so the menu is placed relative to the
            // anchor.
            anchor(openMenu)

            val onDismiss: () -> Unit = remember { { isExpanded.value = false } }
            // Tapping outside the menu or pressing back goes through onDismiss and collapses it.
            DropdownMenu(expanded = isExpanded.value, onDismissRequest = onDismiss) {
                // Picking any item collapses the menu; dividers are not clickable, so only action
                // rows reach this path.
                renderMenuItems(menuItems) {
                    isExpanded.value = false
                }
            }
        }
    }

    /**
     * The top bar's navigation button in the decompiled form its Java callers use (changed flags
     * first, the composer before the last flag): [close] shows the close button, otherwise the
     * back arrow; a null [modifier] or [title] takes the button's default.
     */
    fun navigationButton(
        changed: Int,
        modifier: Modifier?,
        title: String?,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        close: Boolean,
    ) {
        // The default titles are resolved inside this block because stringResource can only be
        // read during composition.
        runtime.callComposable(composer) {
            if (close) {
                showCloseButton(modifier ?: Modifier, title ?: stringResource(R.string.close), onClick)
            } else {
                showNavigateBackButton(modifier ?: Modifier, title ?: stringResource(R.string.navigate_back), true, onClick)
            }
        }
    }
}
