/*
 * Replays one O1.m call from twelve stored values whenever it is invoked as a Function2 with a
 * Composer, then returns Unit. Unlike the other replay holders in this package, it keeps a single
 * changed word. invoke therefore passes one adjusted flag word followed by the defaults mask.
 */
package app.ui.buttonsize;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.text.TextStyle;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.O1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    public final G1_2 colors;
    public final Function2 content;
    public final Modifier modifier;
    public final Shape outline;
    public final TextStyle textStyle;
    public final Function0 onClick;
    public final int defaults;
    public final int changed;
    public final PaddingValues padding;
    public final String contentDescription;
    public final boolean enabled;
    public final ErrorState size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order follows O1.m's parameter list. changed is ORed with 1 before
        // updateChangedFlags, and changedArg from the caller is not read.
        O1.m(this.onClick, this.modifier, this.colors, this.size, this.padding, this.enabled, this.contentDescription, this.textStyle, this.outline, this.content, composer, ComposeUnit.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public IconButtonComposable(final Function0 onClick, final Modifier modifier, final G1_2 colors, final ErrorState size, final PaddingValues padding, final boolean enabled, final String contentDescription, final TextStyle textStyle, final Shape outline, final Function2 content, final int changed, final int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.size = size;
        this.padding = padding;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.outline = outline;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
