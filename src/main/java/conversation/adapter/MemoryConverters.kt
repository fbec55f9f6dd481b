/*
 * Converts the memory data on an AddResponseResponse into plain values. Referenced conversations
 * become a list, and one memory change becomes an operation kind with an optional expiry date.
 * Blank strings become null in both.
 */
package conversation.adapter

import pellevo.AddResponseResponse
import pellevo.MemoryV2OperationType
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Medium date style in the JVM default locale.
 */
private val DATE_FORMAT = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

/** Convert memory references from [AddResponseResponse] to [MemoryReferenceItem]s. */
internal fun AddResponseResponse.toMemoryReferenceItems(): List<MemoryReferenceItem> {
  // A null at either level gives an empty list instead of null.
  return memory_references
    ?.references
    ?.map {
      MemoryReferenceItem(
        conversationId = it.conversation_id,
        summary = it.summary.takeIf { summary -> summary.isNotBlank() },
      )
    }
    .orEmpty()
}

/**
 * Returns null when the response carries no memory update.
 */
internal fun AddResponseResponse.toMemoryUpdate(): ContentSlotHost? {
  val update = memory_v2_update_result ?: return null
  val op =
    when (update.operation_type) {
      MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_ADD -> DorvoTraState.ADD
      MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_EDIT -> DorvoTraState.EDIT
      MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_DELETE -> DorvoTraState.DELETE
    }
  return ContentSlotHost(
    oldMemorySubstring = update.old_memory_substring.takeIf { it.isNotBlank() },
    newMemorySubstring = update.new_memory_substring.takeIf { it.isNotBlank() },
    operationType = op,
    expiresAt = update.expires_at_timestamp?.let { ts ->
      val instant = Instant.ofEpochSecond(ts.toLong())
      // Epoch seconds become a calendar date in the system time zone, so the same timestamp can
      // show different days in different zones.
      val date = instant.atZone(ZoneId.systemDefault()).toLocalDate()
      DATE_FORMAT.format(date)
    },
  )
}
