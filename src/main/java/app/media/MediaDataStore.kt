package app.media

/** The user's media containers under the name the graph gives them. */
typealias MediaDataStore = grok.media.GrokMediaContainerRepository
