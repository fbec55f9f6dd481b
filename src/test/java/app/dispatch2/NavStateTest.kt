/*
 * Checks NavState's serializer through JSON: a layout container together with a list of item
 * containers that may hold nulls must round-trip, and JSON without the items field must be
 * rejected.
 */
package app.dispatch2

import com.arkivanov.essenty.statekeeper.SerializableContainer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NavStateTest {
    /**
     * Each container holds one String, so the test can tell the layout and the items apart after
     * decoding.
     */
    private fun container(value: String) = SerializableContainer().apply { set(value, String.serializer()) }

    @Test
    fun savedStateRoundTripsWithNullEntries() {
        val state = NavState(container("stack"), arrayListOf(container("first"), null))
        val json = Json.encodeToString(NavState.Companion.serializer(), state)
        // Decoding returns a broader type, so the result is cast back to NavState.
        val restored = Json.decodeFromString(NavState.Companion.serializer(), json) as NavState
        assertEquals("stack", restored.layout.consume(String.serializer()))
        assertEquals("first", (restored.items[0] as SerializableContainer).consume(String.serializer()))
        assertNull(restored.items[1])
    }

    @Test(expected = SerializationException::class)
    fun missingItemsIsRejected() {
        val json = Json.encodeToString(NavState.Companion.serializer(), NavState(container("stack"), arrayListOf<Any?>()))
        // Removing the empty items field leaves only the layout; the expected
        // SerializationException shows that items has no default value.
        Json.decodeFromString(NavState.Companion.serializer(), json.replace(",\"items\":[]", ""))
    }
}
