/*
 * Captures the arguments of one ComposeUtilsKt.UserProfileItem call and replays it when invoked
 * with a Composer. changed is passed through k_2.z with its lowest bit set.
 */
package app.layout.attribution;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.util.ComposeUtilsKt;
import app.font.FontFamilyDefaults;
import app.models.DefaultVoiceController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import z4.k_2;

public final class ImageContent implements Function2 {

    public final DefaultVoiceController controller;

    public final Modifier modifier;

    public final FontFamilyDefaults fontFamilyDefaults;

    /**
     * Both colors are raw long values passed on unchanged.
     */
    public final long primaryColor;

    public final long secondaryColor;

    /**
     * The three flags reach UserProfileItem in the order firstOption, secondOption, thirdOption.
     * The local names in invoke run the other way round, but the argument order is kept.
     */
    public final boolean firstOption;

    public final boolean secondOption;

    public final boolean thirdOption;

    public final Instant instant;

    public final Function0 onClick;

    public final int changed;

    public ImageContent(DefaultVoiceController defaultVoiceController, Modifier modifier, FontFamilyDefaults fontFamilyDefaults, long j, long j2, boolean z, boolean z2, boolean z3, Instant instant, Function0 function0, int i) {
        this.controller = defaultVoiceController;
        this.modifier = modifier;
        this.fontFamilyDefaults = fontFamilyDefaults;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.firstOption = z;
        this.secondOption = z2;
        this.thirdOption = z3;
        this.instant = instant;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer realComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        int m = k_2.z(this.changed | 1);
        Function0 onClick = this.onClick;
        Instant instant = this.instant;
        boolean z = this.thirdOption;
        boolean z2 = this.secondOption;
        boolean z3 = this.firstOption;
        DefaultVoiceController defaultVoiceController = this.controller;
        Modifier modifier = this.modifier;
        FontFamilyDefaults fontFamilyDefaults = this.fontFamilyDefaults;
        ComposeUtilsKt.UserProfileItem(defaultVoiceController, modifier, fontFamilyDefaults, this.primaryColor, this.secondaryColor, z3, z2, z, instant, onClick, realComposer, m);
        return Unit.INSTANCE;
    }
}
