package upsell

/** Whether the user may change the mature-content setting (the settings row is shown only then). */
fun interface UpsellHandler {
    suspend fun isMatureContentAllowed(): Boolean
}
