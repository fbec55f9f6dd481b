/*
 * Marks each entry of items as complete on tracker, then removes from the S_2 map every key except
 * the target entry's id. It acts only when cache.a.g() equals cache.d's value and either
 * owner.state.pending.peek() is null or the target is item. The map's a array packs eight control
 * bytes into each Long. A byte below 128 marks a used slot whose key and score sit at the same
 * index in b and c.
 */
package app.ui.compose3

import F3.S_2
import I3.K0_2
import androidx.compose.runtime.State
import app.navigation.BackStackEntry
import app.navigation.HelpCenterNavigator
import kotlinx.coroutines.CoroutineScope

class PruneUnusedEntriesJob(
    val cache: K0_2,
    val owner: HelpCenterNavigator,
    val item: BackStackEntry,
    val map: S_2,
    val items: State,
    val tracker: FlowCollector2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val current = cache.a.g()
        val target = cache.d
        if (current == target.value &&
            (owner.state.pending.peek() == null || target.value == item)
        ) {
            (items.value as List<BackStackEntry>).forEach { entryId -> tracker.state().complete(entryId) }

            // Removes every stored score whose key is not the id of the target entry.
            val table = map
            val controlBytes = table.a
            // Words 0 through size minus 2 are scanned, so an array of fewer than two words
            // removes nothing.
            val lastBlock = controlBytes.size - 2

            if (lastBlock >= 0) {
                var blockIndex = 0
                while (true) {
                    var availableSlots = controlBytes[blockIndex]
                    val emptyMask = availableSlots.inv() shl 7 and availableSlots and -9187201950435737472L

                    if (emptyMask != -9187201950435737472L) {
                        // For blockIndex below lastBlock the shifted term is 0, giving 8 slots. At
                        // lastBlock it is 1, giving 7, and the loop then stops.
                        val bucketsInBlock = (8 - (blockIndex - lastBlock).inv().ushr(31))

                        for (slotIndex in 0 until bucketsInBlock) {
                            if (availableSlots and 255L < 128L) {
                                val entryIndex = (blockIndex shl 3) + slotIndex
                                val entryKey = table.b[entryIndex]
                                val currentScore = table.c[entryIndex]

                                if (entryKey != (target.value as BackStackEntry).id) {
                                    // Each removal decrements table.e and clears the key in b,
                                    // while the score in c stays.
                                    table.e--
                                    val mask = table.d
                                    val groupIndex = entryIndex shr 3
                                    // For example, entry 13 gives word 1 and shift 40, so byte 5
                                    // of that word becomes 254.
                                    val offset = (entryIndex and 7) shl 3
                                    val newControlByte = controlBytes[groupIndex] and (255L shl offset).inv() or (254L shl offset)

                                    controlBytes[groupIndex] = newControlByte
                                    controlBytes[((entryIndex - 7) and mask) + (mask and 7) shr 3] = newControlByte
                                    table.b[entryIndex] = null
                                }
                            }
                            availableSlots = availableSlots shr 8
                        }

                        if (bucketsInBlock != 8) {
                            break
                        }
                    }

                    if (blockIndex == lastBlock) {
                        break
                    }
                    blockIndex++
                }
            }
        }
    }
}
