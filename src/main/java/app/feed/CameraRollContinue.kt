package app.feed

/** The camera roll gate's continue button: the feed then asks for access to the photos. */
object CameraRollContinue : CameraRollGateAction
