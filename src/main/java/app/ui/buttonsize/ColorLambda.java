package app.ui.buttonsize;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.border.BorderHelper;
import app.image.SolidBrush;

import kotlin.jvm.functions.Function2;

/**
 * Variants 0 to 3 return the color as a BorderHelper; every other variant returns it as a
 * SolidBrush.
 */
public final class ColorLambda implements Function2 {
    public final int variant;
    public final long color;

    public ColorLambda(long j, int i) {
        this.variant = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // The flags argument is only cast, never used, but a non-Number still throws
            // ClassCastException.
            case 0:
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens and closes its own group with a distinct key. This keeps start
                // and end calls paired even though nothing runs between them.
                composerImpl.startReplaceableGroup(1769042755);
                composerImpl.endReplaceableGroup(false);
                return new BorderHelper(this.color);
            case 1:
                ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceableGroup(782460066);
                composerImpl2.endReplaceableGroup(false);
                return new BorderHelper(this.color);
            case 2:
                ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                composerImpl3.startReplaceableGroup(-204122623);
                composerImpl3.endReplaceableGroup(false);
                return new BorderHelper(this.color);
            case 3:
                ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.startReplaceableGroup(-1190705312);
                composerImpl4.endReplaceableGroup(false);
                return new BorderHelper(this.color);
            // Callers that cast the result to BorderHelper, as ButtonColorScheme does, must not
            // construct this variant.
            default:
                ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                composerImpl5.startReplaceableGroup(-2040042524);
                composerImpl5.endReplaceableGroup(false);
                return new SolidBrush(this.color);
        }
    }
}
