package com.google.android.gms.internal.measurement

import app.feedback.FeedbackReporter

/** The reporting of the app's back-end calls. */
object ApiCalls {
    /** Reports that the gRPC call [name] failed with [error], as a warning of [reporter]. */
    @JvmStatic
    fun reportFailure(error: Throwable, name: String, reporter: FeedbackReporter) {
        reporter.logWarning("grpc_" + name + " failed: " + error.message)
    }
}
