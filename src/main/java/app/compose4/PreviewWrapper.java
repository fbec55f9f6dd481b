/*
 * Re-runs ImageRenderer.renderImage with the flags and seed captured at construction, ignoring the
 * int passed with the Composer; both kinds do the same.
 */
package app.compose4;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewWrapper implements Function2 {

    public final int flags;
    public final long seed;
    public final int changedBits;
    public final int kind;

    public PreviewWrapper(int i, int i2, int i3, long j) {
        this.kind = i3;
        this.flags = i;
        this.changedBits = i2;
        this.seed = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.flags;
                long j = this.seed;
                // Bit 1 is set on the stored changed bits before z4.k_2.z receives them; for
                // example, stored bits of 6 become 7.
                int z = z4.k_2.z(this.changedBits | 1);
                ImageRenderer.renderImage(i, j, composer, z);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = this.flags;
                long j2 = this.seed;
                int z2 = z4.k_2.z(this.changedBits | 1);
                ImageRenderer.renderImage(i2, j2, composer2, z2);
                return Unit.INSTANCE;
        }
    }
}
