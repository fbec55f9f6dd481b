/*
 * Mutable launcher slot, null until assigned, shared by LauncherCallback and Disposer.
 */
package app.ui;

import result.ResultLauncher;

public final class LauncherHolder {
    public ResultLauncher launcher;
}
