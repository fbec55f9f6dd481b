/*
 * Calls one of eight composable functions with a stored Function0 and stored flags, acting as a
 * two-argument Kotlin function that receives the Composer. The kind chosen at construction picks
 * the target. The flags given to the constructor are kept unchanged and reworked on every call, so
 * one instance can be run repeatedly with the same inputs.
 */
package app.ui.screen;

import app.store.EditControls;

import app.ui.host.HostHelpers;

import app.ui.util2.ComposeUtilKt;

import com.google.android.gms.internal.measurement.O1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeUpdateLambda implements Function2 {
    public final int kind;
    public final Function0 function;
    /**
     * Flags captured at construction. Invoke only reads them, so every call starts from the same
     * value.
     */
    public final int changedBits;

    public ComposeUpdateLambda(int updatedFlags, int i, Function0 function0) {
        this.kind = i;
        this.function = function0;
        this.changedBits = updatedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is unboxed only in case 0 and its
        // value is not used, so the callee's flags come only from changedBits.
        switch (kind) {
            case 0:
                ((Number) obj2).intValue();
                // ORing in 1 turns stored flags of 6 into 7 and leaves 1 unchanged before
                // updateChangedFlags sees them. Every branch repeats this step before passing the
                // result as the callee's last argument.
                int updatedFlags = z4.k_2.updateChangedFlags(changedBits | 1);
                EditControls.PrimaryAction(function, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = z4.k_2.updateChangedFlags(changedBits | 1);
                EditControls.SecondaryAction(function, (Composer) obj, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = z4.k_2.updateChangedFlags(changedBits | 1);
                O1.j(function, (Composer) obj, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updatedFlags4 = z4.k_2.updateChangedFlags(changedBits | 1);
                ComposeUtilKt.SecondaryButton(function, (Composer) obj, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updatedFlags5 = z4.k_2.updateChangedFlags(changedBits | 1);
                ComposeUtilKt.TertiaryButton(function, (Composer) obj, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updatedFlags6 = z4.k_2.updateChangedFlags(changedBits | 1);
                ComposeUtilKt.ActionButton(function, (Composer) obj, updatedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updatedFlags7 = z4.k_2.updateChangedFlags(changedBits | 1);
                ComposeUtilKt.OutlinedButton(function, (Composer) obj, updatedFlags7);
                return Unit.INSTANCE;
            default:
                int updatedFlags8 = z4.k_2.updateChangedFlags(changedBits | 1);
                HostHelpers.ComposeViewHost(function, (Composer) obj, updatedFlags8);
                return Unit.INSTANCE;
        }
    }
}
