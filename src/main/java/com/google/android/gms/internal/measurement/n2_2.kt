package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.catch
import runtime.callComposable
import ui.icons.Icon
import ui.icons.IconImage

/**
 * One of the app's merged helper classes (its minified name). Written here: S, the app's icon
 * (ui.icons.IconImage), as a composable and as the decompiled callers call it.
 */
object n2_2 {
    @Composable
    @JvmStatic
    fun S(
        icon: Icon,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified,
        mirrorInRtl: Boolean = false,
    ) = IconImage(icon, contentDescription, modifier, tint, mirrorInRtl)

    /** The same, with [tint] as a packed colour. */
    @Composable
    @JvmStatic
    fun S(icon: Icon, contentDescription: String?, modifier: Modifier, tint: Long) =
        IconImage(icon, contentDescription, modifier, Color(tint.toULong()), false)

    /**
     * The decompiled form: [tint] as a packed colour; bit 2 of [defaults] set means no
     * modifier, bit 3 no tint, bit 4 no mirroring.
     */
    @JvmStatic
    fun S(
        icon: Icon,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        mirrorInRtl: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val m = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val t = if (defaults and 8 != 0) Color.Unspecified else Color(tint.toULong())
        val mirror = if (defaults and 16 != 0) false else mirrorInRtl
        callComposable(composer) { IconImage(icon, contentDescription, m, t, mirror) }
    }

    /**
     * One call to the back end, named [name] in analytics: with [authInit], stored credentials are
     * made sure of first (anonymous ones are created when none are stored; the calls that create
     * them pass null). The answer comes back as Success. Any error of the call (the back end's, the
     * network's, or one in making its request, such as a picked file that can't be read) is
     * reported to [reporter] and comes back as Failure; a cancellation is thrown.
     */
    @JvmStatic
    suspend fun <C, R> A0(
        client: C,
        authInit: auth.AuthInitUseCase?,
        reporter: app.feedback.FeedbackReporter,
        name: String,
        call: suspend (C) -> R,
    ): result.Result2<R> {
        reporter.trackEvent("grpc_" + name + "_start", null, null)
        return try {
            authInit?.generateWithRetry(0, 3, 1000L)
            result.Success(call(client))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            reporter.logWarning("grpc_" + name + " failed: " + e.message)
            result.Failure("GROK gRPC error: ${e.message}", e)
        }
    }

    /**
     * A streaming call to the back end, named [name] in analytics: stored credentials are made
     * sure of first ([authInit]), then [request] is sent on the call that [call] opens on [client]
     * (running in [scope]) and each answer comes as Success. A gRPC or I/O error is reported to
     * [reporter] and ends the flow with a Failure; the call is cancelled when collection ends.
     */
    @JvmStatic
    fun <C, Req : Any, Res : Any> B0(
        client: C,
        authInit: auth.AuthInitUseCase?,
        scope: kotlinx.coroutines.CoroutineScope,
        reporter: app.feedback.FeedbackReporter,
        name: String,
        request: Req,
        call: (C) -> com.squareup.wire.GrpcStreamingCall<Req, Res>,
    ): kotlinx.coroutines.flow.Flow<result.Result2<Res>> = kotlinx.coroutines.flow.flow<result.Result2<Res>> {
        reporter.trackEvent("grpc_" + name + "_start", null, null)
        authInit?.generateWithRetry(0, 3, 1000L)
        val streamingCall = call(client)
        try {
            val (requests, responses) = streamingCall.executeIn(scope)
            requests.send(request)
            requests.close()
            for (response in responses) emit(result.Success(response))
        } finally {
            streamingCall.cancel()
        }
    }.catch { e ->
        if (e !is com.squareup.wire.GrpcException && e !is java.io.IOException) throw e
        reporter.logWarning("grpc_" + name + " failed: " + e.message)
        emit(result.Failure("GROK gRPC error: ${e.message}", e))
    }

    /**
     * The same call with the RPC written against the client as receiver; [authInit] comes from a
     * provider untyped and, when not null, must be the use case.
     */
    @JvmStatic
    suspend fun <C, R> A0(
        client: C,
        authInit: Any?,
        reporter: app.feedback.FeedbackReporter,
        name: String,
        call: suspend C.() -> R,
    ): result.Result2<R> = A0(client, authInit as auth.AuthInitUseCase?, reporter, name) { c: C -> c.call() }

    /**
     * The app's button with a label font weight and letter spacing ([app.ui.buttonsize.AppButton]),
     * as the decompiled callers call it: bit i of [defaults] marks argument i as not given.
     */
    @JvmStatic
    fun R(
        modifier: androidx.compose.ui.Modifier?,
        label: String?,
        colors: G1_2?,
        size: app.ui.buttonsize.ErrorState?,
        icon: ui.icons.Icon?,
        containerColor: Long,
        border: graphics.BorderHelper?,
        contentDescription: String?,
        textStyle: Any?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long,
        enabled: Boolean,
        onClick: Function0<*>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        @Suppress("UNCHECKED_CAST")
        val click = (onClick ?: {}) as () -> Unit
        runtime.callComposable(composer) {
            app.ui.buttonsize.AppButton(
                modifier = if (given(0) && modifier != null) modifier else androidx.compose.ui.Modifier,
                label = if (given(1)) label else null,
                colors = if (given(2)) colors else null,
                size = if (given(3)) size else null,
                icon = if (given(4)) icon else null,
                containerColor = if (given(5)) containerColor else androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
                border = if (given(6)) border else null,
                contentDescription = if (given(7)) contentDescription else null,
                textStyle = if (given(8)) textStyle else null,
                fontWeight = if (given(9)) fontWeight else null,
                letterSpacing = if (given(10) && letterSpacing != 0L) app.sharedtransition.ui.TypographyValues.unpack(letterSpacing)
                    else androidx.compose.ui.unit.TextUnit.Unspecified,
                enabled = if (given(11)) enabled else true,
                onClick = click,
            )
        }
    }

    /**
     * The app's chip: a button with custom content and a label font weight and letter spacing
     * ([app.ui.buttonsize.AppContentButton]), as the decompiled callers call it.
     */
    @JvmStatic
    fun Q(
        onClick: Function0<*>?,
        modifier: androidx.compose.ui.Modifier?,
        colors: G1_2?,
        size: app.ui.buttonsize.ErrorState?,
        padding: androidx.compose.foundation.layout.PaddingValues?,
        enabled: Boolean,
        contentDescription: String?,
        textStyle: Any?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long,
        outline: androidx.compose.ui.graphics.Shape?,
        content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        @Suppress("UNCHECKED_CAST")
        val click = (onClick ?: {}) as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<androidx.compose.runtime.Composer, Int, Unit>
        runtime.callComposable(composer) {
            app.ui.buttonsize.AppContentButton(
                onClick = click,
                modifier = if (given(1) && modifier != null) modifier else androidx.compose.ui.Modifier,
                colors = if (given(2)) colors else null,
                size = if (given(3)) size else null,
                padding = if (given(4)) padding else null,
                enabled = if (given(5)) enabled else true,
                contentDescription = if (given(6)) contentDescription else null,
                textStyle = if (given(7)) textStyle else null,
                fontWeight = if (given(8)) fontWeight else null,
                letterSpacing = if (given(9) && letterSpacing != 0L) app.sharedtransition.ui.TypographyValues.unpack(letterSpacing)
                    else androidx.compose.ui.unit.TextUnit.Unspecified,
                outline = if (given(10)) outline else null,
                content = { body.invoke(androidx.compose.runtime.currentComposer, 0) },
            )
        }
    }

    /** DataStore<Preferences>.edit(transform): changes the stored preferences in one transaction. */
    @JvmStatic
    suspend fun t0(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
    ): androidx.datastore.preferences.core.Preferences =
        store.updateData { it.toMutablePreferences().apply { transform(this) } }

    /** The array's elements as a list backed by it (the standard library's `asList`). */
    @JvmStatic
    fun <T> b0(elements: Array<out T>): List<T> = elements.asList()
}
