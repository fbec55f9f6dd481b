package app.pdf

import ai.x.grom.R
import android.content.Context
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import java.io.IOException

/**
 * How the chat shows a failed answer: its texts and which action its error notice offers. A
 * used-up quota asks to upgrade, a refused sign-in to log in; a lost connection or an unavailable
 * back end can be retried.
 */
class PdfErrorClassifier(private val context: Context) {
    /** The notice's title: none, the message says it all. */
    fun title(error: Throwable): String? = null

    fun message(error: Throwable): String = context.getString(R.string.error_generic)

    fun iconRes(error: Throwable): Int? = null

    fun requiresUpgrade(error: Throwable): Boolean = status(error) == GrpcStatus.RESOURCE_EXHAUSTED

    fun requiresLogin(error: Throwable): Boolean = status(error) == GrpcStatus.UNAUTHENTICATED

    /** A gRPC failure (itself an IOException) by its status; any other I/O failure can be retried. */
    fun isRetryable(error: Throwable): Boolean = when (error) {
        is GrpcException -> error.grpcStatus == GrpcStatus.UNAVAILABLE || error.grpcStatus == GrpcStatus.DEADLINE_EXCEEDED
        else -> error is IOException
    }

    private fun status(error: Throwable): GrpcStatus? = (error as? GrpcException)?.grpcStatus
}
