package conversation

import kotlinx.serialization.Serializable

/** A conversation's id as the back end gives it; travels as its plain string (see [IdSerializer]). */
@Serializable(with = IdSerializer::class)
data class ConversationId(val value: String)
