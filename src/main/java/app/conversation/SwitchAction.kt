/*
 * Picks one small action by kind and casts first, second and third to the types that branch needs,
 * so a kind paired with values of other types fails with ClassCastException. The branches share no
 * state. Most return Unit, while others return what they build or call, such as a trace, a Task, a
 * Modifier, a message string, true or a moved Rect, and kind 13 returns null. Where a branch also
 * runs a callback or dismisses a menu, the order of those calls is fixed inside that branch.
 */
package app.conversation

import analytics.ComposeHelpers
import actions.ActionLabel
import actions.ItemAction
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import app.chat2.ChatState
import app.chat2.ChatViewModel
import app.chat2.SuggestionCompletion
import app.feed.ImagineTemplate
import app.feed.TextPrompt
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import auth.MfaError
import clipboard.copyToClipboard
import entries.ListEntry
import app.about.entity.Funding
import image.ImageDefaults
import image.ImageOptions
import image.ImageRequest
import image.ImageTarget
import image.RemoteImagePainter
import image.loadImage
import input.InputState
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import menu.MenuState
import popup.PopupAnchor
import popup.anchorOffset
import posts.PostId
import prompt.PromptController
import prompt.PromptState
import scroll.ScrollAnimationState
import scroll.ScrollIntoViewNode
import scroll.ScrollSpec
import selection.DefaultSelection
import selection.SelectionHandler
import suggestions.Suggestion
import tasks.Task
import tasks.TaskOwner
import toggle.ToggleState
import trace.ComposeTrace
import trace.SlotAnchor
import trace.SlotCursor
import trace.TraceFrame
import trace.TraceFrames
import trace.TraceSource

// Runs one of several actions, selected by [kind], on the three captured values.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
class SwitchAction(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val template = second as ImagineTemplate
        // The click is logged with the template's mode and prompt before the third callback runs,
        // so the event is recorded even if that callback throws.
        ComposeHelpers.logEvent(
          first as FeedbackReporter,
          AnalyticsEvent.IMAGE_TEMPLATE_CLICKED,
          "template_mode" to template.mode,
          "template_prompt" to template.prompt,
        )
        (third as () -> Any?).invoke()
        Unit
      }
      1 -> {
        val cursor = second as SlotCursor
        val anchor = first as SlotAnchor?
        if (anchor != null) {
          // Moves the cursor forward by the distance from its current group to the anchor's group,
          // so frames are collected from that group.
          cursor.advanceBy(cursor.anchorIndex(anchor) - cursor.currentGroup)
        }
        // The first group frame's line selects the caller frames, and the group frames follow them
        // in the built trace.
        val frames = TraceFrames.collect(cursor, null, cursor.currentGroup, null)
        val line = frames.firstOrNull()?.line
        var parentFrames = (third as TraceSource).framesFor(line)
        // The caller's last frame takes the line of the current group's first frame.
        if (line != null && parentFrames.isNotEmpty()) {
          val last = parentFrames.last()
          parentFrames = parentFrames.dropLast(1) + listOf(TraceFrame(last.key, null, line))
        }
        ComposeTrace(parentFrames + frames)
      }
      2 -> {
        val owner = first as TaskOwner
        // Builds a Task on the owner's dispatcher and passes second and third through unchanged.
        Task(owner.dispatcher, second as (Any?, Any?) -> Any?, third)
      }
      3 -> {
        (third as () -> Any?).invoke()
        (first as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(second as String)))
        Unit
      }
      // The target comes first among the captured values but last in the loadImage call.
      4 -> loadImage(second as ImageRequest, third as ImageOptions, first as ImageTarget)
      5 -> {
        val intrinsicSize = (first as RemoteImagePainter).state.value.painter?.intrinsicSize
        // Unknown, unspecified or infinite intrinsic sizes fall back to the placeholder size.
        if (
          intrinsicSize != null &&
          intrinsicSize.isSpecified &&
          intrinsicSize.width != Float.POSITIVE_INFINITY &&
          intrinsicSize.height != Float.POSITIVE_INFINITY
        ) {
          // For a 1000 by 600 px image in a box 500 px wide, scale is 0.5 and the modifier is 500
          // by 300 px converted to dp; narrower images keep scale 1.
          val width = intrinsicSize.width
          val height = intrinsicSize.height
          val constraints = (second as BoxWithConstraintsScope).constraints
          // Scale down to the available width, keeping the aspect ratio.
          val scale = if (width > constraints.maxWidth) constraints.maxWidth / width else 1.0f
          val density = third as Density
          with(density) { Modifier.size((width * scale).toDp(), (height * scale).toDp()) }
        } else {
          Modifier.size(ImageDefaults.PlaceholderSize)
        }
      }
      6 -> {
        val millis = (first as DatePickerState).selectedDateMillis
        // The callback gets an Instant only when a date is selected, and the third callback runs
        // either way.
        if (millis != null) {
          (second as (Instant) -> Any?).invoke(Instant.fromEpochMilliseconds(millis))
        }
        (third as () -> Any?).invoke()
        Unit
      }
      7 -> {
        val node = first as ScrollIntoViewNode
        val queue = node.requests
        // Resume every pending request whose bounds are already fully visible.
        while (queue.requests.isNotEmpty()) {
          // Requests are checked from the end of the list, and one with null bounds is resumed
          // too; the loop stops at the first request whose known bounds are not fully visible.
          val bounds = queue.requests.last().currentBounds()
          if (bounds != null && !node.isMaxVisible(bounds)) {
            break
          }
          queue.requests.removeAt(queue.requests.size - 1).continuation.resume(Unit)
        }
        // Tracking of the focused child stops once its bounds fit fully in view, before the scroll
        // delta is computed.
        if (node.trackingFocusedChild) {
          val bounds = node.focusedChildBounds()
          if (bounds != null && node.isMaxVisible(bounds)) {
            node.trackingFocusedChild = false
          }
        }
        (second as ScrollAnimationState).value = node.calculateScrollDelta(third as ScrollSpec)
        Unit
      }
      8 -> {
        val list = first as List<*>
        (third as (Any?, Any?) -> Any?).invoke(list, list.indexOf(second as ListEntry))
        Unit
      }
      9 -> {
        // Copies the suggestion's text under a fixed label, using the given clipboard and scope.
        copyToClipboard("copy-grok-suggestion", (first as Suggestion).text, second as Clipboard, third as CoroutineScope)
        Unit
      }
      10 -> {
        val callback = first as ((ItemAction, ActionLabel) -> Any?)?
        if (callback != null) {
          callback(second as ItemAction, ActionLabel(third as String))
        }
        Unit
      }
      11 -> {
        val uriHandler = third as UriHandler
        val callback = first as ((Funding) -> Any?)?
        val funding = second as Funding
        // A supplied callback takes precedence. Only without one is the URL opened, and a failure
        // to open it is printed rather than thrown.
        if (callback != null) {
          callback(funding)
        } else {
          try {
            uriHandler.openUri(funding.url)
          } catch (e: Throwable) {
            println("Failed to open funding url: ${funding.url} // ${e.message}")
          }
        }
        Unit
      }
      12 -> {
        // With the suggestion panel open the third callback runs; otherwise the chat is moved to
        // Idle.
        if ((second as MutableState<SuggestionCompletion.Open>).value.panel.isOpen) {
          (third as () -> Any?).invoke()
        } else {
          (first as ChatViewModel).dispatch(ChatState.Idle)
        }
        Unit
      }
      13 -> {
        val updater = first as WorkProgressUpdater
        val id = second as UUID
        val workSpecId = id.toString()
        val data = third as Data
        Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $id ($data)")
        val database = updater.mWorkDatabase
        // The state check and the progress insert share one transaction: setTransactionSuccessful
        // is reached only without an exception, and endTransaction in finally then commits or
        // rolls back.
        database.beginTransaction()
        try {
          // A missing work spec is an error, which the catch below logs and rethrows.
          val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
            ?: throw IllegalStateException(
              "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
            )
          // Progress is stored only for running work; in any other state a warning is logged and
          // the database is left unchanged.
          if (workSpec.state == WorkInfo.State.RUNNING) {
            database.workProgressDao().insert(WorkProgress(workSpecId, data))
          } else {
            Logger.get().warning(
              WorkProgressUpdater.TAG,
              "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
            )
          }
          database.setTransactionSuccessful()
        } catch (e: Throwable) {
          Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", e)
          throw e
        } finally {
          database.endTransaction()
        }
        null
      }
      14 -> {
        val millis = (second as DatePickerState).selectedDateMillis
        var date: LocalDate? = null
        if (millis != null) {
          // 86400000 is the number of milliseconds in a day, so 172800000 ms becomes epoch day 2,
          // which is 1970-01-03.
          date = LocalDate.fromEpochDays((millis / 86400000L).toInt())
        }
        (first as (LocalDate) -> Any?).invoke(date ?: third as LocalDate)
        Unit
      }
      // Kinds 15 and 16 reset the flag before calling first with second.
      15 -> {
        (third as MutableState<Boolean>).value = false
        (first as (Any?) -> Any?).invoke(second)
        Unit
      }
      16 -> {
        (third as MutableState<Boolean>).value = false
        (first as (Any?) -> Any?).invoke(second)
        Unit
      }
      // Kinds 17, 23 and 24 only build message strings from the captured values.
      17 -> "Build download manager request failed: file: ${first as Uri}, name: ${second as String}, mime: ${third as String}"
      18 -> {
        val controller = first as PromptController
        controller.dismiss()
        val url = (second as MutableState<PromptState>).value.actionUrl
        // The action URL is opened only when it is non-null and not blank.
        if (url != null && !url.isBlank()) {
          (third as UriHandler).openUri(url)
        } else {
          controller.dismiss()
        }
        Unit
      }
      // Passes the state's current int to the callback, then runs third.
      19 -> {
        (first as (Int) -> Any?).invoke((second as MutableIntState).intValue)
        (third as () -> Any?).invoke()
        Unit
      }
      20 -> AppIdentityInjector.c(first as String, second as String, third as Application)
      21 -> AppIdentityInjector.b(first as String, second as AppIdentityInjector, third as Application)
      22 -> ConversationKebabKt.g(first as (Any?) -> Any?, second as HeaderMenuItem, third as (Any?) -> Any?)
      23 -> "Failed to extract result from WorkInfo for parentPostId=${(first as PostId).value}" +
        ", workState=${(second as WorkInfo).state}, workUuid=${third as String}" +
        ". This can happen if work was cancelled or failed before setting output data."
      24 -> "Failed to verify MFA code for session: ${second as String} - ${third as MfaError}"
      25 -> {
        // The input text is trimmed before it is passed on, and the menu is dismissed after the
        // callback returns.
        val text = (second as InputState).snapshot().text.toString().trim()
        (first as (String) -> Any?).invoke(text)
        (third as MenuState).dismiss()
        Unit
      }
      // Wraps second in a TextPrompt for the callback, then dismisses the menu.
      26 -> {
        (first as (TextPrompt) -> Any?).invoke(TextPrompt(second as String))
        (third as MenuState).dismiss()
        Unit
      }
      27 -> {
        // Expansion is launched on the scope only when the first sheet state accepts Expanded, and
        // the branch returns true in both cases.
        if ((first as SheetState).anchoredDraggableState.confirmValueChange(SheetValue.Expanded)) {
          val sheetState = third as SheetState
          (second as CoroutineScope).launch { sheetState.expand() }
        }
        true
      }
      28 -> {
        // The anchor offset is converted to pixels with the given density; translate returns a
        // moved copy and leaves the stored Rect unchanged.
        val offset = anchorOffset(first as PopupAnchor)
        val density = second as Density
        val x = with(density) { offset.x.toPx() }
        val y = with(density) { offset.y.toPx() }
        (third as MutableState<Rect>).value.translate(Offset(x, y))
      }
      else -> {
        val enabled = (first as ToggleState).isEnabled
        val handler = second as SelectionHandler
        // An enabled toggle clears the selection with null and a disabled one selects
        // DefaultSelection; third runs afterwards.
        if (enabled) {
          handler.invoke(null)
        } else {
          handler.invoke(DefaultSelection)
        }
        (third as () -> Any?).invoke()
        Unit
      }
    }
  }
}
