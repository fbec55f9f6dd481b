/*
 * Theme-aware color set for a filled style. x hands G1_2.s three candidates built from a fixed
 * packed color and the theme surface, and z hands it Palette.brand, the theme onSurface and
 * Palette.onDark. Both look up ThemeColors from the composition. When none is provided, they build
 * the colors with the provided ThemeFactory, using the local context key or, failing that, a
 * context resolved from the composer.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import app.border.BorderShape;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.Palette;
import app.runtime.tasks.ActivityContextHelper;
import app.theme2.ThemeColors;
import app.theme2.ThemeFactory;
import app.theme2.ThemeLocals;

import com.google.android.gms.internal.measurement.G1_2;

public final class GrokFilledColors extends G1_2 {
    public static final GrokFilledColors INSTANCE = new GrokFilledColors(13);

    public GrokFilledColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokFilledColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1325859808;
    }

    @Override
    public final String toString() {
        return "GrokFilled";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(2055521832);
        // The fixed packed color at 5% alpha; the same constant is reused at 30% alpha as the
        // third candidate.
        long ofColor = BorderHelper.withAlpha(BorderShape.ofColor(4282140243L), 0.05f);
        ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeLocals.localColors);
        if (themeColors == null) {
            // No colors provided: build them from the theme factory
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.consume(ThemeLocals.localFactory);
            LocalContextKey localContextKey = (LocalContextKey) composerImpl.consume(ContextKeyHolder.KEY);
            // A null context key is replaced by one that ActivityContextHelper resolves from the
            // composer before the factory is called.
            themeColors = themeFactory.create(localContextKey == null ? ActivityContextHelper.resolveContext(composerImpl) : localContextKey, composerImpl);
        }
        long j = themeColors.surface;
        // Candidates in order: the constant at 5%, the theme surface at 80%, the constant at 30%.
        // Which one, or what blend, results is decided by G1_2.s.
        long resolve = G1_2.s(ofColor, BorderHelper.withAlpha(j, 0.8f), BorderHelper.withAlpha(BorderShape.ofColor(4282140243L), 0.3f), composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1648870562);
        long j = Palette.onDark;
        ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeLocals.localColors);
        if (themeColors == null) {
            // No colors provided: build them from the theme factory
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.consume(ThemeLocals.localFactory);
            LocalContextKey localContextKey = (LocalContextKey) composerImpl.consume(ContextKeyHolder.KEY);
            themeColors = themeFactory.create(localContextKey == null ? ActivityContextHelper.resolveContext(composerImpl) : localContextKey, composerImpl);
        }
        long j2 = themeColors.onSurface;
        // Candidates in order: Palette.brand, theme onSurface, Palette.onDark. This theme lookup
        // repeats the one in x and must be kept in step with it.
        long resolve = G1_2.s(Palette.brand, j2, j, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }
}
