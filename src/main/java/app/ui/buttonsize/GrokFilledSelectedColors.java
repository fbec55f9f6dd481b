/*
 * Color set driven entirely by the theme colors that O1.c0 returns for the composer. x offers
 * onSurface, surface and onSurface again to G1_2.s, and z offers outline, primary and outline.
 */
package app.ui.buttonsize;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.O1;

public final class GrokFilledSelectedColors extends G1_2 {
    public static final GrokFilledSelectedColors INSTANCE = new GrokFilledSelectedColors(13);

    public GrokFilledSelectedColors(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokFilledSelectedColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 739605147;
    }

    @Override
    public final String toString() {
        return "GrokFilledSelected";
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1312117539);
        // O1.c0 is called once per color rather than cached, so each value comes from a separate
        // lookup within the same group.
        long onSurface = O1.c0(composerImpl).onSurface;
        long surface = O1.c0(composerImpl).surface;
        long onSurface2 = O1.c0(composerImpl).onSurface;
        long resolve = G1_2.s(onSurface, surface, onSurface2, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-491309155);
        long j = O1.c0(composerImpl).outline;
        long j2 = O1.c0(composerImpl).primary;
        // The outline fills the first and third slots and primary the second; j holds the same
        // outline as the inline read.
        long resolve = G1_2.s(O1.c0(composerImpl).outline, j2, j, composerImpl);
        composerImpl.endReplaceableGroup();
        return resolve;
    }
}
