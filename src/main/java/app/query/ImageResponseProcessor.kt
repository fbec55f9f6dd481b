package app.query

/** The updater of a chat's image messages, under the name the image queries' handler gives it. */
typealias ImageResponseProcessor = chat.ImageMessageUpdater
