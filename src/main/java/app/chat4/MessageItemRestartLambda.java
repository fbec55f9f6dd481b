/*
 * Stores all arguments of one of two composable calls so the call can be replayed when its
 * recompose scope restarts. The first constructor records a ChatMessageItem call with kind 0. The
 * second records a u4.p3.c call with kind 1. Both constructors fill the same loosely typed fields,
 * so each field's real type depends on kind. invoke treats its first argument as the Composer,
 * requires the second to be a non-null Integer, and replays the call with updated changed and
 * defaults masks.
 */
package app.chat4;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat3.ChatHelpers;
import app.ui6.o5_2;

// Calls a composable again with the arguments it was first given; kind selects which composable.
public final class MessageItemRestartLambda implements Function2 {
    /**
     * 0 replays ChatMessageItem; any other value, including the 1 set by the second constructor,
     * replays u4.p3.c.
     */
    public final int kind;
    /**
     * Changed-flags mask of the original call; invoke sets bit 0 before normalising it.
     */
    public final int changed;
    /**
     * Default-argument mask of the original call; invoke normalises it without adding any bit.
     */
    public final int defaults;
    public final Object state;
    public final Object items;
    /**
     * Holds a String key for kind 0 and an H4.j for kind 1.
     */
    public final Object key;
    public final Object span;
    public final PaddingValues padding;
    public final Object detail;
    public final Object layout;
    public final Function1 action;
    public final Function2 content;
    /**
     * Holds the Function2 extra content for kind 0 and the app.ui7.B0_2 theme for kind 1.
     */
    public final Object extra;
    /**
     * Holds a Function1 for kind 0 and the o5_2 options for kind 1.
     */
    public final Object handler;
    /**
     * Holds the ph.i_2 card items for kind 0 and an H4.j for kind 1.
     */
    public final Object footer;
    public final boolean flag;
    /**
     * Holds a Modifier for kind 0 and an H4.j for kind 1.
     */
    public final Object modifier;

    /**
     * Kind 0 shape. Some arguments go into fields with other names: entitySpan into span,
     * cardItems into footer, and layoutModifier into modifier.
     */
    public MessageItemRestartLambda(LazyListState state, ph.e_2 items, String key, EntitySpan entitySpan, PaddingValues padding, S3.D_2 detailState, Od.v_2 layoutResolver, Function1 action, Function2 content, Function2 extraContent, Function1 handler, ph.i_2 cardItems, boolean flag, Modifier layoutModifier, int changed, int defaults) {
        this.kind = 0;
        this.state = state;
        this.items = items;
        this.key = key;
        this.span = entitySpan;
        this.padding = padding;
        this.detail = detailState;
        this.layout = layoutResolver;
        this.action = action;
        this.content = content;
        this.extra = extraContent;
        this.handler = handler;
        this.footer = cardItems;
        this.flag = flag;
        this.modifier = layoutModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 shape. Each H4.j argument goes into the field of the same name, while options and
     * theme go into handler and extra.
     */
    public MessageItemRestartLambda(Function2 content, H4.j state, H4.j items, H4.j key, H4.j span, H4.j detail, H4.j layout, boolean flag, o5_2 options, app.ui7.B0_2 theme, Function1 action, H4.j footer, H4.j modifier, PaddingValues padding, int changed, int defaults) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.items = items;
        this.key = key;
        this.span = span;
        this.detail = detail;
        this.layout = layout;
        this.flag = flag;
        this.handler = options;
        this.extra = theme;
        this.action = action;
        this.footer = footer;
        this.modifier = modifier;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Integer) flags).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike changed, defaults gets no forced bit: a stored changed of 4 is passed as
                // updateChangedFlags(5), while a stored defaults of 4 stays updateChangedFlags(4).
                int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                EntitySpan entitySpan = (EntitySpan) this.span;
                boolean flag = this.flag;
                Modifier layoutModifier = (Modifier) this.modifier;
                ChatHelpers.ChatMessageItem((LazyListState) this.state, (ph.e_2) this.items, (String) this.key, entitySpan, this.padding, (S3.D_2) this.detail, (Od.v_2) this.layout, this.action, this.content, (Function2) this.extra, (Function1) this.handler, (ph.i_2) this.footer, flag, layoutModifier, composer, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
            // Casts each field back to the type that the second constructor stored there.
            default: {
                ((Integer) flags).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                o5_2 options = (o5_2) this.handler;
                app.ui7.B0_2 theme = (app.ui7.B0_2) this.extra;
                H4.j footerLambda = (H4.j) this.footer;
                H4.j modifierLambda = (H4.j) this.modifier;
                PaddingValues padding = this.padding;
                u4.p3.c(this.content, (H4.j) this.state, (H4.j) this.items, (H4.j) this.key, (H4.j) this.span, (H4.j) this.detail, (H4.j) this.layout, this.flag, options, theme, this.action, footerLambda, modifierLambda, padding, composer, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}
