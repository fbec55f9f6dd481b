/*
 * Supplies two stateless content lambdas, each kept as one shared static instance. Id 0 passes the
 * age_verification_slot_text string to v5_2.d with null, zero and false for the other arguments,
 * and id 1 draws nothing. Both skip to the group end when the low two bits of the mask equal 2 and
 * the composer allows skipping.
 */
package age.verification.ui;

import ai.x.grom.R;
import app.util.AppHelpers;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui6.v5_2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * INSTANCE1 holds id 0, the text slot, and INSTANCE holds id 1, the empty one;
     * ComposableSingletons wraps them by these names.
     */
    public static final ComposeSlotLambda INSTANCE1;
    public static final ComposeSlotLambda INSTANCE;
    public final int $id$;

    public ComposeSlotLambda(int i) {
        this.$id$ = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Read as Number rather than Integer, so any boxed numeric type passes; only the low two
        // bits are tested below.
        int iIntValue = ((Number) obj2).intValue();
        switch (this.$id$) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip the group when nothing changed and the composer allows skipping.
                if ((iIntValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    v5_2.d(AppHelpers.getString(composer, R.string.age_verification_slot_text), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Empty content: only skips when nothing changed.
                if ((iIntValue & 3) == 2 && ((Composer) composer2).getSkipping()) {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    static {
        ComposeSlotLambda composeSlotLambda = new ComposeSlotLambda(0);
        INSTANCE1 = composeSlotLambda;
        INSTANCE = new ComposeSlotLambda(1);
    }
}
