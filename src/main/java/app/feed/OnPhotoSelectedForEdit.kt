/*
 * Input row event with an image URI, which toString passes through banish.
 */
package app.feed

data class OnPhotoSelectedForEdit(
  val imageUri: String,
) : InputRowEvent {
  override fun toString(): String {
    return "OnPhotoSelectedForEdit(imageUri=${imageUri.banish()})"
  }
}
