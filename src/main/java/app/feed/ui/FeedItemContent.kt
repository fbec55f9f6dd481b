/*
 * Renders one item of a lazy layout in one of two modes, chosen by kind, which is set by the
 * constructor used. Kind 0 takes a grid scope and an index and picks that element of containers.
 * It draws the element either as a media grid cell with click, controller and options callbacks,
 * or as a placeholder layer. Kind 1 takes a list scope and a page number, derives that page's
 * month from the first month and passes it with the calendar values to n1_2.i. Both modes build
 * the same dirty bits from the changed flags and draw only when the Q check passes; otherwise they
 * call T.
 */
package app.feed.ui

import actions.BoundAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.compose.wrappers.ComposeErrors
import app.feed.Feed
import app.feed.MediaContainer
import app.feed.MediaContainerBase
import app.feed.PlaceholderContainer
import app.compose3.ComposeHelpers
import controls.FeedController
import effects.EffectModifiers
import effects.EffectState
import handlers.HandlerCallback
import image.args.ContainerId
import java.time.Instant
import options.ItemOptions
import playback.PlaybackState
import S3.w0_2
import app.ui6.F0_2
import app.ui6.G0_2
import app.ui6.M0_2
import app.ui6.n1_2
import app.ui7.P
import app.ui7.Q_2
import app.ui7.T_2
import app.ui7.U_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.Q

/**
 * Content of a lazy item. Kind 0 draws one cell of the media feed grid; kind 1 draws one page of a
 * month pager and keeps its values in the same fields.
 */
class FeedItemContent : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Chooses the branch in invoke. The media constructor sets 0 and the calendar constructor sets
     * 1, and any value other than 0 runs the calendar branch.
     */
    @JvmField val kind: Int
    /**
     * Both modes share these eight fields with different types, so each is Any?. Each branch of
     * invoke casts them back, and those casts must match what the matching constructor stored.
     */
    @JvmField val containers: Any?
    @JvmField val selectedId: Any?
    @JvmField val effectState: Any?
    @JvmField val feed: Any?
    @JvmField val onMediaClick: Function1<*, *>?
    @JvmField val controller: Any?
    @JvmField val itemOptions: Any?
    @JvmField val playbackState: Any?

    constructor(
        containers: List<*>?,
        selectedId: ContainerId?,
        effectState: EffectState?,
        feed: Feed?,
        onMediaClick: Function1<*, *>?,
        controller: FeedController?,
        itemOptions: ItemOptions?,
        playbackState: PlaybackState?,
    ) {
        kind = 0
        this.containers = containers
        this.selectedId = selectedId
        this.effectState = effectState
        this.feed = feed
        this.onMediaClick = onMediaClick
        this.controller = controller
        this.itemOptions = itemOptions
        this.playbackState = playbackState
    }

    /**
     * Calendar values go into the media-named fields. For example, onDateSelected lands in
     * onMediaClick and todayMillis in feed, and the calendar branch of invoke reads them back from
     * the same slots.
     */
    constructor(
        calendarModel: Q_2?,
        firstMonth: U_2?,
        onDateSelected: Function1<*, *>?,
        selectionState: P?,
        todayMillis: Long?,
        selectableDates: M0_2?,
        formatter: G0_2?,
        colors: F0_2?,
    ) {
        kind = 1
        this.containers = calendarModel
        this.selectedId = firstMonth
        this.onMediaClick = onDateSelected
        this.effectState = selectionState
        this.feed = todayMillis
        this.controller = selectableDates
        this.itemOptions = formatter
        this.playbackState = colors
    }

    /**
     * p1 is the item scope, p2 the index or page, p3 the composer and p4 the changed flags; both
     * branches return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        when (this.kind) {
            0 -> {
                val itemScope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the bits in 6 of changed are clear, the scope check adds 4 if it returns
                // true or 2 if false, keeping the other changed bits. With changed = 0 and a true
                // check, dirty becomes 4.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Composer).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index is handled the same way in bits 0x30: a true e(index) adds 32 and a
                // false one adds 16. So changed = 0 with both checks true gives dirty 36.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
                }
                val composerImpl = composer as Composer
                // The second argument is false only when dirty and 0x93 is exactly 146, meaning
                // bits 128, 16 and 2 are set and bit 1 is clear. Dirty 36 masks to 0 and dirty 18
                // to 18, so both give true. When Q returns false, the else branch calls T and
                // draws nothing.
                if (composerImpl.Q(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must lie within containers; an index past its end throws.
                    val item = (containers as List<*>)[index]
                    // Keeps bits 2 through 64 of dirty (mask 0x7e) to build the flags passed to
                    // mediaGridItem below.
                    val argBits = dirty and 0x7e
                    val container = item as MediaContainerBase
                    composerImpl.a0(-1900803812)
                    val containerId = container.containerId
                    val selected = selectedId as ContainerId?
                    val isSelected = selected == containerId
                    val baseModifier = N4.p_2.x
                    val modifier = EffectModifiers.applyEffect(w0_2.t(baseModifier, 1), effectState as EffectState?)
                    val measurePolicy = S3.w_2.d(N4.c_2.a, false)
                    // keyHash is read from composerImpl.T before the node calls and later passed
                    // to z4.k_2.l.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = K8.g_2.C(modifier, composerImpl)
                    val factory = n5.h_2.b
                    composerImpl.e0()
                    // The S flag picks between calling l with the factory and calling o0. Both
                    // paths then set the same four values through z4.k_2.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
                    z4.k_2.v(localMap, n5.h_2.e, composerImpl)
                    z4.k_2.l(composerImpl, keyHash, n5.h_2.g)
                    z4.k_2.s(composerImpl, n5.h_2.h)
                    z4.k_2.v(materialized, n5.h_2.d, composerImpl)
                    // Only MediaContainer and PlaceholderContainer are drawn; any other
                    // MediaContainerBase type reaches the throw below.
                    if (container is MediaContainer) {
                        composerImpl.a0(-1841546206)
                        // Other cells are dimmed while one container is selected.
                        val isDimmed = selected != null && !isSelected
                        // feed must be non-null here, because the cast to Feed throws on null. The
                        // key is the fixed prefix followed by the feed id.
                        val feedKey = "imagine_feed_${(feed as Feed).id}"
                        val itemModifier = LazyGridItemScope.a(itemScope, baseModifier)
                        composerImpl.a0(-1633490746)
                        val clickHandler = onMediaClick
                        // The callback is rebuilt when either the handler check or the container
                        // check returns true, or when N returns the shared empty marker. Otherwise
                        // the stored BoundAction is reused.
                        val clickInvalid = composerImpl.g(clickHandler) or composerImpl.i(container)
                        var clickCallback = composerImpl.N()
                        val empty = z4.o_2.a
                        if (clickInvalid || clickCallback === empty) {
                            clickCallback = BoundAction(20, clickHandler, container)
                            composerImpl.l0(clickCallback)
                        }
                        val onClick = clickCallback as Function0<*>
                        composerImpl.q(false)
                        composerImpl.a0(5004770)
                        // The controller callback is keyed only on the controller, so a change of
                        // container alone does not rebuild it.
                        val feedController = controller as FeedController?
                        val controllerChanged = composerImpl.g(feedController)
                        var controllerCallback = composerImpl.N()
                        if (controllerChanged || controllerCallback === empty) {
                            controllerCallback = HandlerCallback(feedController, 21)
                            composerImpl.l0(controllerCallback)
                        }
                        val onControllerEvent = controllerCallback as Function1<*, *>
                        composerImpl.q(false)
                        composerImpl.a0(-1633490746)
                        val options = itemOptions as ItemOptions?
                        val optionsInvalid = composerImpl.g(options) or composerImpl.i(container)
                        var optionsCallback = composerImpl.N()
                        if (optionsInvalid || optionsCallback === empty) {
                            optionsCallback = ItemActionCallback(1, options, container)
                            composerImpl.l0(optionsCallback)
                        }
                        val onOptionsEvent = optionsCallback as Function1<*, *>
                        composerImpl.q(false)
                        // The flags are 8 plus the index bits of dirty shifted six places. For
                        // dirty 36: argBits is 36, 36 shl 6 = 2304, and masking with 0x1c00 leaves
                        // 2048, so the value is 2056.
                        ComposeHelpers.mediaGridItem(
                            container,
                            isDimmed,
                            isSelected,
                            index,
                            feedKey,
                            onClick,
                            onControllerEvent,
                            onOptionsEvent,
                            itemModifier,
                            playbackState as PlaybackState?,
                            false,
                            composerImpl,
                            8 or ((argBits shl 6) and 0x1c00),
                            0,
                            1024,
                        )
                        composerImpl.q(false)
                    } else {
                        // A placeholder draws only PlaceholderLayer with fixed flags 8.
                        if (container !is PlaceholderContainer) {
                            throw ComposeErrors.whenBranchError(356235406, composerImpl, false)
                        }
                        composerImpl.a0(-1840727341)
                        PlaceholderLayer(container, null, composerImpl, 8)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.T()
                }
                return Unit
            }

            else -> {
                // The calendar branch builds dirty exactly like the grid branch, with pageScope
                // and page in place of the scope and index.
                val pageScope = p1 as LazyItemScope
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Composer).g(pageScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).e(page)) 32 else 16)
                }
                val composerImpl = composer as Composer
                if (composerImpl.Q(dirty and 1, (dirty and 0x93) != 146)) {
                    // containers must hold a T_2 for the next cast to succeed; any other Q_2 type
                    // makes it throw.
                    val calendarModel = containers as Q_2
                    val calendarImpl = calendarModel as T_2
                    val firstMonth = selectedId as U_2
                    // Page 0 is the first month; later pages add that many months to it.
                    val month = if (page <= 0) {
                        // Negative pages are treated like page 0.
                        firstMonth
                    } else {
                        // For page 3, firstMonth.e is read as epoch milliseconds, turned into a
                        // local date in zone T_2.e and moved three months ahead. The result of
                        // calendarImpl.e on that date becomes month.
                        calendarImpl.e(
                            Instant.ofEpochMilli(firstMonth.e).atZone(T_2.e).toLocalDate().plusMonths(page.toLong()),
                        )
                    }
                    val modifier = LazyItemScope.a(pageScope)
                    val measurePolicy = S3.w_2.d(N4.c_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = K8.g_2.C(modifier, composerImpl)
                    val factory = n5.h_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    z4.k_2.v(measurePolicy, n5.h_2.f, composerImpl)
                    z4.k_2.v(localMap, n5.h_2.e, composerImpl)
                    val keyHashSetter = n5.h_2.g
                    // Unlike the grid branch, the key hash is written here only when S is set or N
                    // returns a value different from keyHash.
                    if (composerImpl.S || composerImpl.N() != keyHash) {
                        ComposeErrors.updateCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    z4.k_2.v(materialized, n5.h_2.d, composerImpl)
                    val selectionState = effectState as P
                    val locale = calendarModel.a
                    val selectableDates = controller as M0_2
                    // All casts here expect the calendar constructor's types: feed is read back as
                    // the optional todayMillis, and selectionState contributes only E0. The flags
                    // 221184 are fixed and do not depend on dirty.
                    n1_2.i(
                        month,
                        onMediaClick,
                        selectionState.E0,
                        feed as Long?,
                        selectableDates,
                        itemOptions as G0_2,
                        playbackState as F0_2,
                        locale,
                        composerImpl,
                        221184,
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.T()
                }
                return Unit
            }
        }
    }
}
