package app.core2

/** The server's status of a user session; stored by name with the account. */
enum class SessionStatus {
    Unknown,
}
