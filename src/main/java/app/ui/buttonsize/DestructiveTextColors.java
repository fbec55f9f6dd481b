/*
 * Stateless color set: x always gives BorderHelper.defaultColor and z always gives Palette.error.
 * Each value is read inside a keyed replaceable group.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.Palette;

import com.google.android.gms.internal.measurement.G1_2;

public final class DestructiveTextColors extends G1_2 {
    /**
     * Shared instance; 13 is passed on to G1_2, as in every other color set here.
     */
    public static final DestructiveTextColors INSTANCE = new DestructiveTextColors(13);

    public DestructiveTextColors(int i) {
        super(i);
    }

    /**
     * Any DestructiveTextColors equals any other, since there are no fields to compare.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestructiveTextColors)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps equal instances hashing alike.
     */
    @Override
    public final int hashCode() {
        return 519996568;
    }

    @Override
    public final String toString() {
        return "DestructiveText";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1277898600);
        long j = BorderHelper.defaultColor;
        composerImpl.endReplaceableGroup();
        return j;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1804612002);
        long j = Palette.error;
        composerImpl.endReplaceableGroup();
        return j;
    }
}
