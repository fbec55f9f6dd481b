package app.util3

/** Whether this address is on the app's asset host. */
fun String.containsBaseUrl(): Boolean = urls.containsBaseUrl(this)
