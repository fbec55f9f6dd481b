/*
 * Stores the full argument list of a list composable so it can be replayed when its recompose
 * scope restarts. Both constructors write into the same loosely typed fields, so each field's real
 * type depends on kind. invoke treats its first argument as the Composer and requires the second
 * to be a non-null Integer. It then forces bit 0 of the changed mask, normalises both masks with
 * updateChangedFlags, and replays the call.
 */
package app.chat4;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat3.ChatHelpers;
import app.ui6.n5_2;
import app.ui6.o5_2;

// Calls a composable again with the arguments it was first given; kind 0 re-invokes ChatMessageList, any other kind n5_2.b.
public final class MessageListRestartLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int defaults;
    public final Object layout;
    public final PaddingValues padding;
    /**
     * Holds the ph.e_2 card list for kind 0 and an H4.j for kind 1.
     */
    public final Object title;
    /**
     * Holds the String key for kind 0 and an H4.j for kind 1.
     */
    public final Object items;
    public final Object cards;
    public final Object span;
    public final Object scope;
    public final Function2 content;
    /**
     * Holds the Function2 extra content for kind 0; for kind 1 it holds an H4.j, which the field
     * type requires to be a Function2.
     */
    public final Function2 extra;
    /**
     * Holds a Function1 handler for kind 0 and the o5_2 options for kind 1.
     */
    public final Object handler;
    public final boolean flag;
    /**
     * Holds a Function1 action for kind 0 and the app.ui7.B0_2 theme for kind 1.
     */
    public final Object action;
    public final Object modifier;

    /**
     * Kind 0 shape. cardList is stored in title and key in items, so these field names do not
     * match what they hold; invoke undoes this through its casts.
     */
    public MessageListRestartLambda(Od.v_2 layoutResolver, PaddingValues paddingValues, ph.e_2 cardList, String key, ph.i_2 cardItems, EntitySpan entitySpan, of.q appScope, Function1 handler, Function2 content, Function2 extraContent, Function1 action, boolean flag, Modifier layoutModifier, int changed, int defaults) {
        this.kind = 0;
        this.layout = layoutResolver;
        this.padding = paddingValues;
        this.title = cardList;
        this.items = key;
        this.cards = cardItems;
        this.span = entitySpan;
        this.scope = appScope;
        this.handler = handler;
        this.content = content;
        this.extra = extraContent;
        this.action = action;
        this.flag = flag;
        this.modifier = layoutModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 shape. options and theme go into handler and action, and every H4.j argument goes
     * into the field of the same name.
     */
    public MessageListRestartLambda(Function2 content, H4.j layout, H4.j items, H4.j title, H4.j cards, H4.j span, H4.j scope, boolean flag, o5_2 options, app.ui7.B0_2 theme, H4.j extra, H4.j modifier, PaddingValues padding, int changed, int defaults) {
        this.kind = 1;
        this.content = content;
        this.layout = layout;
        this.items = items;
        this.title = title;
        this.cards = cards;
        this.span = span;
        this.scope = scope;
        this.flag = flag;
        this.handler = options;
        this.action = theme;
        this.extra = extra;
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
                // ORing in 1 forces the replayed call to recompose; for example, a stored 2
                // becomes updateChangedFlags(3).
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The defaults mask is normalised unchanged, without adding a forced bit.
                int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                EntitySpan entitySpan = (EntitySpan) this.span;
                of.q appScope = (of.q) this.scope;
                boolean flag = this.flag;
                Modifier layoutModifier = (Modifier) this.modifier;
                ChatHelpers.ChatMessageList((Od.v_2) this.layout, this.padding, (ph.e_2) this.title, (String) this.items, (ph.i_2) this.cards, entitySpan, appScope, (Function1) this.handler, this.content, this.extra, (Function1) this.action, flag, layoutModifier, composer, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
            // Reached for kind 1 and for any other value that is not 0; it casts fields back to
            // the second constructor's types.
            default: {
                ((Integer) flags).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                o5_2 options = (o5_2) this.handler;
                app.ui7.B0_2 theme = (app.ui7.B0_2) this.action;
                H4.j extraLambda = (H4.j) this.extra;
                H4.j modifierLambda = (H4.j) this.modifier;
                PaddingValues paddingValues = this.padding;
                n5_2.b(this.content, (H4.j) this.layout, (H4.j) this.items, (H4.j) this.title, (H4.j) this.cards, (H4.j) this.span, (H4.j) this.scope, this.flag, options, theme, extraLambda, modifierLambda, paddingValues, composer, updatedChanged, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}
