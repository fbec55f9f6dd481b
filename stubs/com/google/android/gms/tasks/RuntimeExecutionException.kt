// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Play services, not served): thrown when the result of a failed task is read.
package com.google.android.gms.tasks

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
