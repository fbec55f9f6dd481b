package network.callbacks

import retrofit2.Response
import retrofit2.Callback
import retrofit2.Invocation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.KotlinNullPointerException
import retrofit2.HttpException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the outcome of either a Retrofit call or a completed task.
 */
class ContinuationCallback(
    @JvmField val continuation: CancellableContinuation<Any?>
) : Callback<Any?>, OnCompleteListener<Any?> {

    override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
        // A non-success status resumes with an HttpException carrying the whole response, so the
        // body is never delivered in that case.
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val request = call.request()
                // The `!!` throws when the request carries no Invocation tag, so a null body with a
                // success status needs every request built with that tag.
                val invocation = Invocation::class.java.cast(request.tag(Invocation::class.java))!!
                val service = invocation.service()

                val method = invocation.method()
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

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The exception is checked before the cancel flag, so a task with an exception resumes
        // with failure even when it is cancelled.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            // A cancelled task cancels the continuation
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }
}
