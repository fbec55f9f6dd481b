package app.executors

/** The scheduler of the camera's timeouts. */
typealias CameraScheduler = java.util.concurrent.ScheduledExecutorService
