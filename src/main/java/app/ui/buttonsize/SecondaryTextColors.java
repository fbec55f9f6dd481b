/*
 * Color set that gives BorderHelper.defaultColor from x and the theme's text color from z. z reads
 * ThemeColors from the composition. When none is provided, it builds them with the provided
 * ThemeFactory, using the local context key or a context resolved from the composer.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.LocalContextKey;
import app.runtime.tasks.ActivityContextHelper;
import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;

import com.google.android.gms.internal.measurement.G1_2;

public final class SecondaryTextColors extends G1_2 {
    public static final SecondaryTextColors INSTANCE = new SecondaryTextColors(13);

    public SecondaryTextColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryTextColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 178279882;
    }

    @Override
    public final String toString() {
        return "SecondaryText";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1651977654);
        long j = BorderHelper.defaultColor;
        composerImpl.endReplaceableGroup();
        return j;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-97220208);
        // Same lookup as in GrokFilledColors; a change to how theme colors are found must be made
        // in both places.
        ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeLocals.localColors);
        if (themeColors == null) {
            // No colors provided: build them from the theme factory
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.consume(ThemeLocals.localFactory);
            LocalContextKey localContextKey = (LocalContextKey) composerImpl.consume(ContextKeyHolder.KEY);
            // Example: with no ThemeColors and no context key, both fallbacks run.
            // ActivityContextHelper resolves a context, and the factory builds colors from it.
            themeColors = themeFactory.create(localContextKey == null ? ActivityContextHelper.resolveContext(composerImpl) : localContextKey, composerImpl);
        }
        // Returned directly, without passing through G1_2.s.
        long j = themeColors.text;
        composerImpl.endReplaceableGroup();
        return j;
    }
}
