package generation

/** The video workers' input cache, as the repository that fills it names it. */
typealias InputCache = caldaza.VideoGenerationWorkCache
