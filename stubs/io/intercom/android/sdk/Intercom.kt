// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.Intercom (not served here).
package io.intercom.android.sdk

/**
 * There is no Intercom messenger on this machine: [present] records which space the app asked
 * to show, so a caller (or a test) can see that support was opened.
 */
class Intercom private constructor() {
    private val presented = mutableListOf<IntercomSpace>()

    /** The spaces asked for, in order. */
    val presentedSpaces: List<IntercomSpace> get() = synchronized(presented) { presented.toList() }

    fun present(space: IntercomSpace) {
        synchronized(presented) { presented += space }
    }

    companion object {
        private val instance = Intercom()

        @JvmStatic
        fun client(): Intercom = instance
    }
}
