/*
 * Checks the extension functions that read memory references and a memory update from an
 * AddResponseResponse. Blank text becomes null. A response without memory fields gives an empty
 * list and no update.
 */
package conversation.adapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellevo.AddResponseResponse
import pellevo.MemoryReference
import pellevo.MemoryReferences
import pellevo.MemoryV2OperationType
import pellevo.MemoryV2UpdateResult

class MemoryConvertersTest {
    @Test
    fun memoryReferencesAndUpdateComeFromTheResponse() {
        val response = AddResponseResponse(
            memory_references = MemoryReferences(listOf(MemoryReference("c1", "Trip to Rome"), MemoryReference("c2", "  "))),
            memory_v2_update_result = MemoryV2UpdateResult(
                operation_type = MemoryV2OperationType.MEMORY_V2_OPERATION_TYPE_EDIT,
                old_memory_substring = "likes tea",
                new_memory_substring = "",
            ),
        )
        // A title of only spaces ("  ") becomes a null title, while "Trip to Rome" is kept as
        // given.
        assertEquals(
            listOf(MemoryReferenceItem("c1", "Trip to Rome"), MemoryReferenceItem("c2", null)),
            response.toMemoryReferenceItems(),
        )
        // The edit operation maps to DorvoTraState.EDIT, and the empty new substring becomes null.
        assertEquals(ContentSlotHost("likes tea", null, DorvoTraState.EDIT, null), response.toMemoryUpdate())
    }

    @Test
    fun responseWithoutMemoryGivesNothing() {
        val response = AddResponseResponse()
        assertEquals(emptyList<MemoryReferenceItem>(), response.toMemoryReferenceItems())
        assertNull(response.toMemoryUpdate())
    }
}
