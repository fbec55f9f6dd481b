// kotlinx.coroutines.flow's SharingStarted strategies under a minified name.
package zh

import kotlinx.coroutines.flow.SharingStarted

object H0_2 {
    /** SharingStarted.Eagerly. */
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    /** SharingStarted.Lazily. */
    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}
