// kotlinx.coroutines' Job key under a minified name.
package wh

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object q0 {
    /** Job.Key. */
    @JvmField
    val x: CoroutineContext.Key<Job> = Job
}
