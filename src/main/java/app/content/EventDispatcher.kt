/*
 * Turns single-argument callbacks into typed event dispatch: each instance pairs a callback with
 * an integer kind that picks one branch for every call. invoke casts the incoming value to the
 * type that branch expects, usually wraps it in an event object, and forwards it to the callback.
 * Most branches drop the callback's result and return Unit. Some return a helper's or the
 * callback's own result, kind 21 always throws, and the fallback branch rewrites a media
 * container. If the argument has the wrong type for the kind, the cast fails with
 * ClassCastException.
 */
package app.content

import android.content.Context

import androidx.media3.ui.compose.PlayerSurfaceKt

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

import kotlin.time.Instant

import app.chat4.MediaListEvent
import app.errors.Errors
import app.graphics.BorderHelper
import app.graphics.ColorConversions
import app.sharedtransition.ui.LocalContextKey
import app.model.ConversationId
import app.model.FileAttachment
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.userprofile.BirthDateChanged
import app.userprofile.FirstNameChanged
import app.userprofile.LastNameChanged
import app.settings.ToggleEnabled
import app.settings.ToggleSelected
import app.grok.models.OnPremiumUpsellClicked

/**
 * kind is fixed at construction, and any value outside 0–28 goes to the else branch instead of
 * failing.
 */
class EventDispatcher(val callback: (Any?) -> Any?, val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    when (kind) {
      0 -> callback(OnPinnedItemClicked(it as ConversationId))
      1 -> callback(OnPinnedItemMenuClicked(it as ConversationId))
      2 -> callback(PinnedItemTitleChanged(it as String))
      3 -> callback(OnItemClicked(it as ConversationId))
      4 -> callback(OnItemMenuClicked(it as ConversationId))
      5 -> callback(OnItemTitleChanged(it as String))
      6 -> callback(it as CompanionPreset)
      7 -> callback(OnMediaItemClicked(it as ListItem))
      8 -> callback(OnMediaItemLongClicked(it as ConversationId))
      // The single attachment is sent as a one-element list next to the literal 0.
      9 -> callback(MediaListEvent(0, listOf(it as FileAttachment)))
      10 -> callback(it as LocalContextKey)
      11 -> callback(it as LocalContextKey)
      12 -> callback(it as LocalContextKey)
      13 -> callback(it as LocalContextKey)
      14 -> callback(ToggleSelected(it as Boolean))
      15 -> callback(ToggleEnabled(it as Boolean))
      16 -> callback(it as Boolean)
      17 -> callback(it as Boolean)
      18 -> callback(BirthDateChanged(it as Instant))
      19 -> callback(FirstNameChanged(it as String))
      20 -> callback(LastNameChanged(it as String))
      // This kind never calls callback; it only throws the error built from the received value.
      21 -> throw Errors.unexpectedValue(it)
      // Kinds 22 and 24–27 hand the callback itself to a helper and return whatever that helper
      // returns.
      22 -> return PlayerSurfaceKt.a(callback, it as Context)
      23 -> callback(OnPremiumUpsellClicked(it as String))
      24 -> return SingleChoiceQuestionKt.f(it as String, callback)
      25 -> return LongTextQuestionKt.b(it as String, callback)
      26 -> return ShortTextQuestionKt.d(it as String, callback)
      27 -> return MediaPickerButtonKt.e(it as List<Nothing>, callback)
      // The int goes through ColorConversions.fromArgb before it is wrapped, and the callback's
      // result is returned.
      28 -> return callback(BorderHelper(ColorConversions.fromArgb(it as Int)))
      else -> {
        val container = it as GrokMediaContainer
        val items = container.items
        // A non-null result from the callback is appended after the first item is dropped
        if (items.isNotEmpty()) {
          // The callback must return a GrokImagePost or null, or this cast throws. For example,
          // items [a, b, c] with result r become [b, c, r]. Empty items or a null result give back
          // the original container unchanged.
          val updated = callback(container.currentItem()) as GrokImagePost?
          if (updated != null) {
            return container.copy(items = items.drop(1) + listOf(updated))
          }
        }
        return container
      }
    }
    // Only branches that call the callback for its side effect reach this point.
    return Unit
  }
}
