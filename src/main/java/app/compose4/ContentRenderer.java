/*
 * Adapts a five-argument function call into ImageRenderer.renderContent. It unpacks a session, a
 * progress source, a callback, a Composer and an int of changed flags, and works out for each of
 * the three values whether it differs from the last composition. It then either renders or tells
 * the Composer to skip the group. Both kinds run the same steps.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import androidx.compose.runtime.Composer;

public final class ContentRenderer implements Function5 {

    /**
     * Chooses the switch branch; SatisfactionComposables creates one instance of kind 0 and one of
     * kind 1.
     */
    public final int kind;

    public ContentRenderer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i;
        switch (this.kind) {
            case 0:
                f4.g_2 session = (f4.g_2) obj;
                j4.e_2 progressSource = (j4.e_2) obj2;
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Integer) obj5).intValue();
                // Each argument owns three bits of the flags, starting at bit 1. When a slot is 0
                // the caller gave no answer, so the Composer is asked and 4 (differs) or 2 (same)
                // is set. The 8 bit picks an identity check over equality.
                if ((intValue & 6) == 0) {
                    if ((intValue & 8) == 0) {
                        i = ((Composer) composer).changed(session) ? 4 : 2;
                    } else {
                        i = ((Composer) composer).changedInstance(session) ? 4 : 2;
                    }
                    i |= intValue;
                } else {
                    i = intValue;
                }
                if ((intValue & 48) == 0) {
                    if ((intValue & 64) == 0) {
                        i |= ((Composer) composer).changed(progressSource) ? 32 : 16;
                    } else {
                        i |= ((Composer) composer).changedInstance(progressSource) ? 32 : 16;
                    }
                }
                if ((intValue & 384) == 0) {
                    i |= ((Composer) composer).changedInstance(function0) ? 256 : 128;
                }
                // The body is skipped only when bits 2, 16, 128 and 1024 are all set and bit 1 is
                // clear. For example, flags of 1170 skip, while 1171 or 1172 render.
                if (((Composer) composer).shouldExecute((i & 1171) != 1170, i & 1)) {
                    // Masking with 1022 keeps bits 1 to 9, which hold the three argument slots,
                    // and drops bit 1 and everything above bit 9.
                    ImageRenderer.renderContent(session, progressSource, function0, (Composer) composer, i & 1022);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                f4.g_2 session2 = (f4.g_2) obj;
                j4.e_2 progressSource2 = (j4.e_2) obj2;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                if ((intValue2 & 6) == 0) {
                    if ((intValue2 & 8) == 0) {
                        i = ((Composer) composer2).changed(session2) ? 4 : 2;
                    } else {
                        i = ((Composer) composer2).changedInstance(session2) ? 4 : 2;
                    }
                    i |= intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    if ((intValue2 & 64) == 0) {
                        i |= ((Composer) composer2).changed(progressSource2) ? 32 : 16;
                    } else {
                        i |= ((Composer) composer2).changedInstance(progressSource2) ? 32 : 16;
                    }
                }
                if ((intValue2 & 384) == 0) {
                    i |= ((Composer) composer2).changedInstance(function02) ? 256 : 128;
                }
                if (((Composer) composer2).shouldExecute((i & 1171) != 1170, i & 1)) {
                    ImageRenderer.renderContent(session2, progressSource2, function02, (Composer) composer2, i & 1022);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
