/*
 * Gives an activity a single root ComposeView. A later call only swaps the content on that same
 * view instead of adding another one.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.i0_2;

import com.google.android.gms.internal.measurement.G1_2;

import composable.ComposableLambda;

public abstract class ComposeHost {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    // Reuses the activity's existing ComposeView, or installs a new one and sets the view-tree owners.
    public static void setComposeContent(ComponentActivity activity, final ComposableLambda content) {
        // Only the first child of the android.R.id.content container is inspected. Any other view
        // type there is treated as absent and is replaced by a new ComposeView through
        // setContentView.
        View view = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (!(view instanceof ComposeView)) {
            view = null;
        }
        ComposeView existing = (ComposeView) view;
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(activity, null, 6);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = activity.getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so owners already present are
            // kept. All of them are in place before setContentView adds the new view.
            if (i0_2.c(decorView) == null) {
                i0_2.h(decorView, activity);
            }
            if (i0_2.d(decorView) == null) {
                i0_2.i(decorView, activity);
            }
            if (G1_2.w(decorView) == null) {
                G1_2.I(decorView, activity);
            }
            activity.setContentView(composeView, wrapContentParams);
        }
    }
}
