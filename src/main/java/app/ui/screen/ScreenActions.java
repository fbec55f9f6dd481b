/*
 * Ten-member contract with two boolean setters, a state flow, an event flow and six parameterless
 * callbacks, which the adapters in this package call by integer kind.
 */
package app.ui.screen;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public interface ScreenActions {
    void setExpanded(boolean z);

    void setLoading(boolean z);

    StateFlow getState();

    Flow getEvents();

    void onClose();

    void onSubmit();

    void onRetry();

    void onDismiss();

    void onStart();

    void onStop();

}
