/*
 * Drives a predictive back gesture through N1_2 objects built from scope and onBack. Starting a
 * gesture calls o on any previous job and, only while enabled, creates a new one with true.
 * Progress events go to the job's channel. A completed press starts that channel, creating a job
 * with false if none exists, and a cancel calls o. The pending flag is true from a started gesture
 * until its press or cancel.
 */
package app.ui;

import back.BackEvent;
import back.OnBackCallback;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

import channel.ConversationChannel;

public final class PredictiveBackCallback extends OnBackCallback {
    /**
     * Read each time a new N1_2 is constructed, so it and scope take the values set at that
     * moment.
     */
    public Function2 onBack;
    public N1_2 job;
    public boolean pending;
    public CoroutineScope scope;

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        N1_2 current = this.job;
        // A job whose x is true is kept and reused for this press; otherwise o is called and a
        // fresh job is built below.
        if (current != null && !current.x) {
            current.o();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new N1_2(this.scope, false, this.onBack, this);
        }
        N1_2 launched = this.job;
        if (launched != null) {
            ((ConversationChannel) launched.Y).start(null);
        }
        N1_2 running = this.job;
        if (running != null) {
            running.x = false;
        }
        this.pending = false;
    }

    @Override
    public final void handleOnBackProgressed(BackEvent backEvent) {
        super.handleOnBackProgressed(backEvent);
        N1_2 current = this.job;
        if (current != null) {
            ((ConversationChannel) current.Y).progress(backEvent);
        }
    }

    @Override
    public final void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        N1_2 current = this.job;
        if (current != null) {
            current.o();
        }
        N1_2 running = this.job;
        if (running != null) {
            running.x = false;
        }
        this.pending = false;
    }

    @Override
    public final void handleOnBackStarted(BackEvent backEvent) {
        super.handleOnBackStarted(backEvent);
        N1_2 current = this.job;
        if (current != null) {
            current.o();
        }
        if (isEnabled()) {
            this.job = new N1_2(this.scope, true, this.onBack, this);
        }
        this.pending = true;
    }
}
