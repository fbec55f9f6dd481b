/*
 * Captures every argument of one O1.n call so the call can be replayed later as a Function2 taking
 * a Composer and an int. The constructor copies the values into final fields. invoke passes them
 * back to O1.n in a fixed positional order, together with the current composer, two adjusted
 * changed words and the defaults mask. Nothing is reassigned after construction, so every replay
 * sees the same values.
 */
package app.ui.buttonsize;

import androidx.compose.ui.Modifier;

import ui.icons.Icon;

import graphics.BorderHelper;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.O1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final G1_2 colors;
    public final long containerColor;
    public final Modifier modifier;
    public final BorderHelper border;
    public final TextStyle textStyle;
    public final Function0 onClick;
    public final String label;
    public final String contentDescription;
    /**
     * changed and changed1 are the two flag words handed back on replay. defaults is forwarded
     * untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final boolean enabled;
    public final Icon shape;
    public final ErrorState size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order must match O1.n's parameter list exactly. label and
        // contentDescription are both Strings, so swapping them would compile but pass each to the
        // other's parameter. Bit 0 is ORed into the first changed word only, and the changedArg
        // given to invoke is never read.
        O1.n(this.modifier, this.label, this.colors, this.size, this.shape, this.containerColor, this.border, this.contentDescription, this.textStyle, this.enabled, this.onClick, composer, ComposeUnit.updateChangedFlags(this.changed | 1), ComposeUnit.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }

    public ButtonComposable(final Modifier modifier, final String label, final G1_2 colors, final ErrorState size, final Icon shape, final long containerColor, final BorderHelper border, final String contentDescription, final TextStyle textStyle, final boolean enabled, final Function0 onClick, final int changed, final int changed1, final int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.size = size;
        this.shape = shape;
        this.containerColor = containerColor;
        this.border = border;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
