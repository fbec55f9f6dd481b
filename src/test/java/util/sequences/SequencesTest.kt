/*
 * Tests GeneratorSequence, which yields its seed and then each value its next function returns
 * until that is null, and checks that EmptySequence.INSTANCE stays the same object when sliced.
 */
package util.sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class SequencesTest {
    @Test
    fun generatorRunsFromSeedUntilNullAndRestartsPerIterator() {
        @Suppress("UNCHECKED_CAST")
        val seq = GeneratorSequence({ 1 }, { n: Any? -> if ((n as Int) < 4) n * 2 else null }) as Sequence<Any?>
        assertEquals(listOf(1, 2, 4), seq.toList())
        // The same list a second time shows each iterator restarts from the seed.
        assertEquals(listOf(1, 2, 4), seq.toList())
        // A null seed yields nothing.
        assertEquals(emptyList<Any?>(), (GeneratorSequence({ null }, { it }) as Sequence<Any?>).toList())
    }

    @Test
    fun emptySequenceStaysEmptyWhenSliced() {
        @Suppress("UNCHECKED_CAST")
        val empty = EmptySequence.INSTANCE as Sequence<Any?>
        assertFalse(empty.iterator().hasNext())
        assertSame(EmptySequence.INSTANCE, empty.drop(3))
        assertSame(EmptySequence.INSTANCE, empty.take(2))
    }
}
