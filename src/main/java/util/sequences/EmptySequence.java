package util.sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    /**
     * Both a and b ignore the count and return the shared instance, because any slice of an empty
     * sequence is still empty.
     */
    @Override // kotlin.sequences.DropTakeSequence
    public final Sequence a(int i) {
        return INSTANCE;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        return EmptyIterator.x;
    }

    @Override // kotlin.sequences.DropTakeSequence
    public final Sequence b(int i) {
        return INSTANCE;
    }
}
