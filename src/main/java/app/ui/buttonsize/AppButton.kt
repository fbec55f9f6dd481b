@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.buttonsize

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import ui.icons.Icon
import ui.icons.IconImage

/** The packed colour as a Compose colour. */
private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * The colours of a button: [colors] gives the container (x, or y when disabled) and the content
 * (z, or D when disabled); a specified [containerColor] replaces the container.
 */
@Composable
private fun buttonColors(colors: G1_2, containerColor: Long, enabled: Boolean): Pair<Color, Color> {
    val composer = currentComposer
    val schemeContainer = color(if (enabled) colors.x(composer) else colors.y(composer))
    val content = color(if (enabled) colors.z(composer) else colors.D(composer))
    val container = if (containerColor != 0L && color(containerColor) != Color.Unspecified) color(containerColor) else schemeContainer
    return container to (if (content == Color.Unspecified) Color.Unspecified else content)
}

/**
 * The label's style: the app's label style at the font size of [size], with a given text
 * decoration, font weight or text style applied.
 */
@Composable
private fun labelStyle(
    size: ErrorState,
    textStyle: Any?,
    fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
    letterSpacing: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit.Unspecified,
): TextStyle {
    val base = O1.Typography.default.labelStyle.copy(
        fontSize = app.sharedtransition.ui.TypographyValues.unpack(size.getContainerColor(currentComposer)),
        fontWeight = fontWeight ?: O1.Typography.default.labelStyle.fontWeight,
        letterSpacing = letterSpacing,
    )
    return when (textStyle) {
        is androidx.compose.ui.text.font.FontWeight -> base.copy(fontWeight = textStyle)
        is TextStyle -> base.merge(textStyle)
        is TextDecoration -> base.copy(textDecoration = textStyle)
        else -> base
    }
}

/**
 * The app's button: a pill-shaped surface in [colors] (PrimaryFilled where none is given) holding
 * an optional [icon] and a [label], padded by [size] (Medium where none is given). A button with an
 * icon and no label is a fixed-size icon button. A specified [containerColor] replaces the scheme's
 * container; [border] draws a 1dp outline in its colour. A disabled button shows the scheme's
 * disabled colours and does not react to clicks. [fontWeight] and [letterSpacing] restyle the label.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    colors: G1_2? = null,
    size: ErrorState? = null,
    icon: Icon? = null,
    containerColor: Long = Color.Unspecified.value.toLong(),
    border: graphics.BorderHelper? = null,
    contentDescription: String? = null,
    textStyle: Any? = null,
    enabled: Boolean = true,
    fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
    letterSpacing: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit.Unspecified,
    onClick: () -> Unit,
) {
    val preset = size ?: ErrorState.Medium
    val (container, content) = buttonColors(colors ?: PrimaryFilledColors.INSTANCE, containerColor, enabled)
    val iconOnly = label == null && icon != null
    var outer = modifier
    if (preset.getFillMaxWidth()) outer = outer.fillMaxWidth()
    if (iconOnly) outer = outer.then(preset.iconButtonModifier)
    if (contentDescription != null) outer = outer.semantics { this.contentDescription = contentDescription }
    Surface(
        onClick = onClick,
        modifier = outer,
        enabled = enabled,
        shape = CircleShape,
        color = container,
        contentColor = content,
        border = border?.let { BorderStroke(1.dp, it.color) },
    ) {
        Row(
            modifier = Modifier.padding(if (iconOnly) preset.iconPadding else preset.outerPadding),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                IconImage(icon, null, Modifier.size(preset.iconSize.dp))
            }
            if (label != null) {
                Text(label, style = labelStyle(preset, textStyle, fontWeight, letterSpacing), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * The app's button with custom [content]: the same surface and colours as [AppButton], padded by
 * [padding] (the size's label padding where none is given), in [outline] (a pill where none is
 * given).
 */
@Composable
fun AppContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: G1_2? = null,
    size: ErrorState? = null,
    padding: PaddingValues? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    textStyle: Any? = null,
    outline: Shape? = null,
    fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
    letterSpacing: androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit.Unspecified,
    content: @Composable () -> Unit,
) {
    val preset = size ?: ErrorState.Medium
    val (container, contentColor) = buttonColors(colors ?: PrimaryFilledColors.INSTANCE, Color.Unspecified.value.toLong(), enabled)
    var outer = modifier
    if (preset.getFillMaxWidth()) outer = outer.fillMaxWidth()
    if (contentDescription != null) outer = outer.semantics { this.contentDescription = contentDescription }
    Surface(
        onClick = onClick,
        modifier = outer,
        enabled = enabled,
        shape = outline ?: CircleShape,
        color = container,
        contentColor = contentColor,
    ) {
        Row(
            modifier = Modifier.padding(padding ?: preset.outerPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.material3.ProvideTextStyle(labelStyle(preset, textStyle, fontWeight, letterSpacing)) { content() }
        }
    }
}
