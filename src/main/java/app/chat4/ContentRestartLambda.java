/*
 * Stores every argument of one composable call so Compose can replay that call when its recompose
 * scope restarts. The first constructor records media-column arguments and fixes kind at 2. The
 * second constructor records chat-content arguments and takes kind from its caller. Both
 * constructors fill the same loosely typed fields, so each field's real type depends on kind.
 * invoke treats its first argument as the Composer and only requires the second to be a non-null
 * Integer.
 */
package app.chat4;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat3.ChatHelpers;
import app.content.ContentState;
import app.media.CornerRadii;
import app.ui.compose2.ComposeRenderers;

// Calls a composable again with the arguments it was first given; kinds 0 and 1 re-invoke ChatContent, kind 2 renderMediaColumns.
public final class ContentRestartLambda implements Function2 {
    /**
     * Selects the branch in invoke; the media constructor always stores 2 here, which reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Holds PaddingValues for chat content and CornerRadii for media columns.
     */
    public final Object extra;
    /**
     * Holds an Od.v_2 for chat content and a ph.b_2 for media columns.
     */
    public final Object source;
    /**
     * Holds a Function2 for chat content and the content description String for media columns.
     */
    public final Object label;
    /**
     * Holds a Function1 for chat content and a Function5 for media columns.
     */
    public final Function callback;
    public final Modifier modifier;
    public final Function1 action;
    /**
     * Changed-flags mask of the original call; invoke sets bit 0 in it before passing it on.
     */
    public final int changed;
    public final boolean flag;
    /**
     * Holds an of.q for chat content and a Function6 for media columns.
     */
    public final Object scope;
    /**
     * Holds a ConversationState for chat content and a ContentState for media columns.
     */
    public final Object state;
    /**
     * Holds a Function2 for chat content and a Function3 for media columns.
     */
    public final Function renderer;

    /**
     * Media-column shape. The argument order differs from the field order; for example,
     * cornerRadius is stored in extra and onClick in action.
     */
    public ContentRestartLambda(ph.b_2 source, ContentState content, boolean flag, Function6 scope, Function5 callback, CornerRadii cornerRadius, String contentDescription, Modifier modifier, Function1 onClick, Function3 renderer, int changed) {
        this.kind = 2;
        this.source = source;
        this.state = content;
        this.flag = flag;
        this.scope = scope;
        this.callback = callback;
        this.extra = cornerRadius;
        this.label = contentDescription;
        this.modifier = modifier;
        this.renderer = renderer;
        this.action = onClick;
        this.changed = changed;
    }

    /**
     * Chat-content shape. kind is stored as given: invoke sends 0 and 1 to ChatContent and any
     * other value to the media branch, whose casts expect the first constructor's types.
     */
    public ContentRestartLambda(Od.v_2 source, ConversationState content, boolean flag, of.q scope, Function1 action, PaddingValues paddingValues, Function2 label, Function2 renderer, Function1 callback, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = content;
        this.flag = flag;
        this.scope = scope;
        this.action = action;
        this.extra = paddingValues;
        this.label = label;
        this.renderer = renderer;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                // Setting bit 0 forces the replayed call to recompose before updateChangedFlags
                // adjusts the mask; for example, a stored 6 is passed in as 7.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                of.q appScope = (of.q) this.scope;
                Function1 callback = (Function1) this.callback;
                Modifier modifier = this.modifier;
                // Fields are passed in ChatContent's parameter order, which is not the order in
                // which they are declared.
                ChatHelpers.ChatContent((Od.v_2) this.source, (ConversationState) this.state, this.flag, appScope, this.action, (PaddingValues) this.extra, (Function2) this.label, (Function2) this.renderer, callback, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Same call as case 0, so kinds 0 and 1 behave the same.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                of.q appScope = (of.q) this.scope;
                Function1 callback = (Function1) this.callback;
                Modifier modifier = this.modifier;
                ChatHelpers.ChatContent((Od.v_2) this.source, (ConversationState) this.state, this.flag, appScope, this.action, (PaddingValues) this.extra, (Function2) this.label, (Function2) this.renderer, callback, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Casts each field back to the media-column type that the first constructor stored.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = (String) this.label;
                Function1 action = this.action;
                Function3 renderer = (Function3) this.renderer;
                ComposeRenderers.renderMediaColumns((ph.b_2) this.source, (ContentState) this.state, this.flag, (Function6) this.scope, (Function5) this.callback, (CornerRadii) this.extra, label, this.modifier, action, renderer, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
