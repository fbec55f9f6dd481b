/*
 * Stateless color set that builds both results with G1_2.s from palette colors. x offers
 * Palette.brand, then Palette.text twice; z offers Palette.onDark, then Palette.brand twice.
 */
package app.ui.buttonsize;

import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.Palette;

import com.google.android.gms.internal.measurement.G1_2;

public final class PrimaryFilledColors extends G1_2 {
    public static final PrimaryFilledColors INSTANCE = new PrimaryFilledColors(13);

    public PrimaryFilledColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryFilledColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash to match type-only equality.
        return 140944141;
    }

    @Override
    public final String toString() {
        return "PrimaryFilled";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1430261709);
        long j = Palette.brand;
        long j2 = Palette.text;
        // Only the first candidate differs; the second and third are both Palette.text.
        long resolve = G1_2.s(j, j2, j2, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1309948141);
        long j = Palette.onDark;
        long j2 = Palette.brand;
        // Mirrors x, with onDark first and brand in the last two slots.
        long resolve = G1_2.s(j, j2, j2, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }
}
