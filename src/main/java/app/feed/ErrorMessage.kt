/*
 * Upload status carrying an optional failure message, printed as Error(...).
 */
package app.feed

data class ErrorMessage(
  val message: String?,
) : LocalUploadStatus {
  override fun toString(): String {
    return "Error(message=$message)"
  }
}
