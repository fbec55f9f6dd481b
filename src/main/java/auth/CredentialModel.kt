package auth

import app.core2.Credentials

/** A signed-in account's stored session, as the sign-in code names it. */
typealias CredentialModel = Credentials

/** The account's user id. */
val CredentialModel.id: String get() = userId
