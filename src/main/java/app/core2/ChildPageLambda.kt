package app.core2

/** Supplies the sign-in headers of [source]'s current credentials to HTTP requests the app makes itself. */
class ChildPageLambda(val source: CredentialStore)
