/*
 * Stateless color set whose x gives BorderHelper.defaultColor and whose z gives Palette.text. Each
 * value is read between a keyed start and end of a replaceable group.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;
import app.sharedtransition.ui.Palette;

import com.google.android.gms.internal.measurement.G1_2;

public final class GrokPrimaryTextColors extends G1_2 {
    public static final GrokPrimaryTextColors INSTANCE = new GrokPrimaryTextColors(13);

    public GrokPrimaryTextColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality, as the class has no fields.
        if (!(obj instanceof GrokPrimaryTextColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -137101679;
    }

    @Override
    public final String toString() {
        return "GrokPrimaryText";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1257857199);
        // Read inside the group; the group is closed before returning so start and end stay
        // paired.
        long j = BorderHelper.defaultColor;
        composerImpl.endReplaceableGroup();
        return j;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-1784570601);
        long j = Palette.text;
        composerImpl.endReplaceableGroup();
        return j;
    }
}
