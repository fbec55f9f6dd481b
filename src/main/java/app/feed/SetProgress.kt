package app.feed

/** Moves a video's playback position to [progress], the value its progress slider reports. */
data class SetProgress(val progress: Int)
