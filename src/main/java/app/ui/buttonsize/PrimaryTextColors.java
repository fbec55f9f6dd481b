/*
 * Stateless color set: x always gives BorderHelper.defaultColor. z offers Palette.brand, then
 * Palette.text twice, to G1_2.s, the same candidates PrimaryFilledColors uses in x.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.Palette;

import com.google.android.gms.internal.measurement.G1_2;

public final class PrimaryTextColors extends G1_2 {
    public static final PrimaryTextColors INSTANCE = new PrimaryTextColors(13);

    public PrimaryTextColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryTextColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -933516904;
    }

    @Override
    public final String toString() {
        return "PrimaryText";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1027103848);
        // The same default color as the other text color sets here, read inside a keyed group.
        long j = BorderHelper.defaultColor;
        composerImpl.endReplaceableGroup();
        return j;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-748391330);
        long j = Palette.brand;
        long j2 = Palette.text;
        // The result depends on G1_2.s; only the first candidate differs from the other two.
        long resolve = G1_2.s(j, j2, j2, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }
}
