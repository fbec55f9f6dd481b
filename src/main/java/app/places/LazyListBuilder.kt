/*
 * Fills a Compose lazy list for one of several screens: the builder is passed wherever a
 * LazyListScope lambda is expected. When invoked, it adds one keyed item per list entry and
 * chooses the key function and the LazyItemContent mode from the variant number; variant 1 also
 * places a fixed description item first.
 */
package app.places

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import app.about.AboutItems
import app.common.KeySelectors
import app.lists.ListKeySelectors
import app.settings.SettingKeySelectors
import app.voice.VoiceKeySelectors

/** Adds one keyed item per entry of [items] to a lazy list; [variant] picks the key function and item content. */
class LazyListBuilder(
    private val items: List<Any?>,
    private val variant: Int,
    private val onItemSelected: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Any variant other than 0 to 3 falls into the last branch, so an unexpected value still
        // renders the items instead of failing.
        when (variant) {
            0 -> scope.items(items, key = KeySelectors(19)) { item ->
                LazyItemContent(item, 0, onItemSelected)
            }
            1 -> {
                // The description item has a constant key, which keeps its identity stable ahead
                // of the keyed setting items.
                scope.item(key = "description", content = AboutItems.description)
                scope.items(items, key = SettingKeySelectors(20)) { item ->
                    LazyItemContent(item, 1, onItemSelected)
                }
            }
            2 -> scope.items(items, key = ListKeySelectors(3)) { item ->
                LazyItemContent(item, 3, onItemSelected)
            }
            3 -> scope.items(items, key = VoiceKeySelectors(7)) { item ->
                LazyItemContent(item, 5, onItemSelected)
            }
            else -> scope.items(items, key = VoiceKeySelectors(8)) { item ->
                LazyItemContent(item, 6, onItemSelected)
            }
        }
    }
}
