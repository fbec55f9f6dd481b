/*
 * Serializable pairing of an action name with its ActionInput payload.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class ActionRequest(
	val action: String,
	val action_input: ActionInput
)
