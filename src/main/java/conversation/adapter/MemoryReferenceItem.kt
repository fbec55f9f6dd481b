package conversation.adapter

import androidx.annotation.Keep

/**
 * Reference to a conversation, built from [AddResponseResponse.memory_references].
 */
@Keep
public data class MemoryReferenceItem(
  /** ID of the referenced conversation. */
  public val conversationId: String,
  /** Summary of the referenced conversation, or null when blank. */
  public val summary: String?,
) {
  /**
   * This prints the name MemoryReference, not the class name.
   */
  override fun toString(): String =
    "MemoryReference(conversationId=$conversationId, summary=$summary)"
}
