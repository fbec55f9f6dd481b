/*
 * Captures one ComposeHelpers.showMetricRow call and replays it when invoked with a Composer.
 * Every field is forwarded in constructor order, and changed is passed through k_2.z with its
 * lowest bit set.
 */
package app.layout.attribution;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.font.FontFamilyDefaults;
import app.post.PostList;
import app.ui.common3.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import z4.k_2;

public final class StatusBannerContent implements Function2 {

    public final String text;

    public final Modifier modifier;

    public final PostList postList;

    public final String label;

    public final Instant instant;

    public final FontFamilyDefaults fontFamilyDefaults;

    /**
     * Both colors are raw long values passed on unchanged.
     */
    public final long primaryColor;

    public final long secondaryColor;

    public final Function0 onClick;

    public final int changed;

    public StatusBannerContent(String str, Modifier modifier, PostList postList, String str2, Instant instant, FontFamilyDefaults fontFamilyDefaults, long j, long j2, Function0 function0, int i) {
        this.text = str;
        this.modifier = modifier;
        this.postList = postList;
        this.label = str2;
        this.instant = instant;
        this.fontFamilyDefaults = fontFamilyDefaults;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer realComposer = (Composer) obj;
        ((Integer) obj2).getClass();
        int m = k_2.z(this.changed | 1);
        Function0 function0 = this.onClick;
        String text = this.text;
        ComposeHelpers.showMetricRow(text, this.modifier, this.postList, this.label, this.instant, this.fontFamilyDefaults, this.primaryColor, this.secondaryColor, function0, realComposer, m);
        return Unit.INSTANCE;
    }
}
