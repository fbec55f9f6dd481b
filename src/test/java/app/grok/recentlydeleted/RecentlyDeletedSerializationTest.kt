/*
 * Checks the JSON form of the recently deleted screen's state. A visible menu sheet encodes with
 * its class name under "type" and the conversation id as a bare string, and it decodes back equal.
 * A stored item that lacks an isLoading key still decodes, and data with a null cursor reports
 * that nothing more can be loaded.
 */
package app.grok.recentlydeleted

import conversation.ConversationId
import history.ConversationHistoryItem
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RecentlyDeletedSerializationTest {
    @Test
    fun menuSheetStateIsTaggedByItsSerialNameAndTheIdIsPlain() {
        val state: MenuSheetState = MenuSheetVisible(ConversationId("c-1"))
        val text = Json.encodeToString(MenuSheetState.serializer(), state)
        assertEquals(
            """{"type":"ai.x.grom.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible","id":"c-1"}""",
            text,
        )
        assertEquals(state, Json.decodeFromString(MenuSheetState.serializer(), text))
    }

    @Test
    fun anItemWithoutIsLoadingDecodesAsNotLoading() {
        val data = Json.decodeFromString(
            RecentlyDeletedData.serializer(),
            """{"items":[{"historyItem":{"id":"c-2","title":"T","isPinned":false,"displayDate":null}}],"cursor":null}""",
        )
        assertEquals(listOf(Item(ConversationHistoryItem(ConversationId("c-2"), "T", false, null))), data.items)
        assertEquals(false, data.canLoadMore)
    }
}
