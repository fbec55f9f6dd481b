/*
 * Kotlin AbstractIterator of File whose computeNext ends iteration through done() while the
 * ArrayDeque's head is null, and throws ClassCastException once any element is present.
 */
package filewalk;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.collections.AbstractIterator;
import kotlin.io.FileTreeWalk;

public final class FileTreeWalkIterator extends AbstractIterator<File> {

    public final ArrayDeque state = new ArrayDeque<>();

    public FileTreeWalkIterator(FileTreeWalk walk) {
        // Construction always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final void computeNext() {
        if (state.peek() != null) {
            throw new ClassCastException();
        }
        done();
    }
}
