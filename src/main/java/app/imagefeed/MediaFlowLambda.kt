/*
 * Bundles several suspend lambda bodies in one class, and kind picks which one invoke runs. Kinds
 * 0 and 1 build feed groups from media container flows, kind 2 pairs paged data with a cache
 * scope, kinds 3 and 4 create and publish paging generations, and any other kind handles surface
 * events. The captured and extra fields carry each kind's inputs, and invoke casts them, together
 * with both arguments, to the types that kind expects. Kind 3 takes the previous MediaContent,
 * cancels its jobs and returns a new one. Kind 4 turns such a MediaContent into PagedData for the
 * collector.
 */
package app.imagefeed

import android.os.Build
import android.util.Log
import app.combine.CombinedFlow
import app.content.CollectorOperator
import app.coroutines.JobFactory
import app.events.RefreshReceiver
import app.feed.FeedGroup
import app.feed.MediaContainer
import app.feed.PlaceholderContainer
import app.flow.DataFlow
import app.flow.FlowCollector2
import app.flow.FlowUtils
import app.flows.Flow2
import app.analytics.api.MultiTypeHolder
import app.paging.MediaContent
import app.paging.NoOpEventSource
import app.paging.PageEventTransform
import app.paging.PageSnapshot
import app.paging.PagedData
import app.paging.ScopedPagedData
import app.paging.SuggestionRepository
import app.pagingcache.PagingCacheScope
import app.render.SurfaceEvent
import app.render2.SurfaceRenderer
import app.retry.RetryTrigger
import app.ui8.MutableState2

/**
 * Suspend lambdas for the media feed and the paging generations, selected by [kind].
 */
class MediaFlowLambda private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val extra: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * This constructor leaves extra null; only the surface-event branch reads extra.
     */
    constructor(kind: Int, captured: Any?) : this(kind, captured, null)

    /**
     * Fixes kind 3, where the first argument is read as the previous generation, or null.
     */
    constructor(fetcher: SuggestionRepository) : this(3, fetcher, null)

    /**
     * The ready flag is stored as captured and the renderer as extra, matching the casts in the
     * surface-event branch.
     */
    constructor(renderer: SurfaceRenderer, ready: MutableState2<Boolean>) : this(5, ready, renderer)

    /**
     * Every cast here depends on kind, so passing arguments of the wrong type for the chosen kind
     * throws ClassCastException.
     */
    override suspend operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val collector = first as FlowCollector2
            // Slots line up with group.itemIds by position, so containers [c1, null] with itemIds
            // [a, b] give items [c1, placeholder for b].
            val containers = second as Array<MediaContainer?>
            val group = captured as LookupEntryContinuation
            val groupId = group.groupId
            val items = ArrayList<Any?>(containers.size)
            var index = 0
            for (container in containers) {
                // Items that have not loaded yet are shown as placeholders.
                items += container ?: PlaceholderContainer(group.itemIds[index])
                index++
            }
            val merged = FeedGroup(groupId, group.header, items)
            collector.emit(merged)
            Unit
        }

        1 -> {
            val collector = first as FlowCollector2
            val groups = second as List<LookupEntryContinuation>
            val repo = captured as MediaContainerRepository
            // With no groups, a single empty list is emitted instead of combining zero flows.
            val flow: DataFlow<*> = if (groups.isEmpty()) {
                Flow2(emptyList<Any?>(), 3)
            } else {
                val spec: List<DataFlow<*>> = groups.map { grp ->
                    if (grp.itemIds.isEmpty()) {
                        // A group without item ids is emitted directly with an empty item list,
                        // since it has no container flows to combine.
                        Flow2(FeedGroup(grp.groupId, grp.header, emptyList<Any?>()), 3)
                    } else {
                        // One observeContainer flow per item id, kept in itemIds order.
                        val flows: List<DataFlow<*>> = grp.itemIds.map { id -> repo.dataStore.observeContainer(id) }
                        CollectorOperator(8, flows.toList().toTypedArray(), grp)
                    }
                }
                // The per-group flows are merged into one flow that the collector then receives.
                CombinedFlow(spec.toList().toTypedArray(), 2)
            }
            // emitAll forwards every value of the built flow to this collector.
            FlowUtils.emitAll(collector, flow)
            Unit
        }

        2 -> {
            val collector = first as FlowCollector2
            val data = second as PagedData
            val scope = captured as PagingCacheScope
            collector.emit(ScopedPagedData(scope, data))
            Unit
        }

        3 -> {
            val fetcher = captured as SuggestionRepository
            // Null on the first generation, so every previous-dependent step below is skipped.
            val previous = first as MediaContent?
            val source = SuggestionRepository.createSource(fetcher, previous?.snapshot?.source)
            var state = previous?.snapshot?.currentState()
            // Fall back to the last known state when the current one has no pages or no anchor.
            val pages = state?.pages
            // Falls back to the previous state when the current one has no pages: an empty current
            // state and a previous state with 3 pages yield the previous state.
            if ((pages == null || pages.isEmpty()) && previous != null) {
                val lastState = previous.state
                if (lastState != null) {
                    val lastPages = lastState.pages
                    if (lastPages != null && lastPages.isNotEmpty()) {
                        state = lastState
                    }
                }
            }
            // Checked separately from the pages fallback, so a state chosen above can still be
            // replaced when it lacks an anchor.
            if (state?.anchorPosition == null) {
                if (previous != null && previous.state?.anchorPosition != null) {
                    state = previous.state
                }
            }
            // Without any state the fetcher's initial key is used; otherwise the new source
            // derives the key from the state.
            val refreshKey = if (state == null) {
                fetcher.initialKey
            } else {
                val key = source.getRefreshKey(state)
                // Debug logging, disabled.
                if (Build.ID != null && 0 != 0) {
                    Log.d("Paging", "Refresh key $key returned from PagingSource $source", null)
                }
                key
            }
            // The old generation's page-events job and its own job are cancelled before the
            // replacement is returned.
            if (previous != null) {
                previous.snapshot.pageEventsJob.cancel(null)
            }
            if (previous != null) {
                previous.job.cancel(null)
            }
            // A fresh job per generation gives the next invocation something to cancel.
            MediaContent(
                PageSnapshot(
                    refreshKey,
                    source,
                    fetcher.config,
                    fetcher.refreshEvents.current as RetryTrigger,
                    state,
                    fetcher::refresh,
                ),
                state,
                JobFactory.create(),
            )
        }

        4 -> {
            val collector = first as FlowCollector2
            val generation = second as MediaContent
            val snapshot = generation.snapshot
            val fetcher = captured as SuggestionRepository
            val events = CollectorOperator(PageEventTransform(2, null), snapshot.pageEvents)
            val receiver = RefreshReceiver(fetcher, fetcher.refreshEvents)
            val hints = MultiTypeHolder(generation.snapshot, 20)
            // One PagedData is emitted per generation, wrapping that generation's transformed page
            // events.
            collector.emit(PagedData(events, receiver, hints, NoOpEventSource))
            Unit
        }

        else -> {
            // The ready flag is set to true before rendering.
            val event = second as SurfaceEvent
            (captured as MutableState2<Boolean>).setValue(true)
            // Both branches yield event.payload, so the target is the payload whatever the event
            // kind.
            val target = when (event.kind) {
                0 -> event.payload
                else -> event.payload
            }
            (extra as SurfaceRenderer).render(target)
            Unit
        }
    }
}
