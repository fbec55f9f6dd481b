/*
 * Concrete iterator over a persistent hash map builder; it passes the builder and the trie path of
 * node iterators straight to its base class.
 */
package app.iter;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class i_2 extends PersistentHashMapBuilderBaseIterator {
    public i_2(PersistentHashMapBuilder builder, TrieNodeBaseIterator[] path) {
        super(builder, path);
    }
}
