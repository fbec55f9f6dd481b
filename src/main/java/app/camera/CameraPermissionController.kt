package app.camera

/** The user's camera permission controller, under the name the camera controller's provider gives it. */
typealias CameraPermissionController = app.ui.permissions.CameraPermissionHolder
