/*
 * Implements DisposableHandle for view and UI targets, with kind choosing the cast applied to
 * target and the teardown that runs. The whole switch sits in a try whose catch passes any
 * Throwable on unchanged. Callers therefore see the original exception, including a
 * ClassCastException when kind and target type disagree. Kinds above 10 and negative kinds dismiss
 * a ContentDialog.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.i0_2;

import media.MediaHolder;

import dialog.ContentDialog;
import dialog.LayoutListener;

import voice.VoiceSession;

import popup.ComposeDialog;
import popup.ComposePopup;

import scope.ResourceScope;

import connection.Session;

import overlay.Overlay;
import overlay.OverlayState;

import runtime.DisposableHandle;
import androidx.compose.runtime.MutableState;

public final class ViewDisposer implements DisposableHandle {
    public final int kind;
    public final Object target;

    public ViewDisposer(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void dispose() {
        try {
            switch (this.kind) {
                case 0:
                    ((BackCallback) this.target).remove();
                    return;
                case 1:
                    ((PredictiveBackCallback) this.target).remove();
                    return;
                case 2:
                    {
                        ComposeDialog dialog = (ComposeDialog) this.target;
                        // The dialog is dismissed before its composition is disposed, the same
                        // order the default branch uses for ContentDialog.
                        dialog.dismiss();
                        dialog.composeView.disposeComposition();
                        return;
                    }
                case 3:
                    {
                        ComposePopup popup = (ComposePopup) this.target;
                        popup.disposeComposition();
                        i0_2.h(popup, null);
                        // removeViewImmediate takes the popup out of the window synchronously,
                        // after its composition is disposed and i0_2.h has been called with null.
                        popup.windowManager.removeViewImmediate(popup);
                        return;
                    }
                case 4:
                    {
                        MutableState state = (MutableState) this.target;
                        // The session is closed first and the state then set to null, so later
                        // readers see no session rather than a closed one.
                        Session session = (Session) state.getValue();
                        if (session != null) {
                            session.close();
                        }
                        state.setValue(null);
                        return;
                    }
                case 5:
                    ((ResourceScope) this.target).close();
                    return;
                case 6:
                    ((MediaHolder) this.target).controller.setCallback(null);
                    return;
                case 7:
                    ((Overlay) this.target).hide();
                    return;
                case 8:
                    {
                        // All three voice callbacks are cleared, so the session no longer holds
                        // references to them.
                        VoiceSession voiceSession = (VoiceSession) this.target;
                        voiceSession.onStart = null;
                        voiceSession.onStop = null;
                        voiceSession.onError = null;
                        return;
                    }
                case 9:
                    {
                        OverlayState overlayState = (OverlayState) this.target;
                        overlayState.reset();
                        // Visibility is set to false after reset, so the visible state ends false
                        // whatever reset leaves there.
                        overlayState.visible.setValue(Boolean.FALSE);
                        return;
                    }
                case 10:
                    {
                        LayoutListener listener = (LayoutListener) this.target;
                        // The global layout listener is removed only while registered is true, and
                        // the flag is then cleared so a second dispose skips that step. The
                        // attach-state listener is removed every time.
                        boolean registered = listener.registered;
                        View anchor = listener.anchor;
                        if (registered) {
                            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                            listener.registered = false;
                        }
                        anchor.removeOnAttachStateChangeListener(listener);
                        return;
                    }
                default:
                    {
                        ContentDialog dialog = (ContentDialog) this.target;
                        dialog.dismiss();
                        dialog.composeView.disposeComposition();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
