/*
 * Lazily yields one ChildPageState for each table slot whose control byte is below 128, reading
 * the words array eight bytes per long, starting from the lowest byte. A slot's index is wordIndex
 * times 8 plus byteIndex, and the same index is used for both names and values. After each yield
 * the scan resumes from the saved word and byte position, so entries are produced only as far as
 * the sequence is consumed.
 */
package app.ui.dispatch

internal fun PackedTable.packedEntries(): Sequence<ChildPageState> {
    return sequence {
        emitEntries(this@packedEntries)
    }
}

private suspend fun SequenceScope<ChildPageState>.emitEntries(table: PackedTable) {
    val columns = table.columns
    val words = columns.words
    // The final word of words is never scanned, and an array with fewer than two words yields
    // nothing.
    val lastIndex = words.size - 2
    if (lastIndex < 0) return

    var wordIndex = 0
    var wordValue = 0L
    var byteIndex = 0
    var remainingBytes = 0
    var needsWordSearch = true

    while (true) {
        if (needsWordSearch) {
            var foundAscii = false
            while (!foundAscii) {
                wordValue = words[wordIndex]
                // skipped when every byte has its high bit set and its lowest bit clear
                if ((wordValue.inv() shl 7) and wordValue and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    byteIndex = 0
                    // Gives 8 for words before lastIndex and 7 at lastIndex, because the inverted
                    // difference is negative only when wordIndex equals lastIndex; for example,
                    // with lastIndex 3 and wordIndex 3, bytes 0 to 6 are scanned.
                    remainingBytes = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                    while (byteIndex < remainingBytes) {
                        if (wordValue and 0xFF < 128) {
                            foundAscii = true
                            break
                        }
                        wordValue = wordValue shr 8
                        byteIndex++
                    }
                    if (foundAscii) break
                    if (remainingBytes != 8) return
                }
                if (wordIndex == lastIndex) return
                wordIndex++
            }
        }

        // For example, word 2 and byte 3 map to entry 19.
        val entryIndex = (wordIndex shl 3) + byteIndex
        yield(
            ChildPageState(
                elementKey = 0,
                name = columns.names[entryIndex],
                value = columns.values[entryIndex],
            )
        )

        needsWordSearch = false
        while (true) {
            wordValue = wordValue shr 8
            byteIndex++
            if (byteIndex >= remainingBytes) {
                // Reaching the end of the last scanned word ends the sequence; otherwise the
                // search moves on to the next word.
                if (remainingBytes != 8 || wordIndex == lastIndex) {
                    return
                }
                wordIndex++
                needsWordSearch = true
                break
            }
            if ((wordValue and 0xFF) < 128) {
                break
            }
        }
    }
}
