package app.sync

/** The tracker of local containers until the server knows them, under the name the graph gives it. */
typealias LocalToServerContainerTracker = app.media.like.TimedFetcher
