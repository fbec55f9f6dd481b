/*
 * Implements DisposableHandle for many unrelated targets, with kind choosing both the cast applied
 * to target and the teardown that runs. A kind that does not match the target's type fails with
 * ClassCastException when dispose is called, not at construction. Kinds above 8 and negative kinds
 * all release a DialogHandle.
 */
package app.ui;

import android.view.ActionMode;

import kotlin.Unit;

import runtime.DisposableHandle;

import widget.ListenerHolder;
import widget.MenuState;
import widget.SheetState;

import task.Cancellable;

import dismiss.DismissHolder;

import session.Session;

import coroutines.Job;

import actionmode.ActionModeHolder;

import dispatch.DispatchController;

import handle.Handle;

import resource.ResourceHandle;
import resource.StateHolder;

import result.ResultLauncher;

import callback.CallbackHolder;

import active.ActiveHandle;

import app.ui6.DialogHandle;

public final class Disposer implements DisposableHandle {
    public final int kind;
    public final Object target;

    public Disposer(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 unregisters the launcher held by a LauncherHolder. If that launcher
                    // was never set, disposing throws IllegalStateException instead of doing
                    // nothing, the same rule LauncherCallback applies.
                    ResultLauncher resultLauncher = ((LauncherHolder) this.target).launcher;
                    Unit unit;
                    if (resultLauncher != null) {
                        resultLauncher.unregister();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            case 1:
                ((ListenerHolder) this.target).listener = null;
                return;
            case 2:
                {
                    // The cancellable is both disabled and detached, so it stays inert even if
                    // another reference to it is kept.
                    SheetState target = (SheetState) this.target;
                    Cancellable cancellable = target.cancellable;
                    if (cancellable != null) {
                        cancellable.enabled = false;
                    }
                    target.cancellable = null;
                    return;
                }
            case 3:
                ((MenuState) this.target).dismissed = true;
                return;
            case 4:
                {
                    DismissHolder dismissHolder = (DismissHolder) this.target;
                    // The job is cancelled and cleared only when both a session and a job exist;
                    // the pending callback is cleared in every case.
                    Session session = dismissHolder.state.session;
                    if (session != null) {
                        Job job = session.job;
                        if (job != null) {
                            job.cancel(null);
                            session.job = null;
                        }
                    }
                    dismissHolder.pendingCallback = null;
                    return;
                }
            case 5:
                {
                    ActionModeHolder actionModeHolder = (ActionModeHolder) this.target;
                    DispatchController controller = actionModeHolder.controller;
                    // Any outstanding handle is cancelled and the controller reset before the
                    // action mode is finished, and the reference is then dropped so the holder
                    // does not keep a finished mode.
                    Handle handle = controller.handle;
                    if (handle != null) {
                        handle.cancel();
                    }
                    controller.reset();
                    ActionMode actionMode = actionModeHolder.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    actionModeHolder.actionMode = null;
                    return;
                }
            case 6:
                {
                    // Closes whatever ResourceHandle the state holds but leaves the state value
                    // unchanged, so a later read still sees the closed handle.
                    ResourceHandle resourceHandle = (ResourceHandle) ((StateHolder) this.target).state.getValue();
                    if (resourceHandle != null) {
                        resourceHandle.close();
                    }
                    return;
                }
            case 7:
                ((CallbackHolder) this.target).callback.invoke();
                return;
            case 8:
                ((ActiveHandle) this.target).release();
                return;
            default:
                ((DialogHandle) this.target).release();
                return;
        }
    }
}
