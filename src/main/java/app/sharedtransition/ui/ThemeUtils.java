/*
 * Holds theme constants and a composable lookup of the current tint color. currentTintColor uses
 * the theme from ThemeLocals.localTheme when one is provided; otherwise it asks the provided
 * factory for one, using the provided context key or, failing that, ActivityContextHelper's.
 * ThemeColors here means the imported app.theme2 type, which shadows this package's class of that
 * name.
 */
package app.sharedtransition.ui;

import android.os.Build;

import app.runtime.tasks.ActivityContextHelper;

import androidx.compose.runtime.Composer;

import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;

public abstract class ThemeUtils {
    public static final float iconSize = 32;
    public static final boolean supportsDynamicColor;

    static {
        // Evaluated once at class load; SDK level 31 and above counts as supporting it.
        supportsDynamicColor = Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Opens one replaceable group and closes it before returning, with no early return between the
     * two.
     */
    public static long currentTintColor(Composer composer) {
        Composer compose = (Composer) composer;
        compose.startReplaceableGroup(-1918317610);
        ThemeColors theme = (ThemeColors) compose.consume(ThemeLocals.localTheme);
        if (theme == null) {
            ThemeFactory themeFactory = (ThemeFactory) compose.consume(ThemeLocals.localThemeFactory);
            LocalContextKey localContextKey = (LocalContextKey) compose.consume(ContextKeyHolder.localContextKey);
            if (localContextKey == null) {
                localContextKey = ActivityContextHelper.currentContextKey(compose);
            }
            theme = themeFactory.create(localContextKey, compose);
        }
        long tintColor = theme.tintColor;
        compose.endReplaceGroup();
        return tintColor;
    }
}
