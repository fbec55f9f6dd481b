/*
 * Packs the arguments of one of two composable calls into shared fields and replays that call when
 * invoked with a Composer. The String-first constructor sets kind 0 for an activity header, and
 * the Modifier-first one sets kind 1 for a list. invoke casts the generic first to fifth slots
 * back to the types that kind needs. changed is passed through k_2.z with its lowest bit set.
 */
package app.layout.attribution;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import rh.PersistentVectorLeaf;
import app.compose.ui2.ComposeUiHelpers;
import app.font.FontFamilyDefaults;
import app.ui6.ListItemSpec;
import app.ui6.ListRenderer;
import app.ui6.ListState;
import app.ui7.TextResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.time.Instant;

import z4.k_2;

public final class ContentDispatcher implements Function2 {

    /**
     * 0 selects renderActivityHeader, and any other value selects renderList; the constructors
     * only ever set 0 or 1.
     */
    public final int kind;

    /**
     * The types of first through fifth depend on kind, and each constructor fills them in the
     * order invoke reads them back.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Modifier modifier;

    public final long color;

    public final int changed;

    public ContentDispatcher(String str, String str2, PersistentVectorLeaf persistentVectorLeaf, Modifier modifier, Instant instant, FontFamilyDefaults fontFamilyDefaults, long j, int i) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = persistentVectorLeaf;
        this.modifier = modifier;
        // For kind 0 the Instant goes into fourth and FontFamilyDefaults into fifth, matching the
        // casts in invoke.
        this.fourth = instant;
        this.fifth = fontFamilyDefaults;
        this.color = j;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer realComposer = (Composer) obj;
                ((Number) obj2).intValue();
                int m = k_2.z(this.changed | 1);
                FontFamilyDefaults typography = (FontFamilyDefaults) this.fifth;
                long j = this.color;
                String title = (String) this.first;
                String str = (String) this.second;
                ComposeUiHelpers.renderActivityHeader(title, str, (PersistentVectorLeaf) this.third, this.modifier, (Instant) this.fourth, typography, j, realComposer, m);
                return Unit.INSTANCE;
            default:
                Composer realComposer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int m2 = k_2.z(this.changed | 1);
                Modifier listModifier = this.modifier;
                long j2 = this.color;
                ListRenderer.renderList(listModifier, j2, (Function1) this.first, (ListState) this.second, (TextResolver) this.third, (IntRange) this.fourth, (ListItemSpec) this.fifth, realComposer2, m2);
                return Unit.INSTANCE;
        }
    }

    public ContentDispatcher(Modifier modifier, long j, Function1 function1, ListState listState, TextResolver textResolver, IntRange intRange, ListItemSpec listItemSpec, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = j;
        this.first = function1;
        this.second = listState;
        this.third = textResolver;
        this.fourth = intRange;
        this.fifth = listItemSpec;
        this.changed = i;
    }
}
