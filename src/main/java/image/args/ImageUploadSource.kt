package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Where in the app a picture to upload was picked.
@Serializable
@SerialName("ai.x.grom.image.args.ImageUploadSource")
enum class ImageUploadSource {
    UNKNOWN,
    NOTIFICATION,
    ONBOARDING,
    PLUS_BUTTON,
    IN_FEED_GALLERY,
    PHOTO_PICKER_ANIMATE_PHOTO,
    EDIT_IN_CHAT_EXPERIENCE,
    EDIT_IN_HOME_DOUBLE_TAP,
    EDIT_IN_HOME_RYN_POST;

    companion object
}
