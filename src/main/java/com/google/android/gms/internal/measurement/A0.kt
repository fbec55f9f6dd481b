package com.google.android.gms.internal.measurement

/** [n2_2.A0] with the client as the call's receiver: runs [call] on this client and reports it as [name]. */
suspend fun <C, R> C.A0(
    authInit: auth.AuthInitUseCase?,
    reporter: app.feedback.FeedbackReporter,
    name: String,
    call: suspend C.() -> R,
): result.Result2<R> = n2_2.A0(this, authInit, reporter, name) { it.call() }
