/*
 * Calls O1.v0 with ScaleBounds.lower, ScaleBounds.upper and the source's current value, and wraps
 * the result in an ImageSizeLimit.
 */
package app.ui6;

import app.ui7.ScaleBounds;
import app.ui7.ValueSource;
import app.units.ImageSizeLimit;
import com.google.android.gms.internal.measurement.O1;
import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final int branch;
    public final ValueSource source;

    public FloatSupplier(ValueSource valueSource, int i) {
        this.branch = i;
        this.source = valueSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both cases run the same expression, so every branch value gives the same result.
        switch (this.branch) {
            case 0:
                return new ImageSizeLimit(O1.v0(ScaleBounds.lower, ScaleBounds.upper, this.source.invoke()));
            default:
                return new ImageSizeLimit(O1.v0(ScaleBounds.lower, ScaleBounds.upper, this.source.invoke()));
        }
    }
}
