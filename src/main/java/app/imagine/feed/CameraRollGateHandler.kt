/*
 * Runs one camera roll gate action when invoked. Continuing logs an analytics event and emits a
 * CameraRollGateEvent carrying the photo asset effect on the owner's event channel. Picked photos
 * are logged and then uploaded through the owner. Opening the media library only starts the
 * library's open call.
 */
package app.imagine.feed

import image.args.ImageUploadConfig
import image.args.ImageUploadSource
import app.feed.CameraRollContinue
import app.feed.CameraRollGateAction
import app.feed.CameraRollGateEvent
import app.feed.OnPhotosPicked
import app.feed.OpenMediaLibrary
import app.feedback.AnalyticsEvent
import app.photos.CameraRollEffect
import auth.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles an action of the camera roll gate: continuing to the photo picker,
 * uploading a picked photo asset, or opening the media library.
 */
class CameraRollGateHandler(
    private val action: CameraRollGateAction,
    private val owner: ImageFeedComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            CameraRollContinue -> {
                owner.analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
                owner.eventChannel.emit(CameraRollGateEvent(CameraRollEffect.PhotoAsset))
            }
            is OnPhotosPicked -> {
                owner.analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
                // The second config argument is always true here, with no check of feature config
                // or preferences, and the source is the in-feed gallery.
                owner.uploadImages(action.imageUris, ImageUploadConfig(ImageUploadSource.IN_FEED_GALLERY, true, null))
            }
            OpenMediaLibrary -> {
                val mediaLibrary = owner.mediaLibrary
                // open() is launched in the media library's own scope, so this handler returns
                // without waiting for it, and that scope rather than the caller's governs its
                // life.
                mediaLibrary.scope.launch { mediaLibrary.open() }
            }
        }
    }
}
