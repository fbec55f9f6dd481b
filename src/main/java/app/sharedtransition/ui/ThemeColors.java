/*
 * Fixed color set that the SearchIcons interface reads through one getter per color. The
 * constructor copies nineteen values from Palette's static fields into final long fields, so an
 * instance keeps the values Palette held when it was built. Each of the nineteen getters returns
 * the field of the matching name with no computation, and nothing ever writes to these fields
 * after construction.
 */
package app.sharedtransition.ui;

public final class ThemeColors implements SearchIcons {
    /**
     * Nineteen colors stored as raw longs; each is assigned once in the constructor and read back
     * only through its getter.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final long disabledColor;
    public final long errorColor;
    public final long hoverColor;
    public final long iconColor;
    public final long infoColor;
    public final long linkColor;
    public final long onBackgroundColor;
    public final long onPrimaryColor;
    public final long onSecondaryColor;
    public final long onSurfaceColor;
    public final long pressedColor;
    public final long primaryColor;
    public final long secondaryColor;
    public final long successColor;
    public final long surfaceColor;
    public final long textColor;
    public final long warningColor;

    /**
     * Takes no arguments, so every instance holds the same Palette values; a differently colored
     * set needs a new class or a change to Palette.
     */
    public ThemeColors() {
        int base = Palette.base;
        this.primaryColor = Palette.primary;
        this.secondaryColor = Palette.secondary;
        this.backgroundColor = Palette.background;
        this.surfaceColor = Palette.surface;
        this.borderColor = Palette.border;
        this.textColor = Palette.text;
        this.iconColor = Palette.icon;
        this.errorColor = Palette.error;
        this.onPrimaryColor = Palette.onPrimary;
        this.onSecondaryColor = Palette.onSecondary;
        this.onBackgroundColor = Palette.onBackground;
        this.onSurfaceColor = Palette.onSurface;
        this.disabledColor = Palette.disabled;
        this.hoverColor = Palette.hover;
        this.pressedColor = Palette.pressed;
        this.linkColor = Palette.link;
        this.successColor = Palette.success;
        this.warningColor = Palette.warning;
        this.infoColor = Palette.info;
    }

    /**
     * The getters follow no set order; to add a color, add the field, assign it in the constructor
     * and add its getter together, since SearchIcons declares each getter.
     */
    @Override // sharedtransition.SearchIcons
    public final long getOnSurfaceColor() {
        return this.onSurfaceColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getDisabledColor() {
        return this.disabledColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getTextColor() {
        return this.textColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getErrorColor() {
        return this.errorColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getSurfaceColor() {
        return this.surfaceColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getLinkColor() {
        return this.linkColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getSuccessColor() {
        return this.successColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getSecondaryColor() {
        return this.secondaryColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getPrimaryColor() {
        return this.primaryColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getOnSecondaryColor() {
        return this.onSecondaryColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getOnBackgroundColor() {
        return this.onBackgroundColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getPressedColor() {
        return this.pressedColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getHoverColor() {
        return this.hoverColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getWarningColor() {
        return this.warningColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getInfoColor() {
        return this.infoColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getOnPrimaryColor() {
        return this.onPrimaryColor;
    }

    @Override // sharedtransition.SearchIcons
    public final long getIconColor() {
        return this.iconColor;
    }
}
