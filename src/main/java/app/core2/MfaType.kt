package app.core2

/** The kind of a second-factor device; auth maps the server's enum to these by position. */
enum class MfaType {
    Totp,
    WebAuthn,
}
