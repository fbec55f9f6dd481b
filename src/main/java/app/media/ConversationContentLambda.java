/*
 * Stores the arguments of renderMediaItem and repeats that call when invoked with a Composer and a
 * changed value, returning Unit. It has no variant, so there is a single path: unbox the incoming
 * value, derive fresh flags from the stored ones, and forward the ten stored arguments in their
 * fixed order.
 */
package app.media;

import app.models.MediaContent;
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

public final class ConversationContentLambda implements Function2 {

    public final MediaContent mediaContent;
    public final ComposerImpl composerImpl;
    public final boolean selected;
    public final Function6 function6;
    public final Function5 function5;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function1 function1;
    public final Function3 function3;
    /**
     * Flag word captured with the other arguments. Its lowest bit is set on every invoke, so 0 is
     * sent as updateChangedFlags(1).
     */
    public final int changed;

    public ConversationContentLambda(MediaContent mediaContent, ComposerImpl composerImpl, boolean selected, Function6 function6, Function5 function5, Modifier modifier, String text, boolean enabled, Function1 function1, Function3 function3, int changed) {
        this.mediaContent = mediaContent;
        this.composerImpl = composerImpl;
        this.selected = selected;
        this.function6 = function6;
        this.function5 = function5;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.function1 = function1;
        this.function3 = function3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        ComposeRenderers.renderMediaItem(this.mediaContent, this.composerImpl, this.selected, this.function6, this.function5, this.modifier, this.text, this.enabled, this.function1, this.function3, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
