/*
 * Supplies colors for composables: a fixed tint at half alpha, a content color that depends on
 * ContextKeyHolder.isEnabled and the local color scheme, and text-field colors. Each composable
 * method opens a replace group and must end it on every return path.
 */
package app.theme;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.runtime.tasks.ActivityContextHelper;
import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.Palette;
import app.theme2.ColorScheme;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;
import app.ui6.FieldColors;
import app.ui6.FieldDefaults;

public abstract class ThemeColors {
    /**
     * Computed once when the class loads, as Palette.TINT at alpha 0.5.
     */
    public static final long subtleColor;

    static {
        long l = BorderHelper.withAlpha(Palette.TINT, 0.5f);
        subtleColor = l;
    }

    public static final long contentColor(Composer composer) {
        Composer composerImpl = (Composer)composer;
        composerImpl.startReplaceGroup(163229726);
        // The enabled path returns SHADE at alpha 0.15 and ends the group before returning, which
        // keeps start and end paired.
        if (ContextKeyHolder.isEnabled(composerImpl)) {
            long l = BorderHelper.withAlpha(Palette.SHADE, 0.15f);
            composerImpl.endReplaceGroup();
            return l;
        }
        ColorScheme colorScheme = (ColorScheme)composerImpl.consume(ThemeLocals.localColorScheme);
        // When no color scheme is provided, one is built from the theme factory, using the default
        // context key if none is provided either.
        if (colorScheme == null) {
            ThemeFactory themeFactory = (ThemeFactory)composerImpl.consume(ThemeLocals.localThemeFactory);
            LocalContextKey contextKey = (LocalContextKey)composerImpl.consume(ContextKeyHolder.localContextKey);
            colorScheme = themeFactory.create(contextKey == null ? ActivityContextHelper.defaultContextKey(composerImpl) : contextKey, composerImpl);
        }
        long l = colorScheme.contentColor;
        composerImpl.endReplaceGroup();
        return l;
    }

    public static final FieldColors textFieldStyle(Composer composer) {
        Composer composerImpl = (Composer)composer;
        composerImpl.startReplaceGroup(-1142635236);
        FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
        long l = BorderHelper.TRANSPARENT;
        long l2 = l;
        // Six color slots get the transparent color and five get 0L, and composerImpl is passed so
        // the call joins the current group.
        FieldColors fieldColors = FieldDefaults.colors(0L, 0L, 0L, l, l, l, l, 0L, l, l2, 0L, composerImpl, 2147477263);
        composerImpl.endReplaceGroup();
        return fieldColors;
    }
}
