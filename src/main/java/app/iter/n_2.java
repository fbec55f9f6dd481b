/*
 * Trie node iterator whose mode, fixed at construction, decides whether next() yields entries,
 * keys or values. Each call consumes one key-value pair by moving the index forward two slots.
 */
package app.iter;

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class n_2 extends TrieNodeBaseIterator {

    /**
     * Mode passed to the constructor; it never changes afterwards.
     */
    public final int E0;

    public n_2(int kind) {
        super();
        this.E0 = kind;
    }

    // E0 selects the element: 0 an entry, 1 the key, otherwise the value; the buffer holds keys and values in alternating slots.
    @Override
    public final Object next() {
        switch (E0) {
            case 0: {
                Object[] buffer = getBuffer();
                int index = getIndex();
                // For example, from index 4 the key is buffer[4], the value is buffer[5], and the
                // index moves to 6.
                setIndex(index + 2);
                return new MapEntry(buffer[index], buffer[index + 1]);
            }
            case 1: {
                Object[] buffer = getBuffer();
                int index = getIndex();
                setIndex(index + 2);
                return buffer[index];
            }
            default: {
                Object[] buffer = getBuffer();
                int index = getIndex();
                setIndex(index + 2);
                return buffer[index + 1];
            }
        }
    }
}
