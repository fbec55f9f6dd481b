package app.customize

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss

/** Closes what [navigator]'s slot shows (kind 0, the only kind built). */
class SuggestionService(private val navigator: SlotNavigation<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        require(kind == 0) { "Unknown kind $kind" }
        navigator.dismiss()
    }
}
