// Stand-in for com.google.android.gms.tasks.Task (Play services, not served): an asynchronous
// result that ends with a value, an exception or a cancellation.
package com.google.android.gms.tasks

abstract class Task<T> {
    abstract val isCanceled: Boolean
    abstract val exception: Exception?
    abstract val result: T
}
