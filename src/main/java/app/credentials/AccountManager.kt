package app.credentials

/** The sign-in service that the auth use case creates credentials with, under the name the graph gives it. */
typealias AccountManager = auth.EntitySpan
