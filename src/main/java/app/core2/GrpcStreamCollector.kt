package app.core2

import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import collectors.CollectorAdapter
import com.google.android.gms.internal.measurement.ApiCalls
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import com.squareup.wire.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import result.Failure
import tracking.ComposeErrors
import java.io.IOException

internal suspend fun collectGrpcStream(
    attestationInterceptor: FeedbackReporter,
    tag: String,
    retryPolicy: AuthInitUseCase?,
    block: suspend (Service) -> GrpcStreamingCall<Message<*, *>, *>,
    service: Service,
    context: CoroutineScope,
    request: Message<*, *>,
    data: FlowCollector<Any?>
) {
    attestationInterceptor.logEvent(ComposeErrors.eventName("grpc_", tag, "_start"))
    var call: GrpcStreamingCall<Message<*, *>, *>? = null
    return try {
        // This runs before the call is created, so its failures also go through the catch below.
        // A caller built without the sign-in use case goes ahead on the credentials it has.
        retryPolicy?.generateWithRetry(0, 3, 1000L)
        call = block(service)
        val (sendChannel, receiveChannel) = call.executeIn(context)
        // A call that fails at once cancels its request side: its failure is then read from the answers below.
        try { sendChannel.send(request) } catch (e: kotlinx.coroutines.CancellationException) { currentCoroutineContext().ensureActive() }
        // Closing the send side after the single request tells the server that no more requests
        // follow.
        sendChannel.close(null)
        receiveChannel.consumeAsFlow().collect(CollectorAdapter(data, 13))
    } catch (e: Exception) {
        ApiCalls.reportFailure(e, tag, attestationInterceptor)
        // Only GrpcException and IOException become a Failure emission. Other exceptions,
        // including cancellation, are reported and then rethrown.
        when (e) {
            is GrpcException, is IOException -> {
                data.emit(Failure("GROK gRPC error: ${e.message}", e))
            }

            else -> {
                throw e
            }
        }
    } finally {
        // The call is cancelled on every exit path. It stays null if the failure came before it
        // was created.
        call?.cancel()
    }
}
