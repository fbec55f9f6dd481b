/*
 * Checks trie iterators over a kotlinx persistent hash map. The suppressed errors let the file use
 * the library's internal PersistentHashMap class and its node. walk runs an iterator from the root
 * node with a given kind, and results are compared as sets because a hash trie does not keep
 * insertion order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.iter

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.persistentHashMapOf
import org.junit.Assert.assertEquals
import org.junit.Test

class TrieIteratorsTest {
    /**
     * Cast to the internal class so that its root node can be read.
     */
    private val map = persistentHashMapOf("a" to 1, "b" to 2, "c" to 3) as PersistentHashMap<String, Int>

    private fun walk(kind: Int): List<Any?> = k_2(map.node, Array(8) { n_2(kind) }).asSequence().toList()

    @Test
    fun kindsGiveEntriesKeysOrValues() {
        assertEquals(setOf("a", "b", "c"), walk(1).toSet())
        assertEquals(setOf(1, 2, 3), walk(2).toSet())
        assertEquals(mapOf("a" to 1, "b" to 2, "c" to 3), walk(0).associate { (it as Map.Entry<*, *>).key to it.value })
    }

    @Test
    fun builderIteratorWalksTheBuildersEntries() {
        val builder = map.builder()
        builder["d"] = 4
        // The builder gets "d" while map itself stays as it was, so the four expected keys can
        // come only from the builder.
        val keys = i_2(builder, Array(8) { n_2(1) }).asSequence().toSet()
        assertEquals(setOf("a", "b", "c", "d"), keys)
    }
}
