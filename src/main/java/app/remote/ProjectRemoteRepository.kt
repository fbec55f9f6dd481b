package app.remote

/** The chat's action controller, under the name the user graph's factory (kind 19) builds it by. */
typealias ProjectRemoteRepository = app.chat4.ConfigStore
