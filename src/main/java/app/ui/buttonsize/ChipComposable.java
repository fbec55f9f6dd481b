/*
 * Holds the fifteen values of one n2_2.Q call and replays that call when invoked with a Composer,
 * then returns Unit. Construction only copies the parameters into final fields. invoke reads them
 * back in the callee's positional order and adds the composer. It derives two changed words from
 * the stored ones and passes the defaults mask unchanged. The incoming changedArg plays no part.
 */
package app.ui.buttonsize;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.n2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final G1_2 colors;
    public final Shape outline;
    public final TextStyle textStyle;
    public final Function0 onClick;
    public final FontWeight fontDefaults;
    public final Modifier modifier;
    /**
     * content is itself a Function2 and is forwarded as is. Nothing here calls it directly.
     */
    public final Function2 content;
    public final int changed1;
    public final int changed;
    public final int defaults;
    public final String contentDescription;
    public final long containerColor;
    public final boolean enabled;
    public final PaddingValues padding;
    public final ErrorState size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This is a positional call, with textStyle and fontDefaults between contentDescription
        // and containerColor. Reordering any argument would hand a value to the wrong parameter.
        // Only the first changed word gets bit 0 set before updateChangedFlags.
        n2_2.Q(this.onClick, this.modifier, this.colors, this.size, this.padding, this.enabled, this.contentDescription, this.textStyle, this.fontDefaults, this.containerColor, this.outline, this.content, composer, ComposeUnit.updateChangedFlags(this.changed | 1), ComposeUnit.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }

    public ChipComposable(final Function0 onClick, final Modifier modifier, final G1_2 colors, final ErrorState size, final PaddingValues padding, final boolean enabled, final String contentDescription, final TextStyle textStyle, final FontWeight fontDefaults, final long containerColor, final Shape outline, final Function2 content, final int changed, final int changed1, final int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.size = size;
        this.padding = padding;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.fontDefaults = fontDefaults;
        this.containerColor = containerColor;
        this.outline = outline;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
