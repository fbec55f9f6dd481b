/*
 * Failed DataResult holding an IllegalStateException, plus optional data defaulting to null.
 */
package app.data.result

data class ExceptionFailure(val error: IllegalStateException,
                            val data: Any? = null) : DataResult<Nothing>() {
    override fun toString(): String = "Failure(error=$error, data=$data)"
}
