package app.feed

/** The answer to a permission request: whether every asked permission was granted, for [request]. */
data class PermissionResult(val allGranted: Boolean, val request: ResultHolder)
