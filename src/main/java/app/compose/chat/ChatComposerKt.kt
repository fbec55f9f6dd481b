/*
 * Builds a chat composer in Compose: TextComposer shows either a text field or a row of action
 * buttons, depending on showTextInput. The row can hold an expand column, two toggle buttons, an
 * end button, a separator and a standalone button, and all of them are highlighted while
 * isExpanded is true. Toggle buttons pick their icon, label and colors from ToggleValue pairs with
 * select(selected), then hand them to ComposerTextButton. ComposerTextButton shapes each button by
 * its ButtonPosition, so adjacent buttons read as one group. No state is kept here; each click is
 * passed to a caller callback, and toggles pass the negated current value.
 */
package app.compose.chat

import ai.x.grom.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals
import app.theme2.ThemeProvider
import app.theme2.ThemeShapes
import chat.ChatInputState
import config.LocalThemeConfig
import defaults.rememberDefaultThemeConfig
import input.ComposerTextField
import options.ComposerOptions
import spacing.ButtonSeparator
import spacing.ControlsFooter
import ui.icons.IconImage
import ui.icons.IconRegistry
import ui.symbols.SymbolIcons
import ui.icons.Icon as AppIcon

/**
 * Draws nothing of its own, so its size and look come only from modifier. When disabled it drops
 * to 40% alpha and ignores clicks, the same dimming ComposerTextButton uses.
 */
@Composable
fun IconActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    ThemeProvider {
        Box(
            modifier = modifier
                .alpha(if (enabled) 1.0f else 0.4f)
                .clickable(enabled = enabled, onClick = onClick)
        )
    }
}

/**
 * Used as the first background in ComposerActionButton's default pair, next to the dimmed surface
 * or active background.
 */
private val dimmedBorderColor = Color(0xFFFF3030).copy(alpha = 0.3f)
/**
 * Default background for buttons that are not highlighted, and one of the two expand-button
 * backgrounds.
 */
private val dimmedSurfaceColor = Color.White.copy(alpha = 0.2f)

/**
 * Stateless: every flag comes from the caller, and the UI changes only when the caller recomposes
 * with new values after a callback.
 */
@Composable
fun ComposerRow(
    modifier: Modifier,
    isPrimaryToggleOn: Boolean,
    isSecondaryToggleOn: Boolean,
    showExpandButton: Boolean,
    isExpanded: Boolean,
    showExpandedContent: Boolean,
    isExpandEnabled: Boolean,
    onPrimaryToggle: (Boolean) -> Unit,
    onSecondaryToggle: (Boolean) -> Unit,
    onExpandClick: () -> Unit,
    onExpandedContentClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    onStandaloneButtonClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With Bottom alignment, the buttons stay level with the expand button's bottom edge when
        // the extra button appears above it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            if (showExpandButton) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Appears, animated, only when isExpanded and showExpandedContent are both
                    // true. It shares isExpandEnabled with the expand button.
                    AnimatedVisibility(visible = isExpanded && showExpandedContent) {
                        IconActionButton(
                            onClick = onExpandedContentClick,
                            enabled = isExpandEnabled
                        )
                    }
                    // Uses the same icon in both states; highlighted and selected both follow
                    // isExpanded. One state is white with a black tint, the other dimmed surface
                    // with the current content color.
                    ComposerActionButton(
                        onClick = { onExpandClick() },
                        state = ButtonPosition.Start,
                        icons = ToggleValue(SymbolIcons.expand, SymbolIcons.expand),
                        descriptions = ToggleValue(stringResource(R.string.composer_expand_on), stringResource(R.string.composer_expand_off)),
                        highlighted = isExpanded,
                        selected = isExpanded,
                        backgroundColors = ToggleValue(Color.White, dimmedSurfaceColor),
                        tintColors = ToggleValue(Color.Black, readContentColor()),
                        enabled = isExpandEnabled
                    )
                }
            }
            // Takes Start when there is no expand button, otherwise Middle, so the rounded outer
            // edge stays on the first visible button. The click passes !isPrimaryToggleOn, so the
            // icon changes only once the caller feeds the new value back.
            ComposerActionButton(
                onClick = { onPrimaryToggle(!isPrimaryToggleOn) },
                state = if (showExpandButton) ButtonPosition.Middle else ButtonPosition.Start,
                icons = ToggleValue(IconRegistry.primaryToggleOn, IconRegistry.primaryToggleOff),
                descriptions = ToggleValue(stringResource(R.string.composer_primary_toggle_on), stringResource(R.string.composer_primary_toggle_off)),
                highlighted = isExpanded,
                selected = isPrimaryToggleOn
            )
            ComposerActionButton(
                onClick = { onSecondaryToggle(!isSecondaryToggleOn) },
                state = ButtonPosition.Middle,
                icons = ToggleValue(IconRegistry.secondaryToggleOn, IconRegistry.secondaryToggleOff),
                descriptions = ToggleValue(stringResource(R.string.composer_secondary_toggle_on), stringResource(R.string.composer_secondary_toggle_off)),
                highlighted = isExpanded,
                selected = isSecondaryToggleOn
            )
            // End closes the group of linked buttons. After the separator, the standalone button
            // stands alone and is fully round.
            ComposerTextButton(
                onClick = onEndButtonClick,
                state = ButtonPosition.End,
                icon = IconRegistry.endButton,
                text = stringResource(R.string.composer_end_button),
                highlighted = isExpanded
            )
            ButtonSeparator()
            ComposerTextButton(
                onClick = onStandaloneButtonClick,
                state = ButtonPosition.Standalone,
                icon = IconRegistry.standaloneButton,
                text = stringResource(R.string.composer_standalone_button),
                highlighted = isExpanded
            )
        }
        ControlsFooter()
    }
}

/**
 * ComposerTextField receives its arguments by position, so their order must match its parameter
 * list. showExpandButton, showExpandedContent, isExpandEnabled and onExpandedContentClick reach
 * only the row, and trailingAction reaches only the text field.
 */
@Composable
fun TextComposer(
    initialText: String,
    placeholder: ChatInputState,
    showTextInput: Boolean,
    updateCurrentText: (String) -> Unit,
    onSendMessage: (String) -> Unit,
    options: ComposerOptions,
    modifier: Modifier,
    isPrimaryToggleOn: Boolean,
    isSecondaryToggleOn: Boolean,
    showExpandButton: Boolean,
    isExpanded: Boolean,
    showExpandedContent: Boolean,
    isExpandEnabled: Boolean,
    onPrimaryToggle: (Boolean) -> Unit,
    onSecondaryToggle: (Boolean) -> Unit,
    onExpandClick: () -> Unit,
    onExpandedContentClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    onStandaloneButtonClick: () -> Unit,
    trailingAction: (@Composable (text: String, canSend: Boolean, send: () -> Unit) -> Unit)? = null
) {
    if (showTextInput) {
        ComposerTextField(
            initialText,
            placeholder,
            isPrimaryToggleOn,
            isSecondaryToggleOn,
            isExpanded,
            onPrimaryToggle,
            onSecondaryToggle,
            onExpandClick,
            onEndButtonClick,
            updateCurrentText,
            onSendMessage,
            onStandaloneButtonClick,
            options,
            modifier,
            trailingAction
        )
    } else {
        // The row adds fillMaxWidth to the caller's modifier, while the text field gets the
        // modifier unchanged.
        ComposerRow(
            modifier = modifier.fillMaxWidth(),
            isPrimaryToggleOn = isPrimaryToggleOn,
            isSecondaryToggleOn = isSecondaryToggleOn,
            showExpandButton = showExpandButton,
            isExpanded = isExpanded,
            showExpandedContent = showExpandedContent,
            isExpandEnabled = isExpandEnabled,
            onPrimaryToggle = onPrimaryToggle,
            onSecondaryToggle = onSecondaryToggle,
            onExpandClick = onExpandClick,
            onExpandedContentClick = onExpandedContentClick,
            onEndButtonClick = onEndButtonClick,
            onStandaloneButtonClick = onStandaloneButtonClick
        )
    }
}

// Picks icon, description and colors from the pairs according to the selected state.
@Composable
fun ComposerActionButton(
    onClick: () -> Unit,
    state: ButtonPosition,
    icons: ToggleValue<AppIcon>,
    descriptions: ToggleValue<String>,
    highlighted: Boolean,
    selected: Boolean,
    backgroundColors: ToggleValue<Color> = ToggleValue(
        dimmedBorderColor,
        if (highlighted) activeButtonBackground else dimmedSurfaceColor
    ),
    tintColors: ToggleValue<Color> = ToggleValue(readContentColor(), readContentColor()),
    enabled: Boolean = true
) {
    // backgroundColor and tint are always passed explicitly here, so ComposerTextButton's own
    // defaults are never used on this path. highlighted only matters through this function's
    // default backgroundColors.
    ComposerTextButton(
        onClick = onClick,
        state = state,
        icon = icons.select(selected),
        text = descriptions.select(selected),
        highlighted = highlighted,
        backgroundColor = backgroundColors.select(selected),
        tint = tintColors.select(selected),
        enabled = enabled
    )
}

@Composable
fun ComposerTextButton(
    onClick: () -> Unit,
    state: ButtonPosition,
    icon: AppIcon,
    text: String,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = if (highlighted) activeButtonBackground else dimmedSurfaceColor,
    tint: Color = readContentColor(),
    enabled: Boolean = true
) {
    // Outer edges of a button group are round, inner edges follow the theme shape.
    val shape = when (state) {
        ButtonPosition.Start -> CircleShape.copy(
            topEnd = ThemeShapes.buttonShape.topEnd,
            bottomEnd = ThemeShapes.buttonShape.bottomEnd
        )
        // Middle uses the theme shape on all sides, because both of its edges touch neighbours.
        ButtonPosition.Middle -> ThemeShapes.buttonShape
        // End reuses the theme's end-corner sizes for its start corners, so its inner edge matches
        // the Start button's inner edge.
        ButtonPosition.End -> CircleShape.copy(
            topStart = ThemeShapes.buttonShape.topEnd,
            bottomStart = ThemeShapes.buttonShape.bottomEnd
        )
        // Standalone has no neighbours, so it is a full circle.
        ButtonPosition.Standalone -> CircleShape
    }
    // Padding comes before clip and clickable, so the 8dp vertical margin is neither clipped nor
    // clickable. Clip comes before clickable, so the touch ripple stays inside the shape.
    val clickableModifier = modifier
        .padding(vertical = 8.dp)
        .clip(shape)
        .clickable(enabled = enabled, onClick = { onClick() })
        .background(backgroundColor, shape)
    // Uses the colors from the composition if present. Otherwise it builds them from the factory
    // with the local theme config, or the remembered default config when that is null.
    val colors = ThemeLocals.colors.current
        ?: ThemeLocals.factory.current.createColors(LocalThemeConfig.current ?: rememberDefaultThemeConfig())
    // The border is drawn on the shaped edge before the 16dp inner padding, leaving a 32dp icon.
    // The button is then 64dp wide, and 80dp tall once the 8dp vertical margins are added.
    IconImage(
        icon,
        text,
        clickableModifier
            .border(Dp.Hairline, Color(colors.outline.toULong()).copy(alpha = 0.3f), shape)
            .padding(16.dp)
            .size(32.dp)
            .alpha(if (enabled) 1.0f else 0.4f),
        tint
    )
}

@Composable
fun readContentColor(): Color = LocalContentColor.current
