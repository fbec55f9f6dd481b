package screens

import app.login.LoginRedirectSource

/** The login screen opened by a redirect, with where the redirect came from. */
data class RedirectConfig(val source: LoginRedirectSource)
