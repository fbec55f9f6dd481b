package app.store

/** The media container store, as the like sync reads and writes it. */
typealias MediaContainerRepository = grok.media.GrokMediaContainerRepository
