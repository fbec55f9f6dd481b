// kotlinx.coroutines' types and calls under the names the app's code gives them in this package.
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias JobHandle = kotlinx.coroutines.Job

/** Suspends until [job] completes. */
suspend fun join(job: JobHandle) = job.join()
