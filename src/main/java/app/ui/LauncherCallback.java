/*
 * Forwards each result input to the launcher in a shared LauncherHolder, read at call time, so a
 * launcher assigned after construction is used. With no launcher assigned, onResult throws
 * IllegalStateException.
 */
package app.ui;

import kotlin.Unit;

import result.ResultCallback;
import result.ResultLauncher;

public final class LauncherCallback extends ResultCallback {
    public final LauncherHolder launcherHolder;

    public LauncherCallback(LauncherHolder launcherHolder) {
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final void onResult(Object input) {
        ResultLauncher resultLauncher = this.launcherHolder.launcher;
        Unit unit = null;
        if (resultLauncher != null) {
            resultLauncher.launch(input);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
