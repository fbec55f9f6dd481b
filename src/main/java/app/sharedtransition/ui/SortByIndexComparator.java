/*
 * Orders items by an integer index, with kind choosing the item type: 0 reads
 * PromptSelection.index, 1 reads ChatRepository.index, and any other kind reads
 * EmptyState.entry.getIndex(). Both indexes go to O1.G and its result is returned; both items must
 * be of the kind's type, or the cast throws ClassCastException.
 */
package app.sharedtransition.ui;

import appscope.EmptyState;

import com.google.android.gms.internal.measurement.O1;

import java.util.Comparator;

public final class SortByIndexComparator implements Comparator {
    public final int kind;

    public SortByIndexComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return O1.G(((PromptSelection) first).index, ((PromptSelection) second).index);
            case 1:
                return O1.G(((ChatRepository) first).index, ((ChatRepository) second).index);
            default:
                return O1.G(((EmptyState) first).entry.getIndex(), ((EmptyState) second).entry.getIndex());
        }
    }
}
