/*
 * Successful UiDataResult wrapping data; ResultSerializer rejects null data when decoding.
 */
package app.data.result

data class UiSuccess(val data: Any?) : UiDataResult<Nothing>() {
    override fun toString(): String = "Success(data=$data)"
}
