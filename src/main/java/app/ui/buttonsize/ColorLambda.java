/*
 * Returns a fixed color from a composable call, choosing the wrapper by variant: 0 to 3 wrap the
 * stored color in BorderHelper, and any other value wraps it in SolidBrush. Each variant opens and
 * at once closes a replaceable group under its own key. The second argument is converted to int
 * only to be discarded.
 */
package app.ui.buttonsize;

import androidx.compose.runtime.Composer;
import app.border.BorderHelper;
import app.image.SolidBrush;

import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2 {
    /**
     * ButtonColorScheme creates only variants 0 to 3, one per color slot, and casts each result to
     * BorderHelper.
     */
    public final int variant;
    /**
     * Packed color value, returned as is in every variant; no alpha or theme adjustment happens
     * here.
     */
    public final long color;

    public ColorLambda(long j, int i) {
        this.variant = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceableGroup(1769042755);
                composerImpl.endReplaceableGroup();
                return new BorderHelper(this.color);
            case 1:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                Composer composerImpl2 = (Composer) composer2;
                composerImpl2.startReplaceableGroup(782460066);
                composerImpl2.endReplaceableGroup();
                return new BorderHelper(this.color);
            case 2:
                ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj;
                Composer composerImpl3 = (Composer) composer3;
                composerImpl3.startReplaceableGroup(-204122623);
                composerImpl3.endReplaceableGroup();
                return new BorderHelper(this.color);
            case 3:
                ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj;
                Composer composerImpl4 = (Composer) composer4;
                composerImpl4.startReplaceableGroup(-1190705312);
                composerImpl4.endReplaceableGroup();
                return new BorderHelper(this.color);
            default:
                ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj;
                Composer composerImpl5 = (Composer) composer5;
                composerImpl5.startReplaceableGroup(-2040042524);
                composerImpl5.endReplaceableGroup();
                // The only branch that yields a SolidBrush; any variant number outside 0 to 3,
                // negative ones included, lands here.
                return new SolidBrush(this.color);
        }
    }
}
