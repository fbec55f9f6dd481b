package app.overlay

/** The user graph's factory of the camera's frame processors, under the name the camera controller gives it. */
typealias FrameProcessorFactory = frames.FrameProcessorAssistedFactory
