package config

/** The signed-in user's id under the name the media parts use. */
typealias ConfigHolder = app.identity.ConfigHolder

/** The user id that video generation work carries. */
val ConfigHolder.userId: String get() = value
