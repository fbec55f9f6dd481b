/*
 * Immutable value holding four float corner radii. equals compares each pair of radii through
 * ImageSizeLimit.areEqual, hashCode folds all four into one int, and toString formats each radius
 * with ImageSizeLimit.format.
 */
package app.media;

import app.compose.lambdas.RememberHelper;
import app.init.HashCombiner;
import app.units.ImageSizeLimit;
import app.util.ComposeErrors;

public final class CornerRadii {

    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public CornerRadii(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    // Each set bit in the mask replaces the matching radius with zero.
    public CornerRadii(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        // Bit values map as 1 to topStart, 2 to topEnd, 4 to bottomEnd and 8 to bottomStart. For
        // example, mask 5 with radii 4, 4, 4, 4 gives 0, 4, 0, 4, and mask 0 keeps all the given
        // radii.
        this((mask & 1) != 0 ? 0 : topStart, (mask & 2) != 0 ? 0 : topEnd, (mask & 4) != 0 ? 0 : bottomEnd, (mask & 8) != 0 ? 0 : bottomStart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerRadii)) {
            return false;
        }
        CornerRadii cornerRadii = (CornerRadii) other;
        return ImageSizeLimit.areEqual(this.topStart, cornerRadii.topStart) && ImageSizeLimit.areEqual(this.topEnd, cornerRadii.topEnd) && ImageSizeLimit.areEqual(this.bottomEnd, cornerRadii.bottomEnd) && ImageSizeLimit.areEqual(this.bottomStart, cornerRadii.bottomStart);
    }

    @Override
    public final int hashCode() {
        // topStart's hash times 31 seeds the result, topEnd and then bottomEnd are mixed in
        // through mixHash with factor 31, and bottomStart's hash is added last. equals and
        // hashCode read the same four fields.
        return Float.hashCode(this.bottomStart) + ComposeErrors.mixHash(this.bottomEnd, ComposeErrors.mixHash(this.topEnd, Float.hashCode(this.topStart) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String topStartText = ImageSizeLimit.format(this.topStart);
        String topEndText = ImageSizeLimit.format(this.topEnd);
        String bottomEndText = ImageSizeLimit.format(this.bottomEnd);
        String bottomStartText = ImageSizeLimit.format(this.bottomStart);
        StringBuilder builder = HashCombiner.startBuilder("CornerRadii(topStart=", topStartText, ", topEnd=", topEndText, ", bottomEnd=");
        return RememberHelper.finishBuilder(builder, bottomEndText, ", bottomStart=", bottomStartText, ")");
    }
}
