/*
 * Re-runs one of three calls that each take the same FeedbackSheetState and Function1 pair: $id$ 0
 * calls ContentSlot, 1 calls ContentActionMenu, and any other value calls ScreenOverlay. The
 * composer is passed through, and the stored $changed is combined with 1 and z4.k_2.z; the
 * incoming Integer is unboxed only to check its type.
 */
package age.verification.ui;

import androidx.compose.runtime.Composer;
import app.feed.FeedbackSheetState;
import app.imagine.ui.ImagineUiHelpers;
import app.imagine.ui3.ImagineScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposeLambda implements Function2 {
    public final int $id$;
    public final FeedbackSheetState $action;
    public final int $changed;
    public final Function1 $content;

    /**
     * The caller passes $id$ last, after the change mask; any value other than 0 or 1, including a
     * negative one, selects ScreenOverlay.
     */
    public ForwardingComposeLambda(FeedbackSheetState feedbackSheetState, Function1 function1, int i, int i2) {
        this.$id$ = i2;
        this.$action = feedbackSheetState;
        this.$content = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$id$) {
            case 0:
                MediaLibraryComposablesKt.ContentSlot(this.$action, this.$content, composer, z4.k_2.z(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                int i = this.$changed;
                Function1 function1 = this.$content;
                ImagineUiHelpers.ContentActionMenu(this.$action, function1, composer, z4.k_2.z(i | 1));
                return Unit.INSTANCE;
            default:
                ImagineScreensKt.ScreenOverlay(this.$action, this.$content, composer, z4.k_2.z(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
