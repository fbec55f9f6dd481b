package deeplink

/** The sign-in page's answer: its code or error, the state it was sent, and a session cookie. */
data class LoginDeepLink(
    val code: String?,
    val state: String?,
    val error: String?,
    val sessionCookie: String?,
) : DeepLink
