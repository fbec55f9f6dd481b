package auth

/** The ways of signing in with an account that go through a sign-in page. */
enum class AuthMethod {
    GOOGLE,
    SSO,
}
