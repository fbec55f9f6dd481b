package app.ui.screen;

import zh.Q0_2;
import zh.j;

/**
 * Callbacks that ActionInvoker and BooleanActionCallback choose by their integer kind.
 */
public interface ScreenActions {
    void setExpanded(boolean z);

    void setLoading(boolean z);

    Q0_2 getState();

    j getEvents();

    void onClose();

    void onSubmit();

    void onRetry();

    void onDismiss();

    void onStart();

    void onStop();

}
