/*
 * Delays calling a callback with a stored MediaContent until invoke, then returns Unit.
 */
package app.media;

import app.models.MediaContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionalCallbackAction implements Function0 {

    /**
     * Only 0 is tested; any other value takes the direct call.
     */
    public final int variant;
    public final Function1 callback;
    public final MediaContent mediaContent;

    public OptionalCallbackAction(Function1 callback, MediaContent mediaContent, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.mediaContent = mediaContent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 function1 = this.callback;
                // Only variant 0 allows a null callback, by skipping the call. Every other variant
                // calls it directly, so it must be non-null there.
                if (function1 != null) {
                    function1.invoke(this.mediaContent);
                }
                return Unit.INSTANCE;
            }
            default:
                this.callback.invoke(this.mediaContent);
                return Unit.INSTANCE;
        }
    }
}
