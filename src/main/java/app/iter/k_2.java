/*
 * Concrete iterator over a persistent hash map rooted at the given trie node, walking it through
 * the supplied path of node iterators.
 */
package app.iter;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class k_2 extends PersistentHashMapBaseIterator {
    public k_2(TrieNode node, TrieNodeBaseIterator[] path) {
        super(node, path);
    }
}
