/*
 * Captures a VideoPost, a Float, an enabled flag and two callbacks for ComponentsKt.HdMuteControl
 * so that a call supplying a Composer can re-run it with the same inputs. The constructor's last
 * argument, named surface, becomes mode, and both branches make the same call.
 */
package app.compose.wrappers;

import app.feed.VideoPost;
import app.imagine.ui2.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.k_2;
import androidx.compose.runtime.Composer;

public final class SliderLambda implements Function2 {

    // Fields
    public final int mode;
    public final VideoPost style;
    /**
     * Kept as a boxed Float, so it may be null, and it is passed to HdMuteControl without
     * unboxing.
     */
    public final Float value;
    public final boolean enabled;
    public final Function0 onFinished;
    public final Function1 onValueChange;
    public final int flags;

    // Constructor
    public SliderLambda(VideoPost style, Float value, boolean enabled, Function0 onFinished,
                        Function1 onValueChange, int flags, int surface) {
        this.mode = surface;
        this.style = style;
        this.value = value;
        this.enabled = enabled;
        this.onFinished = onFinished;
        this.onValueChange = onValueChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // onFinished and onValueChange are passed through as captured. The int goes out
                // with bit 0 set, so 12 becomes 13.
                ComponentsKt.HdMuteControl(style, value, enabled, onFinished,
                        onValueChange, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Any mode other than 0 lands here with an identical call.
                ComponentsKt.HdMuteControl(style, value, enabled, onFinished,
                        onValueChange, composer, k_2.z(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
