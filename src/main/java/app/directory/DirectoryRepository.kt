package app.directory

/** The chat's image message updater, under the name the user graph's factory (kind 20) builds it by. */
typealias DirectoryRepository = chat.ImageMessageUpdater
