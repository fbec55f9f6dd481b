// Compose runtime's updateChangedFlags under a readable holder name.
package runtime

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = z4.k_2.updateChangedFlags(flags)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = z4.k_2.updateChangedFlags(flags)
}
