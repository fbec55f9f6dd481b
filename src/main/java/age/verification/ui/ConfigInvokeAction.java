/*
 * Wraps a stored handler as a no-argument action that sends one constant event to it, chosen by
 * $id$: 0 sends an effect request, 1 a rate-limit event tagged video_gen_rate_limit, 2 a
 * photo-permission result, 3 a feedback permission event, and any other value an upgrade click.
 * The handler is held as a KFunction but cast to Function1 on every call, so it must accept
 * exactly one argument.
 */
package age.verification.ui;

import app.effect.EffectRequested;
import app.feed.OnPermissionEvent;
import app.feed.RateLimited;
import app.feed.UpgradeClicked;
import app.ui.permissions.FeedbackEvent;
import app.ui.permissions.OnPhotoPermissionResult;
import image.args.ImageUploadSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class ConfigInvokeAction implements Function0 {
    public final int $id$;
    public final KFunction $handler;

    public ConfigInvokeAction(KFunction kFunction, int i) {
        this.$id$ = i;
        this.$handler = kFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 passes a shared INSTANCE, and id 3 wraps the shared FeedbackEvent in a new
        // OnPermissionEvent; ids 1, 2 and the default build fresh event objects on each call.
        switch (this.$id$) {
            case 0:
                ((Function1) this.$handler).invoke(EffectRequested.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.$handler).invoke(new RateLimited("video_gen_rate_limit"));
                return Unit.INSTANCE;
            case 2:
                Function1 function1 = (Function1) this.$handler;
                ImageUploadSource.Companion companion = ImageUploadSource.Companion;
                function1.invoke(new OnPermissionEvent(new OnPhotoPermissionResult()));
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.$handler).invoke(new OnPermissionEvent(FeedbackEvent.INSTANCE));
                return Unit.INSTANCE;
            default:
                ((Function1) this.$handler).invoke(new UpgradeClicked());
                return Unit.INSTANCE;
        }
    }
}
