package app.chat4

import app.login.LoginRedirectSource
import kotlinx.serialization.Serializable

/**
 * Each text comes as a literal or a resource id; message is required.
 */
@Serializable
data class ErrorItem(
    val title: String? = null,
    val titleResId: Int? = null,
    val message: String,
    val messageResId: Int? = null,
    val parentResponseId: String,
    val action: RetryKind? = null,
    val loginRedirectSource: LoginRedirectSource? = null,
    val iconRes: Int? = null,
) {
    /** A notice without a login redirect: its texts as resources, the retry it offers and its icon. */
    constructor(
        title: String?,
        titleResId: Int,
        message: String,
        messageResId: Int,
        parentResponseId: String,
        action: RetryKind?,
        iconRes: Int,
    ) : this(title, titleResId, message, messageResId, parentResponseId, action, null, iconRes)
}
