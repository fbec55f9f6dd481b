/*
 * Replays one n2_2.R call from sixteen stored values each time it is invoked as a Function2 with a
 * Composer. Compared with ButtonComposable, it also carries a FontWeight, a checked colour and the
 * checked flag. The composer, two adjusted changed words and the unchanged defaults mask complete
 * the arguments, and Unit is returned.
 */
package app.ui.buttonsize;

import androidx.compose.ui.Modifier;

import ui.icons.Icon;

import graphics.BorderHelper;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonComposable implements Function2 {
    public final G1_2 colors;
    /**
     * checkedColor and containerColor are both longs and sit apart in the call. Mixing them up
     * would compile but swap the two values.
     */
    public final long checkedColor;
    public final BorderHelper border;
    public final TextStyle textStyle;
    public final Function0 onClick;
    public final FontWeight fontDefaults;
    public final Modifier modifier;
    public final long containerColor;
    public final int changed1;
    public final int changed;
    public final int defaults;
    public final String contentDescription;
    public final String label;
    public final Icon icon;
    /**
     * The checked state is captured once and the field is final, so a different checked state
     * needs a new instance.
     */
    public final boolean checked;
    public final ErrorState size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order mirrors n2_2.R's parameters. Bit 0 goes into the first changed word
        // only, and changedArg is unused.
        n2_2.R(this.modifier, this.label, this.colors, this.size, this.icon, this.containerColor, this.border, this.contentDescription, this.textStyle, this.fontDefaults, this.checkedColor, this.checked, this.onClick, composer, ComposeUnit.updateChangedFlags(this.changed | 1), ComposeUnit.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }

    public ToggleButtonComposable(final Modifier modifier, final String label, final G1_2 colors, final ErrorState size, final Icon icon, final long containerColor, final BorderHelper border, final String contentDescription, final TextStyle textStyle, final FontWeight fontDefaults, final long checkedColor, final boolean checked, final Function0 onClick, final int changed, final int changed1, final int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.size = size;
        this.icon = icon;
        this.containerColor = containerColor;
        this.border = border;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.fontDefaults = fontDefaults;
        this.checkedColor = checkedColor;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
