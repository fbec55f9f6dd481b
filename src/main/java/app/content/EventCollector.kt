/*
 * Routes emissions from many different flows to their consumers through one FlowCollector. The
 * integer kind is fixed at construction and picks a branch in emit. Each branch casts target and
 * the emitted value to the types that branch expects, so a kind paired with the wrong target or
 * value fails with ClassCastException. Kinds 5, 22 and 24 hand off to runAction, emitIndexed and
 * sendSafely. The collector keeps no state beyond its two constructor values, and every effect
 * lands on the target: a state flow, channel, controller or callback.
 */
package app.content

import actions.ActionRunner
import android.os.Build
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import camera.CameraScreenModel
import camera.PermissionStatus
import containers.WorkUuid
import conversation.ConversationRef
import app.conversation2.ActionDispatcher
import feed.PostCollection
import feed.PostList
import feedstate.PostCollectionHolder
import ui.focus.highlight.FocusHighlightNode
import gestures.TouchPosition
import app.support.MultiRoleHandler
import input.PromptInputState
import io.livekit.android.room.a_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.images.MediaLoader
import logging.LogLevel
import logging.Logger2
import app.dispatch4.LambdaDispatcher
import math.computeScrollOffset
import app.media.actions.MediaViewState
import app.connection.FeedConnectionManager
import overlay.OverlayController
import app.overlay.OverlayState
import paging.ListScrollInfo
import permissions.CameraPermissionState
import app.userprofile.DefaultUserProfileComponent
import profile.UserProfileUiState
import app.grok.recentlydeleted.RecentlyDeletedComponent
import recentlydeleted.RecentlyDeletedItems
import recentlydeleted.RecentlyDeletedUiState
import screen.ScreenContext
import screen.ScreenUtils
import scrolling.applyScrollDelta
import selection.Post
import selection.PostSelectionModel
import sinks.IndexedValueSink
import snackbar.SnackbarRequest
import stream.ChannelUpdateProducer
import stream.StreamState
import stream.StreamUpdate
import stream.UpdateProducer
import streamstate.StreamStateHolder
import subscription.TrackSubscriber
import toggles.ToggleListener
import tracks.TrackEvent
import tracks.TrackEventTask
import triggers.ConditionalTrigger
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import app.video.work.VideoGenerationWorkObserver
import workprogress.VideoGenerationProgress
import zoom.ZoomController

/** Flow collector whose behaviour is selected by [kind]; [target] is the object it acts on. */
class EventCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Builds a forwarding collector: kind 23 sends each emitted value on to this channel,
     * suspending until the channel accepts it.
     */
    constructor(channel: SendChannel<*>) : this(channel, 23)

    /**
     * Any kind outside 0 to 25, including negative ones, falls to the last branch and writes a
     * StreamState into a StreamStateHolder.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val request = value as ItemRequest
                val component = this.target as ConversationComponent
                // The check runs in a new coroutine in the component's scope, so emit returns
                // without waiting for it to finish.
                component.scope.launch(block = StoragePermissionCheck(component, request))
            }
            1 -> {
                val pair = value as Pair<*, *>
                val obj1 = (pair.first as Number).toFloat()
                val obj2 = (pair.second as Number).toFloat()
                (this.target as FocusHighlightNode).onValueChange?.invoke(obj1, obj2)
            }
            2 -> {
                val b3 = value as Boolean
                (this.target as ToggleListener).onToggle.invoke(b3)
            }
            3 -> {
                val a = value as OverlayState
                val controller = this.target as OverlayController
                // update may run the lambda again if the state changes concurrently; only the four
                // overlay fields are replaced and the rest of the current state is kept.
                controller.uiState.update {
                    it.copy(
                        anchor = a.anchor,
                        bounds = a.bounds,
                        offset = a.offset,
                        content = a.content
                    )
                }
            }
            4 -> {
                val state = value as RecentlyDeletedItems
                val loader = this.target as RecentlyDeletedComponent
                loader.uiState.value = RecentlyDeletedUiState(state)
            }
            5 -> runAction(value as SnackbarRequest)
            6 -> {
                val profileData = value as UserProfileData
                // Profile data that is not logged-in data leaves the editable state unchanged.
                if (profileData is LoggedInUserProfileData) {
                    val defaultUserProfileComponent = this.target as DefaultUserProfileComponent
                    // canEdit becomes true only when at least one field is editable and the
                    // profile UI is not already in editing mode.
                    defaultUserProfileComponent.editableState().update {
                        it.copy(
                            canEdit = !defaultUserProfileComponent.editableFields(profileData).isEmpty() &&
                                !(defaultUserProfileComponent.profileState.current.value as UserProfileUiState).isEditing
                        )
                    }
                }
            }
            7 -> {
                val info = value as ListScrollInfo
                // A null last index never triggers; with 50 items, index 43 meets 43 >= 50 - 7 and
                // invokes the callback, while index 42 does not.
                val lastVisible = info.lastVisibleIndex
                // Triggers loading more once the visible end is within 7 items of the total.
                if (lastVisible != null && lastVisible >= info.totalCount - 7) {
                    (this.target as Function0<*>).invoke()
                }
            }
            8 -> {
                val window = (value as Number).toLong()
                val room = this.target as a_2
                // The inner lock is taken only while the outer one is held, so the trimming loop
                // always runs with both locks held.
                synchronized(room.z) {
                    val buffer = room.B
                    synchronized(buffer) {
                        // Drops the oldest entries until the buffer spans at most the given window.
                        while (!buffer.entries.isEmpty() && buffer.newestTime > buffer.oldestTime + window) {
                            buffer.removeOldest()
                        }
                    }
                }
            }
            9 -> {
                val cameraPermission = value as CameraPermissionState
                (this.target as CameraScreenModel).state.update {
                    it.copy(cameraPermission = cameraPermission)
                }
            }
            10 -> {
                // Values that are not TrackEvent are ignored.
                if (value is TrackEvent) {
                    val handler = (this.target as TrackSubscriber).handlerRef.get()
                    // If the handler or a listener for the track id is missing, the event is
                    // dropped without error.
                    if (handler != null) {
                        val listener = handler.listeners()[value.track.id]
                        if (listener != null) {
                            val task = TrackEventTask(handler, listener, value.payload)
                            val context = handler.context
                            // The work is handed to the handler's dispatcher with its context
                            // instead of running inside emit.
                            handler.dispatcher.dispatch(task, context)
                        }
                    }
                }
            }
            11 -> {
                val posts = value as PostList
                // Keeps the selected posts in list order and skips selected items whose post is
                // null; for example, items [unselected, selected, selected with null post] submit
                // a one-element list.
                val list = ArrayList<Post>(posts.size)
                val size = posts.size
                for (i in 0 until size) {
                    val item = posts[i]
                    val post = if (item.isSelected) item.post else null
                    if (post != null) {
                        list.add(post)
                    }
                }
                (this.target as PostSelectionModel).selection.submit(list)
            }
            12 -> (this.target as PostCollectionHolder).collection.value = value as PostCollection
            13 -> {
                // When sinksFor yields null, logging is skipped but the reconnect still happens.
                val sinks = Logger2.sinksFor(LogLevel.Debug)
                if (sinks != null) {
                    for (sink in sinks) {
                        sink.d("GrokImageFeedNetworkController", "Reconnection trigger received, reconnecting...", null)
                    }
                }
                (this.target as FeedConnectionManager).reconnect()
            }
            14 -> (this.target as Function1<Any?, *>).invoke((value as MediaViewState).content)
            15 -> {
                value as Boolean
                val trigger = this.target as ConditionalTrigger
                // Whether the action runs depends on the trigger's own isActive state, not on the
                // emitted Boolean.
                if (trigger.isActive.value as Boolean) {
                    ActionRunner.execute(trigger.action)
                }
            }
            16 -> {
                val position = value as TouchPosition
                val controller = this.target as ZoomController
                val layout = controller.layout
                val viewport = controller.viewport
                val bounds = controller.bounds
                // Touches are ignored until layout, viewport and bounds are all known.
                if (layout != null && viewport != null && bounds != null) {
                    // The offset is derived from the touch, the three geometry values and both the
                    // current and base scale, and is then applied to the scroll state as a delta.
                    val offset = computeScrollOffset(
                        position,
                        layout,
                        viewport,
                        bounds,
                        controller.currentScale.floatValue,
                        controller.baseScale.floatValue
                    )
                    applyScrollDelta(controller.scrollState, offset)
                }
            }
            17 -> {
                // A status that is not granted leaves the loader untouched.
                if ((value as PermissionStatus).isGranted()) {
                    (this.target as MediaLoader).reload()
                }
            }
            18 -> {
                val progressUpdate = value as VideoGenerationProgress
                val observer = this.target as VideoGenerationWorkObserver
                val activeWorkUuids = observer.activeWorkUuids
                val activeUuid = activeWorkUuids[progressUpdate.containerId]
                val workUuid = progressUpdate.workUuid
                // An update counts only when its workUuid equals the one registered for its
                // container; with no entry the lookup gives null, so any non-null workUuid is
                // treated as stale and only logged.
                val isActive = activeUuid == workUuid
                val containerId = progressUpdate.containerId
                if (!isActive) {
                    val sinks = Logger2.sinksFor(LogLevel.Debug)
                    if (sinks != null) {
                        val message = "Ignoring stale progress update for parentPostId=${containerId.value}, " +
                            "workUuid=$workUuid, activeUuid=${activeWorkUuids[containerId]}"
                        for (sink in sinks) {
                            sink.d("VideoGenerationWorkObserver", message, null)
                        }
                    }
                } else {
                    val referenceId = progressUpdate.referenceId
                    // The reference is stored before the container update and only when present,
                    // so a missing referenceId keeps any earlier entry for the container.
                    if (referenceId != null) {
                        observer.videoCache.refs[containerId] = ConversationRef(referenceId)
                    }
                    val uuid = WorkUuid(workUuid)
                    val inputMapper = LambdaDispatcher(progressUpdate, 22)
                    // The container is updated through a dispatcher built from the work uuid and a
                    // mapper over this progress update.
                    observer.containerRepository.updateContainer(containerId, ActionDispatcher(5, uuid, inputMapper))
                    val sinks = Logger2.sinksFor(LogLevel.Debug)
                    if (sinks != null) {
                        val message = "Progress update for parentPostId=${containerId.value}: " +
                            "progress=${progressUpdate.progress}, videoId=${progressUpdate.videoId}, uuid=$workUuid"
                        for (sink in sinks) {
                            sink.d("VideoGenerationWorkObserver", message, null)
                        }
                    }
                }
            }
            19 -> {
                val handler = this.target as MultiRoleHandler
                // Below API level 34 the event is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    handler.inputMethodManager().startStylusHandwriting(handler.view as View)
                }
            }
            // Clears the pending flag whatever the emitted value is.
            20 -> (this.target as PromptInputState).isPending.value = false
            21 -> ScreenUtils.invalidate(this.target as ScreenContext)
            22 -> emitIndexed(value as IndexedValue<*>)
            // send suspends until the channel accepts the value; unlike kind 24, the exception
            // from a closed channel propagates to the collecting flow.
            23 -> (this.target as SendChannel<Any?>).send(value)
            24 -> sendSafely(value as StreamUpdate)
            // trySend does not suspend; if the channel cannot take the element right away, this
            // signal is dropped.
            25 -> (this.target as Channel<Unit>).trySend(Unit)
            else -> (this.target as StreamStateHolder).state.value = value as StreamState
        }
    }

    /**
     * Suspends until the snackbar is dismissed or its action is chosen; onAction runs only for
     * ActionPerformed and before onResult, which receives every result.
     */
    suspend fun runAction(f: SnackbarRequest) {
        val result = (this.target as SnackbarHostState).showSnackbar(f.message, f.actionLabel)
        if (result == SnackbarResult.ActionPerformed) {
            f.onAction.invoke()
        }
        f.onResult.invoke(result)
    }

    /**
     * The value is emitted to the shared flow first, which can suspend under that flow's buffering
     * rules, and only then handed to the sink.
     */
    suspend fun emitIndexed(emission: IndexedValue<*>) {
        (this.target as CollectorTargets).flow.let { it as MutableSharedFlow<Any?> }.emit(emission)

        (this.target.sink as IndexedValueSink).accept(emission)
    }

    /**
     * Catching the closed-channel exception means a finished receiver does not stop collection,
     * unlike kind 23.
     */
    suspend fun sendSafely(sub: StreamUpdate) {
        try {
            val producer = this.target as UpdateProducer
            (producer as ChannelUpdateProducer).channel.send(sub)
        } catch (closedSend: ClosedSendChannelException) {
            // The receiving side is closed; the update is dropped.
        }
    }
}
