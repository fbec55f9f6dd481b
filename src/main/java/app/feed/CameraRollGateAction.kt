package app.feed

/** An action of the camera roll gate shown in the imagine feed (continue, picked photos, the library). */
interface CameraRollGateAction : FeedItem
