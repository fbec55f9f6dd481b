// Compose foundation's box measure policy under its minified name (Java, because Kotlin callers
// outside Compose may not call it).
package S3;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class w_2 {
    private w_2() {
    }

    /** The policy placing children by [alignment]; cached for the common alignments. */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
