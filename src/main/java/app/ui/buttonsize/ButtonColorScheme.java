/*
 * Holds four colors for a button as ColorLambda objects. It answers the four color queries of G1_2
 * by running the matching lambda inside its own replaceable group and unwrapping the BorderHelper
 * it returns. The first two constructor colors are always used, and the third only when bit value
 * 4 of the mask is clear. The fourth is always BorderHelper.unspecified.
 */
package app.ui.buttonsize;

import app.border.BorderHelper;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

public final class ButtonColorScheme extends G1_2 {
    public final ColorLambda contentColor;
    public final ColorLambda containerColor;
    public final ColorLambda disabledContentColor;
    public final ColorLambda disabledContainerColor;

    /**
     * Example: i = 4 makes the third color unspecified whatever j3 holds, since 4 & 4 is nonzero;
     * i = 0 or i = 3 keeps j3.
     */
    public ButtonColorScheme(int i, long j, long j2, long j3) {
        super(13);
        // Bit 4 of the mask marks the third color as not given
        long j5 = (i & 4) != 0 ? BorderHelper.unspecified : j3;
        // No parameter feeds this slot, so D always yields the unspecified color.
        long j6 = BorderHelper.unspecified;
        this.contentColor = new ColorLambda(j, 0);
        this.containerColor = new ColorLambda(j2, 1);
        // Variants 0 to 3 give each lambda a distinct group key inside ColorLambda.
        this.disabledContentColor = new ColorLambda(j5, 2);
        this.disabledContainerColor = new ColorLambda(j6, 3);
    }

    /**
     * x, z, y and D read the first, second, third and fourth color respectively. The start and end
     * calls must stay paired, so nothing may return between them.
     */
    @Override
    public final long D(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1369929888);
        // The integer stands in the change-flag position that ColorLambda expects; ColorLambda
        // reads it and discards it.
        Integer num = 0;
        BorderHelper borderHelper = (BorderHelper) this.disabledContainerColor.invoke(composerImpl, num);
        composerImpl.endReplaceableGroup();
        return borderHelper.color;
    }

    @Override
    public final long x(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(2106720);
        Integer num = 0;
        BorderHelper borderHelper = (BorderHelper) this.contentColor.invoke(composerImpl, num);
        composerImpl.endReplaceableGroup();
        return borderHelper.color;
    }

    @Override
    public final long y(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-185875424);
        Integer num = 0;
        BorderHelper borderHelper = (BorderHelper) this.disabledContentColor.invoke(composerImpl, num);
        composerImpl.endReplaceableGroup();
        return borderHelper.color;
    }

    @Override
    public final long z(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(52260186);
        Integer num = 0;
        BorderHelper borderHelper = (BorderHelper) this.containerColor.invoke(composerImpl, num);
        composerImpl.endReplaceableGroup();
        return borderHelper.color;
    }
}
