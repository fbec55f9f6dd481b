/*
 * Captures every argument of renderMediaRow so the call can be repeated later through the
 * Function2 interface, with the Composer supplied at call time. invoke casts the Composer once,
 * recomputes two flag words from the stored ones, and forwards everything in constructor order,
 * including the unchanged defaults mask. The variant field is checked, but both branches make the
 * same renderMediaRow call.
 */
package app.media;

import app.models.ContentBlock;
import app.posts.PostList;
import app.rendering.ComposerImpl;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.compose2.ComposeRenderers;
import app.ui.modifier.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class ComposeSwitchLambda implements Function2 {

    public final int variant;
    public final PostList postList;
    public final ContentBlock contentBlock;
    public final Modifier modifier;
    public final float dimension;
    public final ActionRequirementUiState actionRequirementUiState;
    public final boolean selected;
    public final boolean enabled;
    public final ComposerImpl composerImpl;
    public final Function2 function2;
    public final Function3 function3;
    public final Function1 callback;
    public final Function1 secondaryCallback;
    public final Function6 function6;
    public final Function5 function5;
    /**
     * Only the first flag word gets its lowest bit forced before updateChangedFlags; changed1 goes
     * through unmodified. So changed 4 is sent as updateChangedFlags(5), while changed1 4 is sent
     * as updateChangedFlags(4).
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to renderMediaRow exactly as stored, with no flag update.
     */
    public final int defaults;

    /**
     * Arguments are stored as given, with no null checks. The trailing variant is kept, but it
     * does not change which renderer runs.
     */
    public ComposeSwitchLambda(PostList postList, ContentBlock contentBlock, Modifier modifier, float dimension, ActionRequirementUiState actionRequirementUiState, boolean selected, boolean enabled, ComposerImpl composerImpl, Function2 function2, Function3 function3, Function1 callback, Function1 secondaryCallback, Function6 function6, Function5 function5, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.postList = postList;
        this.contentBlock = contentBlock;
        this.modifier = modifier;
        this.dimension = dimension;
        this.actionRequirementUiState = actionRequirementUiState;
        this.selected = selected;
        this.enabled = enabled;
        this.composerImpl = composerImpl;
        this.function2 = function2;
        this.function3 = function3;
        this.callback = callback;
        this.secondaryCallback = secondaryCallback;
        this.function6 = function6;
        this.function5 = function5;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Cast before the switch, so a first argument that is not a Composer throws
        // ClassCastException whatever the variant.
        Composer composer = (Composer) composerObject;
        switch (this.variant) {
            case 0: {
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                int updatedChanged1 = ComposerUtils.updateChangedFlags(this.changed1);
                ComposeRenderers.renderMediaRow(this.postList, this.contentBlock, this.modifier, this.dimension, this.actionRequirementUiState, this.selected, this.enabled, this.composerImpl, this.function2, this.function3, this.callback, this.secondaryCallback, this.function6, this.function5, composer, updatedChanged, updatedChanged1, this.defaults);
                return Unit.INSTANCE;
            }
            // Reached for every variant other than 0, and repeats the case 0 call argument for
            // argument.
            default: {
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                int updatedChanged1 = ComposerUtils.updateChangedFlags(this.changed1);
                ComposeRenderers.renderMediaRow(this.postList, this.contentBlock, this.modifier, this.dimension, this.actionRequirementUiState, this.selected, this.enabled, this.composerImpl, this.function2, this.function3, this.callback, this.secondaryCallback, this.function6, this.function5, composer, updatedChanged, updatedChanged1, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
