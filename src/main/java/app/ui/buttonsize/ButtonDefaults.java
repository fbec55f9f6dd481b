package app.ui.buttonsize;

import font.FontFamilyDefaults;

import units.ListUtils;

/**
 * Shared button defaults. stateOpacity holds 0.03 as converted by ListUtils.fromDouble.
 */
public abstract class ButtonDefaults {

    public static final FontFamilyDefaults textStyle = FontFamilyDefaults.DEFAULT;
    public static final long stateOpacity = ListUtils.fromDouble(0.03);
}
