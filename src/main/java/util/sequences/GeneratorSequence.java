package util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratorSequence implements Sequence {
    public final Function1 next;
    public final Function0 seed;

    public GeneratorSequence(Function0 seed, Function1 next) {
        this.seed = seed;
        this.next = next;
    }

    /**
     * Every call builds a fresh iterator tied to this sequence's seed and next functions.
     */
    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        // Same rule as the standard library's generator: the seed starts it, next gives each
        // following item from the one before, and the first null ends it.
        return new Iterator() {
            private Object item;
            private int state = -2;

            private void advance() {
                item = state == -2 ? seed.invoke() : next.invoke(item);
                state = item == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) advance();
                return state == 1;
            }

            @Override
            public Object next() {
                if (state < 0) advance();
                if (state == 0) throw new java.util.NoSuchElementException();
                Object result = item;
                state = -1;
                return result;
            }
        };
    }
}
