/*
 * Wraps one deferred request for a RequestRunner's delegate as a Callable so it can run later, for
 * example on an executor. The result of call is whatever the delegate's fetch returns for the
 * stored request and bundle.
 */
package app.analytics.api;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int kind;
    public final ServiceRequest request;
    public final Bundle bundle;
    public final RequestRunner runner;

    public BundleCallable(RequestRunner requestRunner, ServiceRequest serviceRequest, Bundle bundle, int i) {
        this.kind = i;
        this.request = serviceRequest;
        this.bundle = bundle;
        // A null runner throws NullPointerException here, so no instance exists whose call would
        // hit a missing runner.
        Objects.requireNonNull(requestRunner);
        this.runner = requestRunner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every kind value takes the same path: prepare on the delegate, then fetch.
        switch (this.kind) {
            case 0:
                RequestRunner requestRunner = this.runner;
                requestRunner.delegate.prepare();
                return requestRunner.delegate.fetch(this.request, this.bundle);
            default:
                RequestRunner requestRunner2 = this.runner;
                requestRunner2.delegate.prepare();
                return requestRunner2.delegate.fetch(this.request, this.bundle);
        }
    }
}
