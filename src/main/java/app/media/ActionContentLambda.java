/*
 * Holds the arguments of one of two composable renderers so the call can be repeated later as a
 * two-argument function that takes a Composer and a changed value. The variant field picks the
 * target: 0 calls renderSplitPanes, and any other value calls renderMediaGroup. Both calls get the
 * same nine stored arguments, the passed Composer and recomputed flags.
 */
package app.media;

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

public final class ActionContentLambda implements Function2 {

    /**
     * Set at construction and never changed. Only 0 is tested, so every other value falls through
     * to renderMediaGroup.
     */
    public final int variant;
    public final PostList postList;
    public final ComposerImpl composerImpl;
    public final Function6 function6;
    public final Function5 function5;
    public final CornerRadii cornerRadii;
    public final String text;
    public final Modifier modifier;
    public final Function1 function1;
    public final Function3 function3;
    /**
     * Changed-flags value captured at construction. invoke sets its lowest bit before use, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;

    public ActionContentLambda(PostList postList, ComposerImpl composerImpl, Function6 function6, Function5 function5, CornerRadii cornerRadii, String text, Modifier modifier, Function1 function1, Function3 function3, int changed, int variant) {
        this.variant = variant;
        this.postList = postList;
        this.composerImpl = composerImpl;
        this.function6 = function6;
        this.function5 = function5;
        this.cornerRadii = cornerRadii;
        this.text = text;
        this.modifier = modifier;
        this.function1 = function1;
        this.function3 = function3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeRenderers.renderSplitPanes(this.postList, this.composerImpl, this.function6, this.function5, this.cornerRadii, this.text, this.modifier, this.function1, this.function3, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeRenderers.renderMediaGroup(this.postList, this.composerImpl, this.function6, this.function5, this.cornerRadii, this.text, this.modifier, this.function1, this.function3, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
