package caldaza

/** The user's graph as a video generation worker reaches it. */
interface VideoGenerationWorkerEntryPoint
