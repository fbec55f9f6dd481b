/*
 * Pairs a float with one object argument to re-run one of two calls: $id$ 0 calls ActionBar with a
 * Function0 and the float, and $id$ 1 calls PercentageLabel with the float and a String. Each
 * constructor sets its own $id$, so the type stored in $content always matches what its branch
 * casts.
 */
package age.verification.ui;

import androidx.compose.runtime.Composer;
import app.survey.SurveyComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFloatLambda implements Function2 {
    public final int $id$;
    public final int $changed;
    public final Object $content;
    public final float $progress;

    public ComposeFloatLambda(float f, int i, Function0 function0) {
        this.$id$ = 0;
        this.$content = function0;
        this.$progress = f;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.$id$) {
            case 0:
                Function0 function0 = (Function0) this.$content;
                float f = this.$progress;
                int i = this.$changed;
                num.intValue();
                MediaLibraryComposablesKt.ActionBar(function0, f, composer, z4.k_2.z(i | 1));
                return Unit.INSTANCE;
            // Only id 1 reaches this branch, since the constructors set only 0 or 1. getClass
            // throws only when the second argument is null; its value is otherwise unused, because
            // the mask comes from $changed.
            default:
                num.getClass();
                String str = (String) this.$content;
                float f2 = this.$progress;
                int i2 = this.$changed;
                SurveyComponentsKt.PercentageLabel(f2, str, composer, z4.k_2.z(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeFloatLambda(float f, String str, int i) {
        this.$id$ = 1;
        this.$progress = f;
        this.$content = str;
        this.$changed = i;
    }
}
