/*
 * Adds one mutable text field, initially null, to DarkThemeColors.
 */
package app.listing;

import app.nodes.DarkThemeColors;

public final class TextItem extends DarkThemeColors {
    public String text;
}
