package app.capture

/** Works on the frames the shared camera ([CameraController]) captures. */
interface FrameProcessor
