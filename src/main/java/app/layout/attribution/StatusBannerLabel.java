/*
 * Captures one ComposeHelpers.showClickableLabel call, made of a text, font defaults, two colors
 * and a click callback, and replays it with a Composer. changed is passed through k_2.z with its
 * lowest bit set.
 */
package app.layout.attribution;

import androidx.compose.runtime.Composer;

import app.font.FontFamilyDefaults;
import app.ui.common3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z4.k_2;

public final class StatusBannerLabel implements Function2 {

    public final String text;

    public final FontFamilyDefaults fontFamilyDefaults;

    public final long primaryColor;

    public final long secondaryColor;

    public final Function0 onClick;

    public final int changed;

    public StatusBannerLabel(String str, FontFamilyDefaults fontFamilyDefaults, long j, long j2, Function0 function0, int i) {
        this.text = str;
        this.fontFamilyDefaults = fontFamilyDefaults;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer realComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        int m = k_2.z(this.changed | 1);
        String text = this.text;
        ComposeHelpers.showClickableLabel(text, this.fontFamilyDefaults, this.primaryColor, this.secondaryColor, this.onClick, realComposer, m);
        return Unit.INSTANCE;
    }
}
