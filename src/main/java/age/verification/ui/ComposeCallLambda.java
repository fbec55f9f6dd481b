/*
 * Re-runs one of three calls that take a single Function1 plus the composer, chosen by $id$: 0
 * calls MediaLibraryComposablesKt.SearchBar, 1 calls AppUtils.SearchBar, and any other value calls
 * AppUtils.ChoiceList. Each call gets the stored $changed with its low bit set, passed through
 * z4.k_2.z.
 */
package age.verification.ui;

import app.util3.AppUtils;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    public final int $id$;
    public final Function1 $content;
    public final int $changed;

    public ComposeCallLambda(Function1 function1, int i, int i2) {
        this.$id$ = i2;
        this.$content = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The boxed second argument is unboxed only as a type check; its value is ignored, and the
        // mask comes from $changed instead.
        switch (this.$id$) {
            case 0:
                MediaLibraryComposablesKt.SearchBar(this.$content, composer, z4.k_2.z(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                int i = this.$changed;
                Function1 function1 = this.$content;
                AppUtils.SearchBar(function1, composer, z4.k_2.z(i | 1));
                return Unit.INSTANCE;
            default:
                int i2 = this.$changed;
                Function1 function12 = this.$content;
                AppUtils.ChoiceList(function12, composer, z4.k_2.z(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
