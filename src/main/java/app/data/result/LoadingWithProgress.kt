/*
 * Loading DataResult with optional partial data and optional progress value.
 */
package app.data.result

data class LoadingWithProgress(val data: Any? = null, val progress: Float? = null) : DataResult<Nothing>() {
    override fun toString(): String = "Loading(data=$data, progress=$progress)"
}
