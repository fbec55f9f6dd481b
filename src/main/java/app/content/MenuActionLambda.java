/*
 * Captures the arguments for one of two composables, a menu action item or a voice panel, and
 * replays them when invoked with a Composer and a flag number. The first constructor sets kind 0
 * and the second sets kind 1. Both store their values in the same untyped fields, and invoke casts
 * each field back to the type its constructor put there. Because of this, a field means different
 * things per kind, and the casts in invoke must stay in step with the constructors.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.AudioLevel;
import app.controls.ActionHandler;
import app.controls.VisibilityState;
import app.runtime.tasks.ActivityContextHelper;
import androidx.compose.foundation.layout.PaddingValues;
import app.posts.PostList;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.session.SessionState;
import androidx.compose.ui.Modifier;
import app.voice.UserTiers;
import app.voice.VoiceComposables;
import app.voice.VoiceScope;

public final class MenuActionLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object callback;
    public final Object firstDependency;
    public final Object secondDependency;
    public final boolean enabled;
    public final Object onChange;
    public final Object model;
    public final Object viewModel;
    public final Object title;
    public final int flags;

    /**
     * Kind 0: the fields hold two PostLists, a PaddingValues in model, a Modifier in viewModel and
     * a String in title, in the shape MenuActionItem expects.
     */
    public MenuActionLambda(Function1 function1, PostList postList, PostList postList2, boolean z, Function1 function12, PaddingValues paddingValues, Modifier modifier, String titleStr, int i) {
        this.kind = 0;
        this.callback = function1;
        this.firstDependency = postList;
        this.secondDependency = postList2;
        this.enabled = z;
        this.onChange = function12;
        this.model = paddingValues;
        this.viewModel = modifier;
        this.title = titleStr;
        this.flags = i;
    }

    /**
     * Kind 1: the SessionState is stored in callback and the callback parameter in onChange, so
     * field names do not describe their contents for this kind. invoke reads them back in the same
     * crossed order.
     */
    public MenuActionLambda(SessionState sessionState, ActionHandler callback, UserTiers userTiers, VoiceScope scope, VisibilityState visibility, boolean z, ActionHandler stateHost, AudioLevel title, int i) {
        this.kind = 1;
        this.callback = sessionState;
        this.onChange = callback;
        this.firstDependency = userTiers;
        this.secondDependency = scope;
        this.model = visibility;
        this.enabled = z;
        this.viewModel = stateHost;
        this.title = title;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 is matched explicitly. Kind 1 reaches the voice panel through default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming number is unboxed and discarded. The composable instead gets the
                // stored flags with bit 0 set, passed through updateChangedFlags.
                int uQ1 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Modifier viewModel = (Modifier) this.viewModel;
                String titleStr = (String) this.title;
                ActivityContextHelper.MenuActionItem((Function1) this.callback, (PostList) this.firstDependency, (PostList) this.secondDependency, this.enabled, (Function1) this.onChange, (PaddingValues) this.model, viewModel, titleStr, composer, uQ1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int uQ2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ActionHandler viewModel2 = (ActionHandler) this.viewModel;
                AudioLevel title2 = (AudioLevel) this.title;
                VoiceComposables.VoicePanel((SessionState) this.callback, (ActionHandler) this.onChange, (UserTiers) this.firstDependency, (VoiceScope) this.secondDependency, (VisibilityState) this.model, this.enabled, viewModel2, title2, composer2, uQ2);
                return Unit.INSTANCE;
        }
    }
}
