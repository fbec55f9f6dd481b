package app.feed

import app.photos.CameraRollEffect

/** What the feed asks its screen to do for the camera roll gate ([effect]). */
data class CameraRollGateEvent(val effect: CameraRollEffect) : FeedItem
