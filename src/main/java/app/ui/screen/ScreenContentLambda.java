/*
 * Emits screen content for a ScreenActions owner as a two-argument composable function. Kind 0
 * emits a navigation button from TopBarActions whose handler calls owner.onStart. Any other kind
 * passes a kind 0 instance, through H4.k_2.c, as the first argument of ListUtils.Surface. The
 * handler is an ActionInvoker of kind 3, kept in composition memory and rebuilt only when the
 * owner object changes.
 */
package app.ui.screen;

import app.ui.common.ListUtils;

import app.ui.topbar.TopBarActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final ScreenActions owner;

    public ScreenContentLambda(ScreenActions screenActions, int i) {
        this.kind = i;
        this.owner = screenActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TopBarActions topBarActions;
        int i2 = 3;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the whole body is skipped for this pass. For example, flags of 6 give
                // 6 & 3 == 2 and may skip, while flags of 7 give 3 and always run.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                topBarActions = TopBarActions.INSTANCE;
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(5004770);
                // changedInstance compares owner by reference, so a new owner object gets a new
                // ActionInvoker even if it behaves the same. The z4.o_2.a check makes the first
                // pass build one as well.
                boolean changedInstance = composerImpl2.changedInstance(owner);
                Object rememberedValue = composerImpl2.rememberedValue();
                if (changedInstance || rememberedValue == z4.o_2.a) {
                    rememberedValue = new ActionInvoker(owner, i2);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composerImpl2.endReplaceGroup();
                topBarActions.navigationButton(0, null, null, function0, composerImpl2, false);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long j = U4.w_2.j_2;
                // A fresh kind 0 instance is created on each run and handed, with the key
                // 1746603079, through H4.k_2.c as the surface content. The other arguments are
                // ScreenLambdaSetOne.lambdaFirst and the long from U4.w_2.j_2.
                ListUtils.Surface(H4.k_2.c(1746603079, new ScreenContentLambda(owner, 0), composer2), null, ScreenLambdaSetOne.lambdaFirst, null, null, j, 0L, 0L, false, false, null, composer2, 196998, 0, 4058);
                return Unit.INSTANCE;
        }
    }
}
