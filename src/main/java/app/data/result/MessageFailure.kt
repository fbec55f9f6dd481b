/*
 * Failed UiDataResult carrying an optional error message and optional data.
 */
package app.data.result

data class MessageFailure(val errorMessage: String? = null,
                          val data: Any? = null) : UiDataResult<Nothing>() {
    override fun toString(): String = "Failure(errorMessage=$errorMessage, data=$data)"
}
