package app.permissions

/** The answer to a permission request: each permission asked for, and whether it is granted. */
data class Result2(val results: Map<Permission, Boolean>) {
    /** Whether every permission asked for is granted. */
    val granted: Boolean get() = results.values.all { it }

    /** [granted], under the name the download check reads. */
    val isGranted: Boolean get() = granted
}
