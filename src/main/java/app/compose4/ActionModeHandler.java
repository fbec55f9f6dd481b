/*
 * Runs one of four actions, chosen by kind, against a shared ActionModeHolder. Kind 0 runs a
 * callback on the thread of the holder's view. Kinds 1 and 2 act on the holder's current
 * ActionMode. Any other kind closes the holder's channel subscribers and returns a new G2.b_2 over
 * the holder.
 */
package app.compose4;

import P5.F_2;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import z4.L_2;

public final class ActionModeHandler implements Function1 {

    public final ActionModeHolder owner;
    public final int kind;

    public ActionModeHandler(ActionModeHolder actionModeHolder, int i) {
        this.kind = i;
        this.owner = actionModeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) obj;
                ActionModeHolder actionModeHolder = this.owner;
                Handler handler = actionModeHolder.view.getHandler();
                // Runs the callback inline when the view's Handler uses the caller's Looper, and
                // posts it otherwise. With no Handler the test compares null to myLooper(), so a
                // thread without a Looper still runs the callback inline.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = actionModeHolder.view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new F_2(1, function0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode actionMode = this.owner.actionMode;
                // A null action mode makes kinds 1 and 2 do nothing.
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode actionMode2 = this.owner.actionMode;
                if (actionMode2 != null) {
                    Da.f_2.C(actionMode2);
                }
                return Unit.INSTANCE;
            default:
                L_2 flowCollector = (L_2) obj;
                this.owner.channel.closeSubscribers();
                return new G2.b_2(this.owner, 5);
        }
    }
}
