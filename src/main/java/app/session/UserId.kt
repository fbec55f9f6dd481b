package app.session

/** The signed-in user's id, under the name the credential factories use. */
typealias UserId = app.identity.ConfigHolder
