/*
 * Bundles one callback shape for several unrelated UI uses, chosen by kind and fed from six
 * untyped fields that each branch casts to the types it needs. The two secondary constructors only
 * reorder their arguments into the private primary one. A field's meaning therefore depends on
 * both the kind and the constructor used, and a mismatched value throws ClassCastException at the
 * cast in invoke. State that must survive between calls, such as the map job handle or the pending
 * and play flags, is kept in MutableValue fields and not inside this object.
 */
package age.verification.ui

import app.chat.ui.ChatFeatureFlags
import app.compose.callbacks.IndexedKey
import app.compose.callbacks.SpanProvider
import app.compose.grid.GridItemContent
import app.compose.keys.ItemContentType
import app.compose.keys.KeyProvider
import app.compose.lambdas.ListItemContentLambda
import app.compose.lazygrid.GridScope
import image.args.ContainerId
import app.content.ContentStore
import app.coroutines.StartMode
import app.coroutines.TaskHandle
import app.coroutines.TaskScope
import app.coroutines.Tasks
import app.lifecycle.ResumeEffectScope
import app.maps.MapCompositionJob
import app.maps.MapController
import app.maps.MapSettings
import app.media.like.MediaLikeHelper
import app.runtime.TrackedLambda
import app.video.PlayerHolder
import app.video.VideoPlayerBinding
import app.video.work.VideoWorkController
import ui.compose.host.ComposeContext
import app.widget.MutableValue
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * A multi-purpose single-argument lambda for Compose UI callbacks.
 * Used as:
 * - kind 0: grid content with a header item and one item per stored entry
 * - kind 1: map view update that starts the map composition once
 * - kind 2: camera input selection forwarded to the Intercom camera button
 * - kind 3: resume effect that prepares the video player and returns its pause/dispose handler
 */
class ScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val contentBuilder: Any?,
    @JvmField val onSelect: Any?,
    @JvmField val onDismiss: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?
) : (Any?) -> Any? {

    /**
     * Places holder, which is passed last and typed as MutableValue, into the holder slot ahead of
     * extra in the primary constructor.
     */
    constructor(
        kind: Int,
        source: Any?,
        contentBuilder: Any?,
        onSelect: Any?,
        onDismiss: Any?,
        extra: Any?,
        holder: MutableValue
    ) : this(kind, source, contentBuilder, onSelect, onDismiss, holder as Any?, extra)

    /**
     * This is the grid form, always kind 0. It maps store to source, headerCallback to
     * contentBuilder, itemCallback to onSelect, itemSecondaryCallback to onDismiss, containerId to
     * holder and itemAction to extra.
     */
    constructor(
        store: ContentStore,
        headerCallback: Function1<*, *>,
        containerId: ContainerId,
        itemCallback: Function1<*, *>,
        itemSecondaryCallback: Function1<*, *>,
        itemAction: Function2<*, *, *>
    ) : this(0, store, headerCallback, itemCallback, itemSecondaryCallback, containerId, itemAction)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val gridScope = arg as GridScope
            val headerSpan = SpanProvider(16)
            val headerCallback = contentBuilder as Function1<*, *>
            val header = BottomSheetContent(headerCallback, 0)
            // The header is added before any entry, with SpanProvider(16) as its span callback and
            // the kind-0 BottomSheetContent wrapped in a TrackedLambda as its content.
            GridScope.addItem(gridScope, headerSpan, null, TrackedLambda(-1074052309, header, true), 5)
            // The entries are read on every call, and addItems receives the list size at that
            // moment; for example, 12 stored entries give 12 items after the header.
            val list = (source as ContentStore).items()
            val keys = KeyProvider(3)
            val size = list.size
            val itemKey = IndexedKey(6, keys, list)
            val contentType = ItemContentType(list, 11)
            val itemSecondaryCallback = onDismiss as Function1<*, *>
            val itemAction = extra as Function2<*, *, *>
            val containerId = holder as ContainerId
            val itemCallback = onSelect as Function1<*, *>
            val itemContent = GridItemContent(list, containerId, itemCallback, itemSecondaryCallback, itemAction, 1)
            gridScope.addItems(size, itemKey, null, contentType, TrackedLambda(-1942245546, itemContent, true))
            Unit
        }
        1 -> {
            val mapView = arg as MediaLikeHelper
            val jobState = holder as MutableValue
            // Start the map composition only once per view
            if ((jobState.value as TaskHandle?) == null) {
                val content = (extra as MutableValue).value as Function2<*, *, *>
                val start = StartMode.UNDISPATCHED
                val settings = onDismiss as MapSettings
                val parent = onSelect as ComposeContext
                val controller = contentBuilder as MapController
                val job = MapCompositionJob(mapView, settings, parent, controller, content, null)
                // Storing the handle makes the null check above fail on later calls, so the job is
                // launched at most once per jobState.
                jobState.value = Tasks.launch(source as TaskScope, null, start, job, 1)
            }
            Unit
        }
        2 -> {
            val enabled = arg as Boolean
            val text = onSelect as String
            val firstState = holder as MutableValue
            val secondState = extra as MutableValue
            CameraInputButtonKt.f(
                source as CameraInputType,
                contentBuilder as Context,
                text,
                onDismiss as ListItemContentLambda,
                firstState,
                secondState,
                enabled
            )
        }
        else -> {
            val resumeScope = arg as ResumeEffectScope
            val pendingState = onDismiss as MutableValue
            val pending = pendingState.value as Boolean
            var flags = source as ChatFeatureFlags
            val playState = holder as MutableValue
            // While pending is true, the flags from construction are used as they are. Once
            // pending is cleared, the flags are rebuilt with the play value from playState and the
            // old repeat, controls and mute values.
            if (!pending) {
                val play = playState.value as Boolean
                val showControls = flags.showControls
                val muted = flags.muted
                val repeat = flags.repeat
                flags = ChatFeatureFlags(play, repeat, showControls, muted)
            }
            val binding = contentBuilder as VideoPlayerBinding
            val mediaSource = onSelect as MediaSource
            binding.currentSource.set(mediaSource)
            val playerHolder = binding.holder as PlayerHolder
            // Repeat mode 1 repeats the current item and 0 turns repeat off, matching ExoPlayer's
            // repeat constants.
            playerHolder.player().setRepeatMode(if (flags.repeat) 1 else 0)
            playerHolder.player().setMediaSource(mediaSource)
            // The media source is set before prepare, and play is requested only after prepare has
            // been called.
            playerHolder.player().prepare()
            if (flags.play) {
                playerHolder.player().play()
            }
            // Clearing pending makes every later resume take its play value from playState.
            pendingState.value = false
            val player = extra as ExoPlayer
            // This VideoWorkController, built with the same player, binding, source and playState,
            // is the value invoke returns for this kind.
            VideoWorkController(resumeScope, player, binding, mediaSource, playState)
        }
    }
}
