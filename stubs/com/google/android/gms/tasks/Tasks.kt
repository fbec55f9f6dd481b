// Stand-in for com.google.android.gms.tasks.Tasks (Play services, not served): tasks that are already complete.
package com.google.android.gms.tasks

/**
 * Unlike Play services' Tasks, this stub has no call, await or whenAll; it only makes already
 * finished tasks.
 */
object Tasks {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = CompleteTask(value, null)

    @JvmStatic
    fun <T> forException(exception: Exception): Task<T> = CompleteTask(null, exception)

    private class CompleteTask<T>(private val value: T?, override val exception: Exception?) : Task<T>() {
        override val isCanceled: Boolean get() = false

        @Suppress("UNCHECKED_CAST")
        override val result: T
            get() = if (exception != null) throw RuntimeExecutionException(exception) else value as T
    }
}
