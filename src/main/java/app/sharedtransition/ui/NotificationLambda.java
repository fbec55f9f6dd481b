/*
 * Captures every argument of one call to n2_2.S and repeats that call each time it is invoked with
 * a Composer and a Number. Every kind, 0 or any other, runs the same call with the same arguments.
 * The constructor takes kind last, after changed and defaults.
 */
package app.sharedtransition.ui;

import com.google.android.gms.internal.measurement.n2_2;

import ui.icons.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class NotificationLambda implements Function2 {
    public final int kind;
    public final Icon icon;
    public final String text;
    public final Modifier modifier;
    /**
     * Held as a raw long and handed on with no conversion.
     */
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public NotificationLambda(Icon icon, String text, Modifier modifier, long color, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The changed mask goes in with bit 0 set through ComposerUtils.updateChangedFlags, for
     * example 4 becomes 5, while defaults is passed unchanged as the last argument; the incoming
     * integer is only cast and read.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                n2_2.S(this.icon, this.text, this.modifier, this.color, this.enabled, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                n2_2.S(this.icon, this.text, this.modifier, this.color, this.enabled, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
