package app.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a redirect to the login screen came from, kept with a chat error that asks the user to
 * log in. No caller in the tree names a source yet, so it has no entries; an error without one
 * carries null.
 */
@Serializable
@SerialName("ai.x.navigation.LoginArgs.LoginRedirectSource")
enum class LoginRedirectSource
