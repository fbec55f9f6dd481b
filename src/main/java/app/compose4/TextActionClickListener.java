/*
 * Handles a menu item tap in one of two modes. Mode 0 passes the payload's value to a callback
 * held by the context object. Any other mode launches a TextClassification's intent as an activity
 * through a PendingIntent. Every path that completes returns true, and any throwable escapes
 * unchanged through rethrow.
 */
package app.compose4;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextActionClickListener implements MenuItem.OnMenuItemClickListener {

    public final Object context;
    public final Object payload;
    public final int mode;

    public TextActionClickListener(int mode, Object context, Object payload) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (this.mode) {
                case 0:
                    ((f4.d_2) this.context).d.invoke(((ActionRequirementUiState) this.payload).value);
                    return true;
                default:
                    TextClassification textClassification = (TextClassification) this.payload;
                    String text = textClassification.getText();
                    // The request code is the hash of the classified text, or 0 when the text is
                    // null, so the same text always yields the same request code.
                    PendingIntent activity = PendingIntent.getActivity((Context) this.context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API 34 the send carries ActivityOptions, and a cancelled intent is only
                    // logged. Below that, a CanceledException reaches the outer catch and is
                    // rethrown.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(androidx.media3.datasource.d_2.e(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e2) {
                            String str = "error sending pendingIntent: " + activity + " error: " + e2;
                            Log.e("TextActionClickListener", str, e2);
                        }
                    } else {
                        activity.send();
                    }
                    return true;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
