package network.callbacks

import app.network.call.Q_2
import app.network.call.h_2
import app.network.call.r_2
import cb.e_2
import cb.j
import cb.t_2
import kotlin.KotlinNullPointerException
import retrofit2.HttpException
import wh.n_2

/**
 * Resumes [continuation] with the outcome of either a Retrofit call or a completed task.
 */
class ContinuationCallback(
    @JvmField val continuation: n_2<Any?>
) : h_2<Any?>, e_2<Any?> {

    override fun onResponse(call: bj.e_2<Any?>, response: Q_2<Any?>) {
        // A non-success status resumes with an HttpException carrying the whole response, so the
        // body is never delivered in that case.
        if (response.a.g()) {
            val body = response.b
            if (body == null) {
                val request = call.request()
                // The `!!` throws when the request carries no r_2 tag, so a null body with a
                // success status needs every request built with that tag.
                val invocation = r_2::class.java.cast(request.e[r_2::class.java])!!
                val service = invocation.a

                val method = invocation.c
                val e = KotlinNullPointerException(
                    "Response from " +
                    service.name +
                    '.' +
                    method.name +
                    " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: bj.e_2<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onComplete(task: j<Any?>) {
        val exception = task.g()
        // The exception is checked before the cancel flag, so a task with an exception resumes
        // with failure even when d is set.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if ((task as t_2).d) {
            // A cancelled task cancels the continuation
            continuation.w(null)
        } else {
            continuation.resumeWith(Result.success(task.h()))
        }
    }
}
