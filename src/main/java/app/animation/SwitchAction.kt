/*
 * Bundles one of several unrelated callbacks into a single no-argument function, and switchId
 * chooses which body runs. The four untyped fields are cast to different types in each branch, so
 * the caller must pair each id with arguments of the expected types, or a ClassCastException
 * follows. Ids 0 to 10 have their own branches, and any other id falls through to the app-launch
 * branch. Most branches return Unit, while the foreground-work branch returns null.
 */
package app.animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.impl.foreground.SystemForegroundService
import app.agent.AgentRequest
import app.agent.CopyRequest
import app.agent.FeedbackRequest
import app.agent.NoRequest
import app.agent.RatingFeedback
import app.agent.RetryRequest
import app.agent.ShareRequest
import app.agent.UnsupportedRequest
import app.feedback.AnalyticsEvent
import app.analytics.events.EventTracker
import app.channels.ChannelEntry
import app.chat.CopyAction
import app.chat.FeedbackAction
import app.chat.FeedbackKind
import app.chat.MessageItem
import app.chat.RetryAction
import app.chat.ShareAction
import app.foreground.ForegroundDispatcher
import app.host.UiHost
import app.launcher.AppLauncher
import app.layout.core.LayoutHandle
import app.logging.AppLog
import app.logging.LogMessage
import app.notes.NoteCard
import app.notes.Story
import app.sheet.PopupState
import app.sheet.SheetController
import app.sheet.SheetPosition
import app.ui.state.EmptyPayload
import app.ui.text.ActionResult
import app.util.CommonHelpers
import app.workcore.ForegroundNotice
import app.workcore.WorkLogger
import app.workprocessor.WorkProcessor
import app.workprocessor.WorkerHandle
import app.workutils.ForegroundUpdater
import app.workutils.WakeLockFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.UUID

/**
 * The parameter order is arg0, arg2, arg1, arg3, so positional callers pass the second and third
 * arguments in that swapped order.
 */
class SwitchAction(
    val arg0: Any?, val arg2: Any?, val arg1: Any?, val arg3: Any?, val switchId: Int
) :
    () -> Any? {

    /**
     * Builds the target-tracking action with switchId 0.
     */
    constructor(arg0: Any?, arg1: TargetTracker, arg2: Any?, arg3: AnimationConfig) :
        this(arg0, arg2, arg1, arg3, 0)

    override fun invoke(): Any? = when (switchId) {
        0 -> {
            val holder = arg1 as TargetTracker
            val initial = arg0
            val target = arg2
            // Compared with equals, so repeating the same pair does nothing. A changed pair
            // rebuilds the animation and marks the controller running, not finished and due for
            // restart.
            if (initial != holder.initialValue || target != holder.targetValue) {
                holder.initialValue = initial
                holder.targetValue = target
                holder.animation = TargetAnimation(arg3 as AnimationConfig, holder.converter, initial, target, null)
                holder.controller.running.value = true
                holder.finished = false
                holder.restartRequested = true
            }
            Unit
        }

        1 -> {
            val channelMap = arg0 as List<ChannelEntry>
            val channelToUpdate = arg2 as ChannelEntry
            // The entry must be in the list. Otherwise indexOf gives -1 and the assignment throws.
            // The input list is copied, so the callback receives a new list.
            val indexToUpdate = channelMap.indexOf(channelToUpdate)
            val updatedChannelMap = ArrayList(channelMap)
            updatedChannelMap[indexToUpdate] =
                channelToUpdate.copy(
                    content = (arg3 as MutableState<*>).value as String
                )
            (arg1 as (List<ChannelEntry>, Int) -> Any?).invoke(updatedChannelMap, indexToUpdate)
            Unit
        }

        2 -> {
            // Nothing happens while no story is selected.
            val storyToShow = (arg0 as MutableState<*>).value as Story?
            if (storyToShow != null) {
                (arg2 as (NoteCard, Story, LayoutHandle) -> Any?).invoke(
                    arg1 as NoteCard, storyToShow, arg3 as LayoutHandle
                )
            }
            Unit
        }

        3 -> {
            val updater = arg0 as ForegroundUpdater
            val uuid = arg2 as UUID
            val foregroundInfo = arg1 as ForegroundNotice
            val context = arg3 as Context
            val workSpecId = uuid.toString()
            val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
            // Moving work to the foreground is refused once its spec is gone or has reached a
            // finished state.
            if (workSpec == null || workSpec.state.isFinished()) {
                throw IllegalStateException(
                    "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                )
            }
            val processor = updater.processor
            // Under the processor lock, a still-enqueued handle moves into foregroundWork. The
            // wake lock is created and acquired only on the first such move, while it is null. The
            // foreground service is then started for that handle.
            synchronized(processor.lock) {
                WorkLogger.get().info(
                    WorkProcessor.TAG, "Moving WorkSpec ($workSpecId) to the foreground"
                )
                val workBatch = processor.enqueuedWork.remove(workSpecId) as WorkerHandle?
                if (workBatch != null) {
                    if (processor.foregroundLock == null) {
                        processor.foregroundLock = WakeLockFactory.create(processor.appContext, "ProcessorForegroundLck")
                        processor.foregroundLock!!.acquire()
                    }
                    processor.foregroundWork[workSpecId] = workBatch
                    val startIntent = ForegroundDispatcher.startForegroundIntent(
                        processor.appContext,
                        CommonHelpers.generationKey(workBatch.workSpec),
                        foregroundInfo
                    )
                    processor.appContext.startForegroundService(startIntent)
                }
            }
            // This notify intent is sent whether or not an enqueued handle was found above. It
            // carries the notification, its id and type, and the work spec's id and generation.
            val key = CommonHelpers.generationKey(workSpec)
            val notifyIntent = Intent(context, SystemForegroundService::class.java)
            notifyIntent.action = "ACTION_NOTIFY"
            notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
            notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType)
            notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
            notifyIntent.putExtra("KEY_WORKSPEC_ID", key.workSpecId)
            notifyIntent.putExtra("KEY_GENERATION", key.generation)
            context.startService(notifyIntent)
            null
        }

        // arg0 always runs first. An empty payload then calls arg1, and any other payload passes
        // the result to arg3.
        4 -> {
            (arg0 as () -> Any?).invoke()
            val result = arg2 as ActionResult
            if (result.payload is EmptyPayload) {
                (arg1 as () -> Any?).invoke()
            } else {
                (arg3 as (ActionResult) -> Any?).invoke(result)
            }
            Unit
        }

        5 -> {
            (arg0 as EventTracker).track(AnalyticsEvent.HIGHLIGHTS_XPOST_TAPPED)
            // A status URL is built with arg2 as the account segment and arg1 as the status id,
            // then opened with a VIEW intent after the tap is tracked.
            val url = "https://x.com/" + (arg2 as String) + "/status/" + (arg1 as String)
            val intent = Intent(
                "android.intent.action.VIEW", Uri.parse(url)
            )
            (arg3 as Context).startActivity(intent)
            Unit
        }

        6 -> {
            val sheet = arg0 as SheetController
            // openSpec comes from arg2 and closeSpec from arg1, following the swapped field order.
            sheet.openSpec = arg2 as MotionSpec
            sheet.closeSpec = arg1 as MotionSpec
            sheet.settleSpec = arg3 as MotionSpec
            Unit
        }

        7 -> {
            val value = arg0 as SheetController
            val scope = arg2 as CoroutineScope
            // From Expanded, when a PartiallyExpanded anchor exists, the progress reset and
            // partial expand run as two concurrent coroutines. Otherwise the sheet hides and arg3
            // runs once that job completes, which includes cancellation.
            if ((value.dragState.currentValue as State<*>).value == SheetPosition.Expanded &&
                (value.dragState.anchors().positions as Map<*, *>).containsKey(SheetPosition.PartiallyExpanded)
            ) {
                scope.launch { (arg1 as ProgressAnimator).animateTo(0f) }
                scope.launch { value.partialExpand() }
            } else {
                scope.launch { value.hide() }
                    .invokeOnCompletion { (arg3 as () -> Any?).invoke() }
            }
            Unit
        }

        8 -> {
            CommonHelpers.performAction(
                arg0 as String,
                arg2 as String,
                arg1 as UiHost,
                arg3 as CoroutineScope
            )
            Unit
        }

        9 -> {
            // A supplied click handler takes priority. Without one, a visible popup is dismissed
            // in a coroutine, and the flag is set to false at once without waiting for the
            // dismissal.
            val onClick = arg0 as (() -> Any?)?
            if (onClick == null) {
                val popup = arg2 as PopupState
                when (popup.isVisible()) {
                    true -> {
                        (arg1 as CoroutineScope).launch { popup.dismiss() }
                        (arg3 as MutableState<Boolean>).value = false
                    }

                    else -> {}
                }
            } else {
                onClick.invoke()
            }
            Unit
        }

        10 -> {
            val agentMessagePart = arg0 as AgentRequest
            val onAction = arg3 as (Any) -> Any?
            val message = arg2 as MessageItem
            // Each request kind maps to one action on the message, and Share also carries arg1.
            // Only a RatingFeedback sends feedback, with DISLIKED for a negative rating and a null
            // kind for a positive one. Other feedback requests are ignored.
            when (agentMessagePart) {
                CopyRequest -> {
                    onAction(CopyAction(message))
                }
                RetryRequest -> {
                    onAction(RetryAction(message))
                }
                ShareRequest -> {
                    onAction(ShareAction(message, arg1 as String))
                }
                is FeedbackRequest -> {
                    val rating = agentMessagePart as? RatingFeedback
                    if (rating != null) {
                        onAction(
                            FeedbackAction(
                                message, if (!rating.isPositive()) FeedbackKind.DISLIKED else null
                            )
                        )
                    }
                }
                is UnsupportedRequest -> {
                    AppLog.warn("AgentMessage", null, null, LogMessage(6))
                }
                NoRequest -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        else -> {
            // Reached by any switchId outside 0 to 10. It launches the given package and
            // component, then calls arg3.
            val packageName = arg2 as String
            val component = arg1 as String
            AppLauncher.launch(arg0 as Context, packageName, component)
            (arg3 as () -> Any?).invoke()
            Unit
        }
    }
}
