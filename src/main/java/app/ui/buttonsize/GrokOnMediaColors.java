/*
 * Stateless color set: x passes Palette.brand at 70% alpha to G1_2.s as all three candidates, and
 * z returns Palette.onDark directly.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.Palette;

import com.google.android.gms.internal.measurement.G1_2;

public final class GrokOnMediaColors extends G1_2 {
    public static final GrokOnMediaColors INSTANCE = new GrokOnMediaColors(13);

    public GrokOnMediaColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokOnMediaColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching an equals under which all instances are equal.
        return 1958854279;
    }

    @Override
    public final String toString() {
        return "GrokOnMedia";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1386127815);
        // Computed once and reused, so all three candidates are the same 70%-alpha brand color.
        long withAlpha = BorderHelper.withAlpha(Palette.brand, 0.7f);
        long resolve = G1_2.s(withAlpha, withAlpha, withAlpha, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1664840333);
        // Unlike x, z skips G1_2.s and returns the palette value unchanged.
        long j = Palette.onDark;
        composerImpl.endReplaceableGroup();
        return j;
    }
}
