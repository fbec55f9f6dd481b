package app.ui.buttonsize;

import androidx.compose.ui.text.font.FontWeight;

import units.ListUtils;

/**
 * Shared button defaults: the label font weight (textStyle) and letter spacing (stateOpacity,
 * 0.03em as packed by ListUtils.fromDouble).
 */
public abstract class ButtonDefaults {

    public static final FontWeight textStyle = FontWeight.Companion.getMedium();
    public static final long stateOpacity = ListUtils.fromDouble(0.03);
}
