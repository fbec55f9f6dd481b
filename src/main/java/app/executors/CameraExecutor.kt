package app.executors

/** The executor the camera's work runs on. */
typealias CameraExecutor = java.util.concurrent.Executor
