/*
 * Successful DataResult carrying a data value that may be null.
 */
package app.data.result

data class DataSuccess(val data: Any?) : DataResult<Nothing>() {
    override fun toString(): String = "Success(data=$data)"
}
