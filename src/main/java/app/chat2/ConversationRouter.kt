package app.chat2

/**
 * Whether the user may send: true when signed in with a verified age, false when not signed in
 * (the sign-in overlay shows), null when the age is still unknown (age gating opens).
 */
fun interface ConversationRouter {
    suspend fun isAgeVerified(): Boolean?
}
