/*
 * Loading UiDataResult with optional data and progress, both null by default.
 */
package app.data.result

data class UiLoading(val data: Any? = null, val progress: Float? = null) : UiDataResult<Nothing>() {
    override fun toString(): String = "Loading(data=$data, progress=$progress)"
}
