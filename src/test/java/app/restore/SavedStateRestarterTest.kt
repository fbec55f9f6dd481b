/*
 * Uses a SavedStateRegistry that records its providers in a map. The test checks that
 * SavedStateRestarter registers itself on construction. It also checks that each saveState()
 * returns every class name added so far.
 */
package app.restore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The classes to recreate are saved once each, in the order first added, under the registry's key. */
@RunWith(RobolectricTestRunner::class)
class SavedStateRestarterTest {
    @Test
    fun savesEachClassOnceInOrder() {
        val registered = LinkedHashMap<String, SavedStateProvider>()
        val registry = object : SavedStateRegistry {
            override fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
                registered[key] = provider
            }
        }
        val restarter = SavedStateRestarter(registry)
        // Registration happens in the constructor, under this key, with the restarter itself as
        // provider.
        assertSame(restarter, registered["androidx.savedstate.Restarter"])

        restarter.addClass("a.First")
        restarter.addClass("b.Second")
        // Adding a name again neither duplicates it nor moves it to the end.
        restarter.addClass("a.First")
        val first = restarter.saveState().getStringArrayList("classes_to_restore")
        restarter.addClass("c.Third")
        // A later save includes classes added after the earlier one.
        val second = restarter.saveState().getStringArrayList("classes_to_restore")

        assertEquals(listOf("a.First", "b.Second"), first)
        assertEquals(listOf("a.First", "b.Second", "c.Third"), second)
    }
}
