/*
 * Collects small helpers: packing two 32-bit numbers into one Long, index and range checks, HTTP
 * cache and protocol rules, Android metadata and Bundle lookups, and Compose functions that build
 * pagers, scrolling lists and a text-style scope. PagerWithState subscribes to an event source and
 * forwards the current value to Pager, which remembers a scroll state and hands it to a layout
 * lambda; PagerContentLayout builds a pager's measure policy and modifier chain around a
 * PagerScrollState. Every composable follows one protocol: open a restart group, fold per-argument
 * change bits into an int, skip or run the body, then register a restart lambda that calls itself
 * again with bit 0 set. The only shared mutable state is cachedInstantApp, which memoizes the
 * manifest flag read by isPerfLogcatEnabled.
 */
package app.util

import adapters.FactoryAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.ViewModelStoreOwner
import animation.DecayAnimations
import base.Transform
import bounds.BoundedRange
import bounds.BoundedStart
import changelist.FetchAllPromptsBlock
import classes.ClassNames
import collect.RandomAccessTransformList
import collect.SequentialTransformList
import com.google.android.gms.internal.measurement.O1
import com.google.firebase.messaging.s_2
import compat.ParcelableCompat
import components.ComponentRegistry
import composables.ComposableLambda
import composables.ComposableLambdas
import composables.ItemProviderLambda
import coroutines.AsyncScope
import coroutines.DispatcherProvider
import coroutines.Jobs
import coroutines.Scopes
import crashlytics.CrashlyticsCore
import data.DataHolder
import datastore.DataStoreHolder
import datastore.ProduceMigrations
import di.DependencyProvider
import dispatchers.IoDispatcher
import extras.CreationExtrasDefaults
import feedback.FeedbackEvent
import font.FixedSpacer
import font.FontFamilyRef
import font.FontSettings
import font.ImagePost
import font.SharedConversationResponse
import foundation.OverscrollHandler
import foundation.OverscrollHandlers
import foundation.Scrollables
import foundation.StateGestures
import geometry.Bounds
import gestures.BringIntoViewSpec
import gestures.BringIntoViewSpecs
import gestures.DecayFlingHandler
import gestures.FlingHandler
import gestures.Orientation
import graphics.Colors
import handlers.InputColors
import http.ClientBuilder
import http.Interceptor
import http.Protocol
import http.Request
import http.Response2
import inject.Factory
import input.PointerInputs
import inputmethod.CursorAnchorCompat
import java.io.IOException
import java.util.AbstractList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty0
import kotlinx.serialization.KSerializer
import lambdas.IndexLambda
import lambdas.ItemLambda
import lambdas.SerializerLambda
import layout.Arrangements
import layout.PaddingModifiers
import layout.PaddingValues
import layout.PaddingValues2
import layout.PagerDefaults
import layout.PagerTransform
import lazylayout.LazyLayouts
import lazylayout.LazyMeasurePolicy
import lazylayout.LazySemanticState
import lazylist.LazyListStates
import lazylist.PageCountProvider
import lazylist.PagerContent
import lists.LazyLists
import material.PagerCallback
import material.TextStyles
import nestedscroll.NestedScrollHandler
import nestedscroll.NestedScrolls
import network.InterceptorConfig
import pager.ChildPageKeyReference
import pager.PageKeyReference
import pager.PagerLayouts
import pager.PagerState
import pager.PagerStateDefaults
import pager.ScrollToPageEffect
import pagerimpl.DefaultPagerScrollState
import pagerimpl.PagerBeyondBoundsState
import pagerimpl.PagerBringIntoView
import pagerimpl.PagerConstants
import pagerimpl.PagerFling
import pagerimpl.PagerMeasurePolicy
import pagerimpl.PagerScrollState
import pagerimpl.PagerSemanticState
import pagerimpl.PagerSemanticsActions
import pagerimpl.PagerSnapping
import pagerimpl.PagerStateLambda
import pages.PageContent
import perf.PerfLogger
import ui.compose.host.CompositionLocals
import preconditions.Preconditions
import prefs.SerialProperty
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.RuntimeMarker
import semantics.SemanticsModifiers
import snapping.PagerLayoutInfo
import snapping.PagerScope
import states.ValueStates
import text.TextLayoutHolder
import text.ThumbsFeedback
import textstyle.EmptyLambda
import textstyle.TextDecorationRef
import deflate.Alignments
import deflate.HorizontalAlignment
import deflate.Modifier
import deflate.ModifierCompanion
import deflate.VerticalAlignment
import unit.LayoutDirection
import unit.TextUnits
import validation.ArrayBoundsChecks
import values.IntHolder
import viewmodel.DefaultKeyHolder
import viewmodel.ViewModelFactory
import viewmodel.ViewModelValue
import wrappers.ContentWrapper
import runtime.end
import runtime.isSkipping
import runtime.defaultsInvalid

/**
 * Memo for isPerfLogcatEnabled: null until a metadata read succeeds, then the boolean that was
 * read, which later calls return without touching the PackageManager.
 */
var cachedInstantApp: Boolean? = null

/**
 * Builds a view-model provider from the owner's store, a ViewModelFactory and empty creation
 * extras, then asks it for the DefaultKeyHolder under a key derived from that class and returns
 * the holder's instance.
 */
fun createViewModelInstance(owner: ViewModelStoreOwner): ViewModelValue {
    val store = owner.viewModelStore
    val factory = ViewModelFactory(0)
    val extras = CreationExtrasDefaults.Empty
    val provider = s_2(store, factory, extras)
    val modelClass = DefaultKeyHolder::class
    // The key is the standard ViewModelProvider default-key prefix plus the class name; a null
    // class name, as for local or anonymous classes, throws before any lookup happens.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:${ClassNames.getClassName(modelClass) ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")}"
    // The cast assumes the provider returns a DefaultKeyHolder for this class; any other type
    // fails with ClassCastException.
    return (provider.p(modelClass, key) as DefaultKeyHolder).instance
}

/**
 * Decides whether a response may be stored, by status code first and then by no-store directives.
 * 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 pass the status test outright; 302 and
 * 307 pass only with explicit freshness information; every other code returns false at once.
 */
fun isCacheableResponse(request: Request, response: Response2): Boolean {
    val code = response.code
    // Codes in this first list skip all the nested checks and go straight to the no-store test at
    // the end.
    if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
        if (code != 307) {
            if (code != 308 && code != 404 && code != 405) {
                when (code) {
                    // 300 and 301 need no freshness headers, so their branch is empty and control
                    // falls through to the no-store test.
                    300, 301 -> {}
                    302 -> {
                        // A 302 needs an Expires header, a max-age other than -1, or a public or
                        // private directive; for example, a 302 with no Expires, max-age -1 and
                        // neither directive returns false here.
                        if (Response2.header(response, "Expires") == null &&
                            response.cacheControl().maxAge == -1 &&
                            !response.cacheControl().isPublic &&
                            !response.cacheControl().isPrivate
                        ) {
                            return false
                        }
                    }
                    else -> return false
                }
            }
        } else if (Response2.header(response, "Expires") == null &&
            response.cacheControl().maxAge == -1 &&
            !response.cacheControl().isPublic &&
            !response.cacheControl().isPrivate
        ) {
            return false
        }
    }
    // Even a cacheable status is refused when either the request or the response carries no-store.
    return !response.cacheControl().noStore && !request.cacheControl().noStore
}

/**
 * Reads the firebase_performance_logcat_enabled boolean from the app's manifest metadata and
 * caches it in cachedInstantApp. Only a successful read is cached, so after a failure the next
 * call tries the PackageManager lookup again.
 */
fun isPerfLogcatEnabled(context: Context): Boolean {
    val cached = cachedInstantApp
    return if (cached != null) cached
    else {
        try {
            val metaData = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData
            // A missing key yields false rather than an exception.
            val enabled = metaData.getBoolean("firebase_performance_logcat_enabled", false)
            // Stored before returning, so later calls return the cached value at once.
            cachedInstantApp = enabled
            enabled
        } catch (e: PackageManager.NameNotFoundException) {
            PerfLogger.getInstance().debug("No perf logcat meta data found ${e.message}")
            false
        } catch (e: NullPointerException) {
            PerfLogger.getInstance().debug("No perf logcat meta data found ${e.message}")
            false
        }
    }
}

/**
 * Treats each Long as two floats, the x bits in the high 32 bits and the y bits in the low 32
 * bits, passes each axis separately to O1.v0 with the same progress, and packs the two results
 * back in the same layout.
 */
fun lerpPackedFloats(from: Long, progress: Float, to: Long): Long {
    val fromX = Float.fromBits((from shr 32).toInt())
    val toX = Float.fromBits((to shr 32).toInt())
    val fromY = Float.fromBits((from and 0xFFFFFFFFL).toInt())
    val toY = Float.fromBits((to and 0xFFFFFFFFL).toInt())
    val x = O1.v0(fromX, toX, progress)
    val y = O1.v0(fromY, toY, progress)
    // The low half is masked so a float whose raw bits have the sign bit set cannot sign-extend
    // over the x half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Adds two PaddingValues side by side, resolving the horizontal sides with the current layout
 * direction so start and end come out right in both LTR and RTL.
 */
fun sumPaddingValues(left: PaddingValues, right: PaddingValues, composer: Composer): PaddingValues2 {
    val impl = composer as ComposerImpl
    // The direction is read inside a replaceable group, and end(false) closes that group before
    // returning, keeping the composer's group nesting balanced.
    impl.startReplaceableGroup(1082466418)
    val direction = impl.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
    // The left paddings of both inputs are summed into the first slot and the right paddings into
    // the third; for example, 8 and 4 on the left give 12.
    val start = PaddingModifiers.calculateLeftPadding(left, direction) +
            PaddingModifiers.calculateLeftPadding(right, direction)
    val top = left.calculateTopPadding() + right.calculateTopPadding()
    val end = PaddingModifiers.calculateRightPadding(left, direction) +
            PaddingModifiers.calculateRightPadding(right, direction)
    val bottom = left.calculateBottomPadding() + right.calculateBottomPadding()
    val result = PaddingValues2(start, top, end, bottom)
    impl.end(false)
    return result
}

/**
 * Creates a DataStoreHolder whose coroutine scope runs on the IO dispatcher with its own job from
 * Jobs.supervisorJob; each call builds a new scope, so holders never share one.
 */
fun createDataStore(
    name: String,
    corruptionHandler: InputColors? = null,
    produceMigrations: Function1<*, *> = ProduceMigrations.INSTANCE
): DataStoreHolder {
    val dispatcher = DispatcherProvider.Default
    val ioDispatcher = IoDispatcher.INSTANCE
    val job = Jobs.supervisorJob()
    // The dispatcher and the job are combined into a single coroutine context before the scope is
    // created.
    val scope = Scopes.create(ioDispatcher + job)
    return DataStoreHolder(name, corruptionHandler, produceMigrations, scope)
}

/**
 * Rounds each packed float half to the nearest int and repacks the two ints in the same high/low
 * layout.
 */
fun roundPackedFloats(packed: Long): Long {
    // Math.round on a float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2, and NaN
    // becomes 0.
    val x = Math.round(Float.fromBits((packed shr 32).toInt()))
    val y = Math.round(Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
    // Masking the low int keeps a negative y from filling the high half with ones.
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

/**
 * Saturates instead of wrapping: 3000000000 becomes Int.MAX_VALUE, while a plain toInt would give
 * a negative number.
 */
fun clampToInt(value: Long): Int {
    return when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.toInt()
    }
}

/**
 * Fetches the store from the owner and builds a SerialProperty from it; the arguments are passed
 * in a different order from this function's own parameters.
 */
fun createSerialProperty(
    owner: DataHolder,
    serializer: KSerializer<*>,
    default: Function1<*, *>,
    property: String,
    sanitizer: Function1<*, *>
): SerialProperty {
    val store = owner.store()
    return SerialProperty(property, serializer, sanitizer, store, default)
}

/**
 * Writes one object argument of the most recently pushed op. Its objects are the last objectCount
 * entries of objectArgs, so index is relative to that block; for example, with objectArgsSize 10
 * and objectCount 3, index 0 writes slot 7.
 */
fun setArgumentValue(field: FetchAllPromptsBlock, index: Int, value: Any?) {
    // Reads the top op code, which is the last entry at opCodesSize - 1, so at least one op must
    // already be pushed.
    val total = field.opCodes[field.opCodesSize - 1].objectCount
    field.objectArgs[index + (field.objectArgsSize - total)] = value
}

/**
 * Same addressing as setArgumentValue, but reads the top op's object count once and writes two
 * slots of its block.
 */
fun setTwoArgumentValues(field: FetchAllPromptsBlock, index1: Int, value1: Any?, index2: Int, value2: Any?) {
    val total = field.opCodes[field.opCodesSize - 1].objectCount
    val arr = field.objectArgs
    arr[index1 + (field.objectArgsSize - total)] = value1
    arr[index2 + (field.objectArgsSize - total)] = value2
}

/**
 * Converts each packed float half to an int by truncating toward zero, so -2.7 becomes -2;
 * Kotlin's Float.toInt maps NaN to 0 and saturates out-of-range values.
 */
fun toIntPackedFloats(packed: Long): Long {
    val x = Float.fromBits((packed shr 32).toInt()).toInt()
    val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).toInt()
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

/**
 * Reverses toIntPackedFloats in format only: two packed ints become two packed float bit patterns.
 */
fun toRawBitsPacked(packed: Long): Long {
    // Each half is an int that is widened to a float before taking its bits.
    val x = (packed shr 32).toInt().toFloat().toRawBits()
    // Ints above 2^24 in magnitude cannot all be represented as floats, so such values are rounded
    // by the conversion.
    val y = (packed and 0xFFFFFFFFL).toInt().toFloat().toRawBits()
    // The mask on y keeps a negative float's sign bit from spreading into the x half.
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

/**
 * Wraps the list with a transform, choosing the RandomAccess variant only when the source list is
 * RandomAccess, so indexed access stays cheap on lists that support it.
 */
fun transformList(list: List<Any?>, transform: Transform): AbstractList<*> {
    return if (list is RandomAccess) RandomAccessTransformList(list, transform) else SequentialTransformList(list, transform)
}

/**
 * Zig-zag decoding maps the unsigned-style encoding back to signed values: 0 becomes 0, 1 becomes
 * -1, 2 becomes 1, and 3 becomes -2, because 3 ushr 1 is 1 and 1 xor -1 is -2.
 */
fun zigZagDecodeInt(value: Int): Int = (value ushr 1) xor -(value and 1)

/**
 * Same mapping for 64-bit values; ushr keeps the top bit from being sign-extended before the xor.
 */
fun zigZagDecodeLong(value: Long): Long = (value ushr 1) xor -(value and 1L)

/**
 * Composable that turns an EntitySpan into a pager. It remembers one DefaultPagerScrollState that
 * starts at the span's selected index, keeps that state in step with the external PagerState
 * through a launched effect, reports page changes through a disposable effect, and finally calls
 * content with the modifier, the scroll state, a page-key function and a lambda that renders each
 * page.
 */
fun Pager(
    pages: EntitySpan,
    onPageSelected: Function1<*, *>,
    modifier: Modifier,
    state: PagerState,
    content: Function6<Any?, Any?, Any?, Any?, Any?, Any?, *>,
    onAction: Function1<*, *>,
    content2: ComposableLambda,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composer1 = composer as ComposerImpl
    // The restart group lets the runtime re-run this call by itself, through the lambda registered
    // after endRestartGroup.
    composer1.startRestartGroup(123234442)
    // Each argument owns a group of bits telling whether it changed since the last composition.
    var mods = if ((flags and 6) == 0) {
        (if (composer1.changedInstance(pages)) 4 else 2) or flags
    } else {
        flags
    }
    // Each argument owns a 3-bit slot, starting at bit 1. Inside a slot, 0 means unknown and
    // triggers a comparison, 2 means the same as last time, 4 means changed and 6 means static.
    // Slots the caller already filled are left alone.
    if ((flags and 0x30) == 0) {
        mods = mods or (if (composer1.changedInstance(onPageSelected)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(modifier)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        val stateChanged = if ((flags and 0x1000) == 0) composer1.changed(state) else composer1.changedInstance(state)
        mods = mods or (if (stateChanged) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        mods = mods or (if (composer1.changedInstance(content)) 16384 else 8192)
    }
    // Bit 0x20 of flags2 asks for the default onAction, and its slot is then marked static because
    // the default is a fixed function reference.
    val defaultOnAction = flags2 and 0x20
    var onAction1 = onAction
    if (defaultOnAction != 0) {
        mods = mods or 0x30000
    } else if ((0x30000 and flags) == 0) {
        mods = mods or (if (composer1.changedInstance(onAction)) 131072 else 65536)
    }
    if ((flags and 0x180000) == 0) {
        mods = mods or (if (composer1.changedInstance(content2)) 1048576 else 524288)
    }
    // The mask picks bit 0 and the low bit of each of the seven slots, so the body is skipped only
    // when bit 0 is clear, every argument is the same or static, and the composer allows skipping;
    // one changed argument, which reads 4 in its slot, prevents the skip.
    if ((mods and 0x92493) == 599186 && composer1.isSkipping()) {
        composer1.skipToGroupEnd()
    } else {
        composer1.startDefaults()
        val empty = ComposerCompanion.Empty
        // Bit 0 is set by the restart lambda; while the defaults are still valid, the defaults
        // group is skipped and the values resolved earlier are kept.
        if ((flags and 1) != 0 && !composer1.defaultsInvalid()) {
            composer1.skipToGroupEnd()
        } else if (defaultOnAction != 0) {
            // The default key function is remembered, so every recomposition sees the same
            // reference instance.
            composer1.startReplaceableGroup(150799461)
            var reference = composer1.rememberedValue()
            if (reference === empty) {
                reference = PageKeyReference.INSTANCE
                composer1.updateRememberedValue(reference)
            }
            val keyFunction = reference as KFunction<*>
            composer1.end(false)
            onAction1 = keyFunction as Function1<*, *>
        }
        composer1.endDefaults()
        // A negative selected index, such as -1 for no selection, starts the pager at page 0.
        var initialPage = pages.selectedIndex
        if (initialPage < 0) {
            initialPage = 0
        }
        // rememberUpdatedState lets the remembered page-count provider read the current item
        // count, even though the scroll state below is created only once.
        val pageCountState = ComposeRuntime.rememberUpdatedState(pages.items.size, composer1)
        composer1.startReplaceableGroup(150807688)
        var remembered = composer1.rememberedValue()
        // The scroll state is created only on first composition; later changes to initialPage
        // reach it through the launched effect, not by replacing it.
        if (remembered === empty) {
            val pageCount = PageCountProvider(pageCountState, 8)
            val positionThreshold = PagerConstants.DefaultPositionThreshold
            val created = DefaultPagerScrollState(0.0f, initialPage, pageCount)
            composer1.updateRememberedValue(created)
            remembered = created
        }
        val pagerState = remembered as PagerScrollState
        composer1.end(false)
        composer1.startReplaceableGroup(150814137)
        // The effect is rebuilt when the state slot says changed (2048), when the slot's unstable
        // bit 0x1000 is set and an instance comparison finds a new state, or when initialPage
        // changed.
        val effectInvalid = ((mods and 0x1c00) == 2048 || (mods and 0x1000) != 0 && composer1.changedInstance(state)) or
                composer1.changed(initialPage)
        var effect = composer1.rememberedValue()
        if (effectInvalid || effect === empty) {
            effect = ScrollToPageEffect(pagerState, state, initialPage, null)
            composer1.updateRememberedValue(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        composer1.end(false)
        // The effect is keyed on initialPage, so a new selected index cancels the running effect
        // and starts a fresh one.
        Effects.launchedEffect(initialPage, effectBlock, composer1)
        val currentPage: Int = pagerState.scrollPosition.currentPage.intValue
        val settledPage: Int = (pagerState.settledPageState.value as Number).toInt()
        composer1.startReplaceableGroup(150829525)
        // The listener is rebuilt only when onPageSelected's slot reads exactly 32, a known
        // change; an unknown slot keeps the remembered listener.
        val selectionChanged = (mods and 0x70) == 32
        var pageListener = composer1.rememberedValue()
        if (selectionChanged || pageListener === empty) {
            pageListener = PagerCallback(1, pagerState, onPageSelected)
            composer1.updateRememberedValue(pageListener)
        }
        val onPageChange = pageListener as Function1<*, *>
        composer1.end(false)
        // Keyed on both the current and the settled page, so the listener effect restarts whenever
        // either of them moves.
        Effects.disposableEffect(currentPage, settledPage, onPageChange, composer1)
        composer1.startReplaceableGroup(150835555)
        // The page-key function is rebuilt when the span instance changes or when onAction is
        // known to have changed.
        val onActionChanged = (0x70000 and mods) == 131072
        val keyInvalid = composer1.changedInstance(pages) or onActionChanged
        var pageKeys = composer1.rememberedValue()
        if (keyInvalid || pageKeys === empty) {
            pageKeys = PagerCallback(2, onAction1, pages)
            composer1.updateRememberedValue(pageKeys)
        }
        val pageKey = pageKeys as Function1<*, *>
        composer1.end(false)
        // The final flag int moves the modifier's slot down into the first slot, marks the second
        // and fourth slots static with 0xc30, and passes content's own slot bits through at
        // 0xe000.
        content.invoke(
            modifier,
            pagerState,
            pageKey,
            ComposableLambdas.rememberComposableLambda(1842706874, PageContent(pages, content2), composer1),
            composer1,
            ((mods shr 6) and 0xe) or 0xc30 or (0xe000 and mods)
        )
    }
    // A non-null scope means the group can restart; its block re-invokes Pager with bit 0 set so
    // the defaults section is not evaluated again.
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            Pager(pages, onPageSelected, modifier, state, content, onAction1, content2, composer2, flags or 1, flags2)
        }
    }
}

/**
 * Subscribes to the FeedbackEvent as Compose state and passes its current EntitySpan value to
 * Pager. When defaults have to be resolved, state, content and onAction are always replaced by
 * PagerStateDefaults.Default, PagerLayouts.Default and a remembered ChildPageKeyReference, so the
 * values passed in matter only while defaults are skipped.
 */
fun PagerWithState(
    pages: FeedbackEvent,
    onPageSelected: Function1<*, *>,
    modifier: Modifier,
    state: PagerState,
    content: Function6<Any?, Any?, Any?, Any?, Any?, Any?, *>,
    onAction: Function1<*, *>,
    content2: ComposableLambda,
    composer: Composer,
    flags: Int
) {
    val composer1 = composer as ComposerImpl
    composer1.startRestartGroup(-1455675035)
    var mods = if ((flags and 6) == 0) {
        (if (composer1.changedInstance(pages)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        mods = mods or (if (composer1.changedInstance(onPageSelected)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(modifier)) 256 else 128)
    }
    // The state and onAction slots are forced to static; the content slot becomes static when the
    // caller set it, and otherwise becomes static plus 0x2000.
    var dirty = 0x30000 or (if ((flags and 0x6000) == 0) mods or 0x2c00 else mods or 0xc00)
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (composer1.changedInstance(content2)) 1048576 else 524288)
    }
    val state1: PagerState
    val content1: Function6<Any?, Any?, Any?, Any?, Any?, Any?, *>
    val onAction1: Function1<*, *>
    // Skipping happens only when every slot reports same or static and bit 0 is clear; the passed
    // values are then copied into the locals that the restart lambda captures.
    if ((0x92493 and dirty) == 599186 && composer1.isSkipping()) {
        composer1.skipToGroupEnd()
        state1 = state
        content1 = content
        onAction1 = onAction
    } else {
        composer1.startDefaults()
        val changedFlags: Int
        if ((flags and 1) != 0 && !composer1.defaultsInvalid()) {
            composer1.skipToGroupEnd()
            // Clearing the content slot makes Pager compare the content lambda for itself.
            changedFlags = dirty and 0xe000.inv()
            state1 = state
            content1 = content
            onAction1 = onAction
        } else {
            // These defaults are applied unconditionally on this path; flags2 does not select
            // them.
            val defaultState = PagerStateDefaults.Default
            val defaultContent = PagerLayouts.Default
            changedFlags = dirty and 0xe000.inv()
            composer1.startReplaceableGroup(150775013)
            var reference = composer1.rememberedValue()
            if (reference === ComposerCompanion.Empty) {
                reference = ChildPageKeyReference.INSTANCE
                composer1.updateRememberedValue(reference)
            }
            val keyFunction = reference as KFunction<*>
            composer1.end(false)
            onAction1 = keyFunction as Function1<*, *>
            state1 = defaultState
            content1 = defaultContent
        }
        composer1.endDefaults()
        // The span comes from subscribeAsState, which gets only the pages slot (and 0xe); Pager's
        // copy drops bit 0 and that slot through the 0x3ffff0 mask, so Pager compares the span
        // itself. flags2 is 0, so Pager keeps the onAction chosen here.
        Pager(
            ValueStates.subscribeAsState(pages, composer1, changedFlags and 0xe).value as EntitySpan,
            onPageSelected, modifier, state1, content1, onAction1, content2, composer1,
            changedFlags and 0x3ffff0, 0
        )
    }
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            PagerWithState(pages, onPageSelected, modifier, state1, content1, onAction1, content2, composer2, flags or 1)
        }
    }
}

fun newIntHolder(value: Int): IntHolder {
    return IntHolder(value)
}

fun createFixedSpacer(height: Int, width: ImagePost, alignment: FontSettings): FixedSpacer {
    return FixedSpacer(height, width, 0, alignment, 0)
}

fun createDefaultFixedSpacer(height: Int, width: ImagePost): FixedSpacer {
    return FixedSpacer(height, width, 0, FontSettings(), 0)
}

fun packIntPair(first: Int, second: Int): Long {
    return (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}

/**
 * Composable that resolves defaults for a vertical lazy list and forwards everything to
 * LazyLists.lazyList with the orientation argument set to true. Each bit of flags2 asks for one
 * default: 1 modifier, 2 list state, 4 padding, 8 reverse layout, 0x10 arrangement, 0x20
 * alignment, 0x40 fling handler, 0x80 scroll enabled.
 */
fun PagerScaffold(
    modifier: Modifier?,
    state: PagerContent?,
    states: PaddingValues?,
    parallelism: Boolean,
    sequential: PagerDefaults?,
    skipIfCompleted: HorizontalAlignment?,
    across: FlingHandler?,
    permissions: Boolean,
    initial: OverscrollHandler?,
    content: Function1<*, *>,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composer1 = composer as ComposerImpl
    composer1.startRestartGroup(53695811)
    // A defaulted argument has its slot set to static, because the default is fixed and need not
    // be compared.
    val defaultModifier = flags2 and 1
    var mods = if (defaultModifier != 0) {
        flags or 6
    } else if ((flags and 6) == 0) {
        (if (composer1.changed(modifier)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        // Arguments whose defaults are remembered values, such as the state here, are compared
        // only when the caller supplied them; otherwise the slot is set to same.
        mods = mods or (if ((flags2 and 2) == 0 && composer1.changed(state)) 32 else 16)
    }
    val defaultPadding = flags2 and 4
    if (defaultPadding != 0) {
        mods = mods or 0x180
    } else if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(states)) 256 else 128)
    }
    val defaultReverse = flags2 and 8
    var reverseLayout = parallelism
    if (defaultReverse != 0) {
        mods = mods or 0xc00
    } else if ((flags and 0xc00) == 0) {
        mods = mods or (if (composer1.changed(parallelism)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        mods = mods or (if ((flags2 and 0x10) == 0 && composer1.changed(sequential)) 16384 else 8192)
    }
    val defaultAlignment = flags2 and 0x20
    var alignment = skipIfCompleted
    if (defaultAlignment != 0) {
        mods = mods or 0x30000
    } else if ((0x30000 and flags) == 0) {
        mods = mods or (if (composer1.changed(skipIfCompleted)) 131072 else 65536)
    }
    var fling = across
    if ((0x180000 and flags) == 0) {
        mods = mods or (if ((flags2 and 0x40) == 0 && composer1.changed(across)) 1048576 else 524288)
    }
    val defaultScrollEnabled = flags2 and 0x80
    var scrollEnabled = permissions
    if (defaultScrollEnabled != 0) {
        mods = mods or 0xc00000
    } else if ((flags and 0xc00000) == 0) {
        mods = mods or (if (composer1.changed(permissions)) 8388608 else 4194304)
    }
    if ((flags and 0x6000000) == 0) {
        mods = mods or 0x2000000
    }
    if ((flags and 0x30000000) == 0) {
        mods = mods or (if (composer1.changedInstance(content)) 536870912 else 268435456)
    }
    var modifier1 = modifier
    var state1 = state
    var padding1 = states
    var arrangement1 = sequential
    val overscroll1: OverscrollHandler?
    if (composer1.shouldExecute(mods and 1, (mods and 0x12492493) != 306783378)) {
        // Reached only when shouldExecute, given bit 0 and whether any of the ten slots is not
        // same or static, says the body must run.
        composer1.startDefaults()
        val finalMods: Int
        // On the restart path the values from the previous run are reused, but the slots of
        // remembered defaults are cleared so the list re-checks them.
        if ((flags and 1) != 0 && !composer1.defaultsInvalid()) {
            composer1.skipToGroupEnd()
            if ((flags2 and 2) != 0) {
                mods = mods and 0x70.inv()
            }
            if ((flags2 and 0x10) != 0) {
                mods = mods and 0xe000.inv()
            }
            overscroll1 = initial
            finalMods = (if ((flags2 and 0x40) != 0) mods and 0x380000.inv() else mods) and 0xe000000.inv()
        } else {
            // On a fresh run, each requested default replaces its argument, and the slots of
            // defaults made from remembered values are cleared because the caller never saw those
            // values.
            if (defaultModifier != 0) {
                modifier1 = ModifierCompanion.INSTANCE
            }
            if ((flags2 and 2) != 0) {
                state1 = LazyListStates.rememberLazyListState(0, 0, composer1, 0, 3)
                mods = mods and 0x70.inv()
            }
            if (defaultPadding != 0) {
                val zero = 0f
                padding1 = PaddingValues2(zero, zero, zero, zero)
            }
            if (defaultReverse != 0) {
                reverseLayout = false
            }
            if ((flags2 and 0x10) != 0) {
                // The default arrangement follows the resolved reverse flag: Top normally, Bottom
                // when reversed, so items hug the edge the list starts from.
                arrangement1 = if (!reverseLayout) Arrangements.Top else Arrangements.Bottom
                mods = mods and 0xe000.inv()
            }
            if (defaultAlignment != 0) {
                alignment = Alignments.DefaultHorizontal
            }
            if ((flags2 and 0x40) != 0) {
                // The fling handler is rebuilt whenever the remembered spline decay changes, so it
                // always wraps the current decay.
                val decay = DecayAnimations.rememberSplineDecay(composer1)
                val decayChanged = composer1.changed(decay)
                var remembered = composer1.rememberedValue()
                if (decayChanged || remembered === ComposerCompanion.Empty) {
                    remembered = DecayFlingHandler(decay)
                    composer1.updateRememberedValue(remembered)
                }
                fling = remembered as DecayFlingHandler
                mods = mods and 0x380000.inv()
            }
            // Bit 0x80 forces scrolling on; without it the caller's value is kept.
            scrollEnabled = if (defaultScrollEnabled == 0) scrollEnabled else true
            // The overscroll handler is always freshly remembered here, and its slot is cleared
            // from finalMods so the list compares it.
            overscroll1 = OverscrollHandlers.rememberOverscroll(composer1)
            finalMods = mods and 0xe000000.inv()
        }
        composer1.endDefaults()
        // The flags for lazyList move each slot to the callee's parameter position; 0x6000 marks
        // the literal orientation argument static.
        val shifted = finalMods shr 3
        LazyLists.lazyList(
            modifier1, state1, padding1, reverseLayout, true, fling, scrollEnabled, overscroll1, 0,
            alignment, arrangement1, null, null, content, composer1,
            (finalMods and 0xe) or 0x6000 or (finalMods and 0x70) or (finalMods and 0x380) or (finalMods and 0x1c00) or
                    (shifted and 0x70000) or (shifted and 0x380000) or ((finalMods shl 12) and 0x70000000),
            ((finalMods shr 12) and 0xe) or ((finalMods shr 18) and 0x1c00),
            6400
        )
    } else {
        // On a full skip only the overscroll local needs a value, and it is taken from the
        // incoming argument so the restart lambda can capture it.
        composer1.skipToGroupEnd()
        overscroll1 = initial
    }
    // The restart lambda captures the resolved values, so a restart reuses the defaults computed
    // in this run.
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            PagerScaffold(modifier1, state1, padding1, reverseLayout, arrangement1, alignment, fling,
                scrollEnabled, overscroll1, content, composer2, flags or 1, flags2)
        }
    }
}

/**
 * Horizontal counterpart of PagerScaffold: it resolves defaults the same way but passes false as
 * the orientation argument, uses Start as the default arrangement and DefaultVertical as the
 * default alignment, and forwards to lazyList.
 */
fun PagerScaffoldWithInsets(
    modifier: Modifier?,
    state: PagerContent?,
    states: PaddingValues?,
    parallelism: Boolean,
    sequential: PagerTransform?,
    skipIfCompleted: VerticalAlignment?,
    across: FlingHandler?,
    permissions: Boolean,
    initial: OverscrollHandler?,
    content: Function1<*, *>,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composer1 = composer as ComposerImpl
    composer1.startRestartGroup(-1884325601)
    val defaultModifier = flags2 and 1
    var mods = if (defaultModifier != 0) {
        flags or 6
    } else if ((flags and 6) == 0) {
        (if (composer1.changed(modifier)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        mods = mods or (if ((flags2 and 2) == 0 && composer1.changed(state)) 32 else 16)
    }
    val defaultPadding = flags2 and 4
    if (defaultPadding != 0) {
        mods = mods or 0x180
    } else if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(states)) 256 else 128)
    }
    // The reverse-layout slot is marked static here whatever the caller passed.
    var dirty = mods or 0xc00
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if ((flags2 and 0x10) == 0 && composer1.changed(sequential)) 16384 else 8192)
    }
    val defaultAlignment = flags2 and 0x20
    var alignment = skipIfCompleted
    if (defaultAlignment != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and flags) == 0) {
        dirty = dirty or (if (composer1.changed(skipIfCompleted)) 131072 else 65536)
    }
    var fling = across
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if ((flags2 and 0x40) == 0 && composer1.changed(across)) 1048576 else 524288)
    }
    // The scroll-enabled slot is always marked static; when the caller left the overscroll slot
    // empty, 0x2c00000 also marks overscroll as same.
    var allFlags = 0xc00000 or dirty
    if ((0x6000000 and flags) == 0) {
        allFlags = 0x2c00000 or dirty
    }
    if ((0x30000000 and flags) == 0) {
        allFlags = allFlags or (if (composer1.changedInstance(content)) 536870912 else 268435456)
    }
    var modifier1 = modifier
    var state1 = state
    var padding1 = states
    var arrangement1 = sequential
    var reverseLayout = parallelism
    var scrollEnabled = permissions
    val overscroll1: OverscrollHandler?
    if (composer1.shouldExecute(allFlags and 1, (0x12492493 and allFlags) != 306783378)) {
        // Runs only when shouldExecute, given bit 0 and whether any slot is not same or static,
        // requires the body.
        composer1.startDefaults()
        val finalMods: Int
        if ((flags and 1) != 0 && !composer1.defaultsInvalid()) {
            composer1.skipToGroupEnd()
            if ((flags2 and 2) != 0) {
                allFlags = allFlags and 0x70.inv()
            }
            if ((flags2 and 0x10) != 0) {
                allFlags = allFlags and 0xe000.inv()
            }
            overscroll1 = initial
            finalMods = (if ((flags2 and 0x40) != 0) allFlags and 0x380000.inv() else allFlags) and 0xe000000.inv()
        } else {
            if (defaultModifier != 0) {
                modifier1 = ModifierCompanion.INSTANCE
            }
            if ((flags2 and 2) != 0) {
                state1 = LazyListStates.rememberLazyListState(0, 0, composer1, 0, 3)
                allFlags = allFlags and 0x70.inv()
            }
            if (defaultPadding != 0) {
                val zero = 0f
                padding1 = PaddingValues2(zero, zero, zero, zero)
            }
            // The default arrangement is always Start; unlike the vertical form, it does not
            // depend on the reverse flag.
            if ((flags2 and 0x10) != 0) {
                val start = Arrangements.Start
                allFlags = allFlags and 0xe000.inv()
                arrangement1 = start
            }
            if (defaultAlignment != 0) {
                alignment = Alignments.DefaultVertical
            }
            if ((flags2 and 0x40) != 0) {
                val decay = DecayAnimations.rememberSplineDecay(composer1)
                val decayChanged = composer1.changed(decay)
                var remembered = composer1.rememberedValue()
                if (decayChanged || remembered === ComposerCompanion.Empty) {
                    remembered = DecayFlingHandler(decay)
                    composer1.updateRememberedValue(remembered)
                }
                val decayFling = remembered as DecayFlingHandler
                allFlags = allFlags and 0x380000.inv()
                fling = decayFling
            }
            overscroll1 = OverscrollHandlers.rememberOverscroll(composer1)
            finalMods = allFlags and 0xe000000.inv()
            // On a fresh run reverseLayout is set to false and scrollEnabled to true regardless of
            // the values passed in.
            reverseLayout = false
            scrollEnabled = true
        }
        composer1.endDefaults()
        val shifted = finalMods shr 3
        // Alignment and arrangement go to different positions than in PagerScaffold, and the
        // second flag int is repacked to match.
        LazyLists.lazyList(
            modifier1, state1, padding1, reverseLayout, false, fling, scrollEnabled, overscroll1, 0,
            null, null, alignment, arrangement1, content, composer1,
            (finalMods and 0xe) or 0x6000 or (finalMods and 0x70) or (finalMods and 0x380) or (finalMods and 0x1c00) or
                    (0x70000 and shifted) or (shifted and 0x380000),
            ((finalMods shr 12) and 0x70) or ((finalMods shr 6) and 0x380) or ((finalMods shr 18) and 0x1c00),
            1792
        )
    } else {
        composer1.skipToGroupEnd()
        overscroll1 = initial
    }
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            PagerScaffoldWithInsets(modifier1, state1, padding1, reverseLayout, arrangement1, alignment,
                fling, scrollEnabled, overscroll1, content, composer2, flags or 1, flags2)
        }
    }
}

/**
 * Stores the raw IEEE bits of first in the high 32 bits and of second in the low 32 bits; the mask
 * stops a negative second value from sign-extending over first.
 */
fun packFloatPair(first: Float, second: Float): Long {
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Composable that assembles a pager on top of a lazy layout. It remembers, each behind its own
 * invalidation test, an item provider derived from the page content, a composition coroutine
 * scope, a PagerMeasurePolicy, semantic state, a fling handler and a bring-into-view handler, then
 * builds a modifier chain and calls LazyLayouts.lazyLayout with the state's prefetch state.
 */
fun PagerContentLayout(
    modifier: Modifier,
    state: PagerScrollState,
    pageCount: PaddingValues,
    parallelism: Boolean,
    sequential: Orientation,
    skipIfCompleted: PagerLayoutInfo,
    completedSingleton: Boolean,
    requiredPermissions: OverscrollHandler?,
    declaredPermissions: Int,
    mandatoryAccuracyMeters: Float,
    actions: PagerSnapping?,
    current: NestedScrollHandler?,
    uri: Function1<*, *>?,
    content: HorizontalAlignment?,
    approxLocation: VerticalAlignment?,
    extra: PagerScope?,
    nested: Function4<*, *, *, *, *>,
    composer: Composer,
    flags: Int,
    flags2: Int
) {
    val composer1 = composer as ComposerImpl
    composer1.startRestartGroup(-572816025)
    var mods = if ((flags and 6) == 0) {
        (if (composer1.changed(modifier)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        mods = mods or (if (composer1.changed(state)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(pageCount)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        mods = mods or (if (composer1.changed(parallelism)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        // The orientation is compared by its ordinal, so the check is a plain int comparison.
        mods = mods or (if (composer1.changed(sequential.ordinal)) 16384 else 8192)
    }
    if ((flags and 0x30000) == 0) {
        mods = mods or (if (composer1.changed(skipIfCompleted)) 131072 else 65536)
    }
    if ((flags and 0x180000) == 0) {
        mods = mods or (if (composer1.changed(completedSingleton)) 1048576 else 524288)
    }
    if ((flags and 0xc00000) == 0) {
        mods = mods or (if (composer1.changed(requiredPermissions)) 8388608 else 4194304)
    }
    if ((flags and 0x6000000) == 0) {
        mods = mods or (if (composer1.changed(declaredPermissions)) 67108864 else 33554432)
    }
    if ((flags and 0x30000000) == 0) {
        mods = mods or (if (composer1.changed(mandatoryAccuracyMeters)) 536870912 else 268435456)
    }
    // The remaining seven arguments have their slots in a second int, numbered from bit 1 again.
    var mods2 = if ((flags2 and 6) == 0) {
        flags2 or (if (composer1.changed(actions)) 4 else 2)
    } else {
        flags2
    }
    if ((flags2 and 0x30) == 0) {
        mods2 = mods2 or (if (composer1.changedInstance(current)) 32 else 16)
    }
    if ((flags2 and 0x180) == 0) {
        mods2 = mods2 or (if (composer1.changedInstance(uri)) 256 else 128)
    }
    if ((flags2 and 0xc00) == 0) {
        mods2 = mods2 or (if (composer1.changed(content)) 2048 else 1024)
    }
    if ((flags2 and 0x6000) == 0) {
        mods2 = mods2 or (if (composer1.changed(approxLocation)) 16384 else 8192)
    }
    if ((flags2 and 0x30000) == 0) {
        mods2 = mods2 or (if (composer1.changed(extra)) 131072 else 65536)
    }
    if ((flags2 and 0x180000) == 0) {
        mods2 = mods2 or (if (composer1.changedInstance(nested)) 1048576 else 524288)
    }
    if (composer1.shouldExecute(mods and 1, (mods and 0x12492493) != 306783378 || (0x92493 and mods2) != 599186)) {
        // A negative beyond-viewport page count is rejected before anything is remembered; zero is
        // allowed.
        if (declaredPermissions < 0) {
            Preconditions.throwIllegalArgument(
                "beyondViewportPageCount should be greater than or equal to 0, you selected $declaredPermissions"
            )
        }
        val stateBits = mods and 0x70
        val stateChanged = stateBits == 32
        var pageCountLambda = composer1.rememberedValue()
        val empty = ComposerCompanion.Empty
        // The page-count lambda is rebuilt only when the state slot reads exactly 32, a known
        // change.
        if (stateChanged || pageCountLambda === empty) {
            pageCountLambda = PagerStateLambda(state, 0)
            composer1.updateRememberedValue(pageCountLambda)
        }
        val pageCountProvider = pageCountLambda as Function0<*>
        val stateFlags = mods shr 3
        val stateBit = stateFlags and 0xe
        val mods2Shifted = mods2 shr 15
        // providerFlags gathers the state slot and the slots of uri and nested into one int, so
        // the item-provider check can test them together.
        val providerFlags = stateBit or (mods2Shifted and 0x70) or (mods2 and 0x380)
        val contentState = ComposeRuntime.rememberUpdatedState(nested, composer1)
        val keyState = ComposeRuntime.rememberUpdatedState(uri, composer1)
        // The pattern (slot xor 6) > 4 holds for unknown (0) and unstable values, which then need
        // a comparison; (slot and 6) == 4 means known-changed. For example, a slot of 2 (same)
        // gives 4, so neither part fires and changed is not called.
        val providerInvalid =
            ((((providerFlags and 0xe) xor 6) > 4 && composer1.changed(state)) || (providerFlags and 6) == 4) or
                    composer1.changed(contentState) or composer1.changed(keyState) or composer1.changed(pageCountProvider)
        var provider = composer1.rememberedValue()
        if (providerInvalid || provider === empty) {
            val equalityPolicy = RuntimeMarker.Structural
            // Two chained derived states let the item provider recompute only when the content,
            // key or page-count state it reads changes, with structural equality cutting off equal
            // results.
            val itemProviderState = ComposeRuntime.derivedStateOf(
                ItemProviderLambda(contentState, keyState, pageCountProvider, 3), equalityPolicy
            )
            val itemProvider = ComposeRuntime.derivedStateOf(ItemLambda(12, itemProviderState, state), equalityPolicy)
            // A property reference to the outer derived state is remembered, so readers see its
            // current value on every access.
            provider = itemProvider::value
            composer1.updateRememberedValue(provider)
        }
        val property = provider as KProperty0<*>
        var scopeValue = composer1.rememberedValue()
        // The coroutine scope is created once and survives recompositions for as long as this call
        // stays in the composition.
        if (scopeValue === empty) {
            scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer1)
            composer1.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as AsyncScope
        val stateChanged2 = stateBits == 32
        var pageCountLambda2 = composer1.rememberedValue()
        if (stateChanged2 || pageCountLambda2 === empty) {
            pageCountLambda2 = PagerStateLambda(state, 1)
            composer1.updateRememberedValue(pageCountLambda2)
        }
        val pageCountGetter = pageCountLambda2 as Function0<*>
        val shiftedMods = mods shr 9
        val shiftedMods2 = mods2 shl 15
        // policyFlags moves slots from both ints into one layout so that each argument of the
        // measure policy can be tested with the same xor pattern.
        val policyFlags = (mods and 0xfff0) or (shiftedMods and 0x70000) or (shiftedMods and 0x380000) or
                ((mods2 shl 21) and 0x1c00000) or (0xe000000 and shiftedMods2) or (shiftedMods2 and 0x70000000)
        // Uses the non-short-circuit or, so every comparison runs and records its value in the
        // composer, even after an earlier one has already reported a change.
        val policyChanged =
            ((((policyFlags and 0x70) xor 0x30) > 32 && composer1.changed(state)) || (policyFlags and 0x30) == 32) or
                    ((((policyFlags and 0x380) xor 0x180) > 256 && composer1.changed(pageCount)) || (policyFlags and 0x180) == 256) or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer1.changed(parallelism)) || (policyFlags and 0xc00) == 2048) or
                    ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer1.changed(sequential.ordinal)) || (policyFlags and 0x6000) == 16384) or
                    ((((0xe000000 and policyFlags) xor 0x6000000) > 67108864 && composer1.changed(content)) || (policyFlags and 0x6000000) == 67108864) or
                    ((((0x70000000 and policyFlags) xor 0x30000000) > 536870912 && composer1.changed(approxLocation)) || (policyFlags and 0x30000000) == 536870912) or
                    ((((0x380000 and policyFlags) xor 0x180000) > 1048576 && composer1.changed(mandatoryAccuracyMeters)) || (policyFlags and 0x180000) == 1048576) or
                    ((((0x1c00000 and policyFlags) xor 0xc00000) > 8388608 && composer1.changed(actions)) || (policyFlags and 0xc00000) == 8388608)
        val snapChanged =
            ((((mods2Shifted and 0xe) xor 6) > 4 && composer1.changed(extra)) || (mods2Shifted and 6) == 4) or
                    policyChanged or composer1.changed(pageCountGetter)
        val pageCountChanged: Boolean
        // pageCountChanged is false unless declaredPermissions is known-changed or, with an
        // unknown slot, compares unequal.
        if (((((policyFlags and 0x70000) xor 0x30000) <= 131072) || !composer1.changed(declaredPermissions)) &&
            (policyFlags and 0x30000) != 131072
        ) {
            pageCountChanged = false
        } else {
            pageCountChanged = true
        }
        // Besides the argument checks, a new coroutine scope instance also forces a new measure
        // policy, because the policy holds that scope.
        val measureInvalid = snapChanged or pageCountChanged or composer1.changed(coroutineScope)
        var measurePolicy = composer1.rememberedValue()
        // The measure policy captures every layout argument, so any one invalidation rebuilds it
        // in full.
        if (measureInvalid || measurePolicy === empty) {
            measurePolicy = PagerMeasurePolicy(
                state, sequential, pageCount, parallelism, mandatoryAccuracyMeters, actions, property,
                pageCountGetter, approxLocation, content, declaredPermissions, extra, coroutineScope
            )
            composer1.updateRememberedValue(measurePolicy)
        }
        val policy = measurePolicy as LazyMeasurePolicy
        val vertical = Orientation.Vertical
        // Only whether the orientation is vertical feeds the semantic state, so changing between
        // two non-vertical orientations does not rebuild it.
        val isVertical = sequential == vertical
        val semanticInvalid =
            ((((stateBit xor 6) > 4) && composer1.changed(state)) || (stateFlags and 6) == 4) or composer1.changed(isVertical)
        var semanticValue = composer1.rememberedValue()
        if (semanticInvalid || semanticValue === empty) {
            semanticValue = PagerSemanticState(state, isVertical)
            composer1.updateRememberedValue(semanticValue)
        }
        val semanticState = semanticValue as LazySemanticState
        // The fling handler is rebuilt only on known changes, either the snapping argument's slot
        // reading 131072 or the state slot reading 32.
        val flingInvalid = ((mods and 0x70000) == 131072) or (stateBits == 32)
        var flingValue = composer1.rememberedValue()
        if (flingInvalid || flingValue === empty) {
            flingValue = PagerFling(skipIfCompleted, state)
            composer1.updateRememberedValue(flingValue)
        }
        val pagerFling = flingValue as PagerFling
        // The bring-into-view spec comes from the composition local, so an ancestor providing a
        // different spec rebuilds the handler.
        val bringIntoViewSpec = composer1.consume(BringIntoViewSpecs.LocalSpec) as BringIntoViewSpec
        val bringInvalid = (stateBits == 32) or composer1.changed(bringIntoViewSpec)
        var bringValue = composer1.rememberedValue()
        if (bringInvalid || bringValue === empty) {
            bringValue = PagerBringIntoView(state, bringIntoViewSpec)
            composer1.updateRememberedValue(bringValue)
        }
        val bringIntoView = bringValue as PagerBringIntoView
        val emptyModifier = ModifierCompanion.INSTANCE
        val beyondBoundsModifier: Modifier
        // The two branches use replaceable groups with different keys, so switching
        // completedSingleton does not make remembered beyond-bounds state line up with the wrong
        // slots.
        if (completedSingleton) {
            composer1.startReplaceableGroup(-853822717)
            val boundsFlags = stateBit or ((mods shr 21) and 0x70)
            val stateInvalid =
                (((boundsFlags and 0xe) xor 6) > 4 && composer1.changed(state)) || (boundsFlags and 6) == 4
            val boundsInvalid =
                ((((boundsFlags and 0x70) xor 0x30) > 32 && composer1.changed(declaredPermissions)) || (boundsFlags and 0x30) == 32) or
                        stateInvalid
            var boundsValue = composer1.rememberedValue()
            if (boundsInvalid || boundsValue === empty) {
                boundsValue = PagerBeyondBoundsState(state, declaredPermissions)
                composer1.updateRememberedValue(boundsValue)
            }
            beyondBoundsModifier = LazyLayouts.beyondBounds(
                boundsValue as PagerBeyondBoundsState, state.beyondBoundsInfo, parallelism, sequential
            )
            composer1.end(false)
        } else {
            // The empty group keeps the group structure parallel to the other branch.
            composer1.startReplaceableGroup(-853392933)
            composer1.end(false)
            beyondBoundsModifier = emptyModifier
        }
        // The semantics layer wraps the caller's modifier after the state's remeasurement and
        // await-layout modifiers, so both come before anything added below.
        val semanticsModifier = LazyLayouts.semantics(
            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
            property, semanticState, sequential, completedSingleton, parallelism
        )
        // Modifier order, from outside in: semantics, optional scroll-action semantics,
        // beyond-bounds, scrolling container, pointer input, then nested scroll outermost.
        LazyLayouts.lazyLayout(
            property,
            NestedScrolls.nestedScroll(
                Scrollables.scrollingContainer(
                    (if (completedSingleton) {
                        semanticsModifier.then(
                            SemanticsModifiers.semantics(
                                emptyModifier, false,
                                PagerSemanticsActions(sequential == vertical, state, coroutineScope)
                            )
                        )
                    } else {
                        semanticsModifier.then(emptyModifier)
                    }).then(beyondBoundsModifier),
                    state, sequential, requiredPermissions, completedSingleton, parallelism, pagerFling,
                    state.interactionSource, bringIntoView
                ).then(PointerInputs.pointerInput(emptyModifier, state, StateGestures(state, 1))),
                current, null
            ),
            state.prefetchState,
            policy,
            composer1,
            0
        )
    } else {
        composer1.skipToGroupEnd()
    }
    // The restart lambda re-invokes this function with every original argument and with bit 0 set.
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            PagerContentLayout(modifier, state, pageCount, parallelism, sequential, skipIfCompleted,
                completedSingleton, requiredPermissions, declaredPermissions, mandatoryAccuracyMeters,
                actions, current, uri, content, approxLocation, extra, nested, composer2, flags or 1, flags2)
        }
    }
}

/**
 * Composable that merges explicit text attributes into a base style and provides the result as
 * LocalTextStyle to content. Bits in flags3 ask for defaults: 1 reads the base style from the
 * local, 2 color, 4 font size, 0x10 weight, 0x20 family, 0x40 letter spacing, 0x80 decoration,
 * 0x100 alignment.
 */
fun ContentContainer(
    kind: ThumbsFeedback?,
    flat: Long,
    contentSubtitle: Long,
    txt: SharedConversationResponse?,
    endpoints: ImagePost?,
    range: FontFamilyRef?,
    source: Long,
    update: TextDecorationRef?,
    insert: EmptyLambda?,
    stub: Long,
    content: Function2<*, *, *>,
    composer: Composer,
    flags: Int,
    flags2: Int,
    flags3: Int
) {
    val composer1 = composer as ComposerImpl
    composer1.startRestartGroup(-916344456)
    var color = flat
    var fontSize = contentSubtitle
    var letterSpacing = source
    var lineHeight = stub
    // The base style is compared only when the caller supplied it; when bit 1 of flags3 asks for
    // the local style, its slot is set to same.
    var mods = if ((flags and 6) == 0) {
        (if ((flags3 and 1) == 0 && composer1.changed(kind)) 4 else 2) or flags
    } else {
        flags
    }
    val defaultColor = flags3 and 2
    if (defaultColor != 0) {
        mods = mods or 0x30
    } else if ((flags and 0x30) == 0) {
        mods = mods or (if (composer1.changed(flat)) 32 else 16)
    }
    val defaultFontSize = flags3 and 4
    if (defaultFontSize != 0) {
        mods = mods or 0x180
    } else if ((flags and 0x180) == 0) {
        mods = mods or (if (composer1.changed(contentSubtitle)) 256 else 128)
    }
    // The fontStyle slot is always marked static, because the defaults path discards that
    // argument.
    var dirty = mods or 0xc00
    val defaultWeight = flags3 and 0x10
    if (defaultWeight != 0) {
        // Assigning from mods rather than dirty is equivalent, since dirty so far differs from
        // mods only by the 0xc00 that is included again.
        dirty = mods or 0x6c00
    } else if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (composer1.changed(endpoints)) 16384 else 8192)
    }
    val defaultFamily = flags3 and 0x20
    if (defaultFamily != 0) {
        dirty = dirty or 0x30000
    } else if ((flags and 0x30000) == 0) {
        dirty = dirty or (if (composer1.changed(range)) 131072 else 65536)
    }
    val defaultLetterSpacing = flags3 and 0x40
    if (defaultLetterSpacing != 0) {
        dirty = dirty or 0x180000
    } else if ((flags and 0x180000) == 0) {
        dirty = dirty or (if (composer1.changed(source)) 1048576 else 524288)
    }
    val defaultDecoration = flags3 and 0x80
    if (defaultDecoration != 0) {
        dirty = dirty or 0xc00000
    } else if ((flags and 0xc00000) == 0) {
        dirty = dirty or (if (composer1.changed(update)) 8388608 else 4194304)
    }
    val defaultAlign = flags3 and 0x100
    if (defaultAlign != 0) {
        dirty = dirty or 0x6000000
    } else if ((flags and 0x6000000) == 0) {
        dirty = dirty or (if (composer1.changed(insert)) 67108864 else 33554432)
    }
    // The lineHeight slot is always static, because on a fresh run it is always reset to
    // Unspecified.
    val allFlags = 0x30000000 or dirty
    // The content lambda's change bits live in the low slot of flags2.
    val contentFlags = if ((flags2 and 6) == 0) {
        flags2 or (if (composer1.changedInstance(content)) 4 else 2)
    } else {
        flags2
    }
    val style: ThumbsFeedback?
    val family: FontFamilyRef?
    val decoration: TextDecorationRef?
    val align: EmptyLambda?
    val fontStyle: SharedConversationResponse?
    val weight: ImagePost?
    if ((allFlags and 0x12492493) == 306783378 && (contentFlags and 3) == 2 && composer1.isSkipping()) {
        // The skip needs every slot the same or static, the content slot reading 2 and bit 0
        // clear, in addition to the composer allowing a skip.
        composer1.skipToGroupEnd()
        style = kind
        family = range
        decoration = update
        align = insert
        fontStyle = txt
        weight = endpoints
    } else {
        composer1.startDefaults()
        if ((flags and 1) != 0 && !composer1.defaultsInvalid()) {
            composer1.skipToGroupEnd()
            style = kind
            fontStyle = txt
            decoration = update
            align = insert
            weight = endpoints
            family = range
        } else {
            // The merge below dereferences style with !!, so a null kind is valid only when bit 1
            // of flags3 asks for the local text style.
            style = if ((flags3 and 1) != 0) {
                composer1.consume(TextStyles.LocalTextStyle) as ThumbsFeedback
            } else {
                kind
            }
            if (defaultColor != 0) {
                color = Colors.Unspecified
            }
            if (defaultFontSize != 0) {
                fontSize = TextUnits.Unspecified
            }
            // On a fresh run fontStyle is set to null and lineHeight to Unspecified regardless of
            // the arguments.
            fontStyle = null
            weight = if (defaultWeight != 0) null else endpoints
            family = if (defaultFamily != 0) null else range
            if (defaultLetterSpacing != 0) {
                letterSpacing = TextUnits.Unspecified
            }
            decoration = if (defaultDecoration != 0) null else update
            align = if (defaultAlign != 0) null else insert
            lineHeight = TextUnits.Unspecified
        }
        composer1.endDefaults()
        // A missing alignment is passed as 0.
        val textAlign = if (align != null) align.value else 0
        // Explicit attributes are merged into the base style, so Unspecified or null values are
        // expected to leave the base values in place.
        val merged = style!!.merge(
            ThumbsFeedback(color, fontSize, weight, fontStyle, family, letterSpacing, decoration, textAlign, 0,
                lineHeight, 16609104)
        )
        // The content lambda is remembered, so providing a new style does not recreate the
        // wrapper.
        ComposeRuntime.compositionLocalProvider(
            TextStyles.LocalTextStyle.provides(merged),
            ComposableLambdas.rememberComposableLambda(-1227733832, ContentWrapper(1, content), composer1),
            composer1,
            56
        )
    }
    val rootScrollState = composer1.endRestartGroup()
    if (rootScrollState != null) {
        rootScrollState.block = { composer2: Composer, _: Int ->
            ContentContainer(style, color, fontSize, fontStyle, weight, family, letterSpacing, decoration,
                align, lineHeight, content, composer2, flags or 1, flags2, flags3)
        }
    }
}

/**
 * Both ends are validated, start before end, so a negative start throws before the end is checked.
 */
fun createBoundedRange(start: Int, end: Int): BoundedRange {
    ArrayBoundsChecks.checkNonNegative(start)
    val startBounded = BoundedStart(start)
    ArrayBoundsChecks.checkNonNegative(end)
    val endBounded = BoundedStart(end)
    return BoundedRange(startBounded, endBounded)
}

/**
 * Adds the config's interceptors to the builder one by one in list order; the cast requires the
 * list to be an ArrayList.
 */
fun addAllEntries(builder: ClientBuilder, config: InterceptorConfig) {
    val list = config.interceptors as ArrayList<Interceptor>
    for (item in list) {
        builder.addInterceptor(item)
    }
}

/**
 * Adds a visible-line rectangle to the cursor anchor info for each text line that the given bounds
 * overlap vertically; collapsed bounds add nothing.
 */
fun addVisibleCharacterBounds(builder: CursorAnchorInfo.Builder, layout: TextLayoutHolder, bounds: Bounds) {
    if (!bounds.isCollapsed()) {
        val paragraph = layout.multiParagraph
        // Empty text can report zero lines, so lastLine is held at 0 to keep the clamp range
        // valid.
        var lastLine = paragraph.lineCount - 1
        if (lastLine < 0) {
            lastLine = 0
        }
        val start = paragraph.getLineForVerticalPosition(bounds.top).coerceIn(0, lastLine)
        val end = paragraph.getLineForVerticalPosition(bounds.bottom).coerceIn(0, lastLine)
        // The horizontal edges come from the layout holder and the vertical edges from the
        // paragraph, for each line in the range.
        if (start <= end) {
            for (idx in start..end) {
                CursorAnchorCompat.addVisibleLineBounds(builder,
                    layout.getLineLeft(idx),
                    paragraph.getLineTop(idx),
                    layout.getLineRight(idx),
                    paragraph.getLineBottom(idx))
                if (idx == end) break
            }
        }
    }
}

/**
 * Returns the provider itself when it already is a Factory; otherwise wraps it in a
 * FactoryAdapter, so callers always get a Factory.
 */
fun asObservable(provider: DependencyProvider): Factory {
    return if (provider is Factory) provider else FactoryAdapter(provider, 5)
}

/**
 * Accepts 0 up to size - 1; for size 0 every index throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Throws NullPointerException with the given message for null and does nothing otherwise.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Unlike checkElementIndex this accepts index == size, the position just after the last element.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order: (-1, 2, 5) and (4, 6, 5) throw IndexOutOfBoundsException, while
 * (3, 2, 5) throws IllegalArgumentException, and fromIndex == toIndex is allowed as an empty
 * range.
 */
fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Builds the default child-page store by passing the owner, the corruption handler, the name
 * DefaultChildPages and a set of helper objects to O1.D; the flags parameter is not read.
 */
fun createDefaultPagerState(
    owner: DataHolder,
    corruptionHandler: InputColors?,
    serializer: KSerializer<*>,
    produceMigrations: Function0<*>,
    updateScope: Function2<*, *, *>,
    flags: Int
): FeedbackEvent {
    val scope = ChildPageState.INSTANCE
    // Two ChildPageLoading helpers share the serializer and differ only in their mode argument, 0
    // and 1.
    val loading = ChildPageLoading(serializer, 0)
    val retry = ChildPageLoading(serializer, 1)
    return O1.D(owner, corruptionHandler, "DefaultChildPages", ItemLambda(1, produceMigrations, scope),
        SerializerLambda(loading, 1), ChildPageRestorer(retry, produceMigrations, scope, 0),
        ChildPageMapper(0, scope), IndexLambda(2), ChildPageSelector(0), ChildPageFilter(false, 0),
        updateScope)
}

fun logDebug(tag: String, arg: Any?, format: String) {
    // The log tag is the given tag with a TRuntime. prefix, and the message is built by
    // String.format with arg.
    val key = "TRuntime.$tag"
    if (false) {
        Log.d(key, format.format(arg))
    }
}

fun logError(error: Exception, tag: String, message: String) {
    // Uses the same TRuntime. tag prefix as logDebug.
    val key = "TRuntime.$tag"
    if (false) {
        Log.e(key, message, error)
    }
}

@Throws(IOException::class)
fun parseProtocol(s: String): Protocol {
    // Matching is exact and case-sensitive, so HTTP/1.1 in upper case is rejected with an
    // IOException.
    return when (s) {
        "http/1.0" -> Protocol.HTTP_1_0
        "http/1.1" -> Protocol.HTTP_1_1
        "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
        "h2" -> Protocol.HTTP_2
        "spdy/3.1" -> Protocol.SPDY_3
        "quic" -> Protocol.QUIC
        else -> throw IOException("Unexpected protocol: $s")
    }
}

/**
 * Splits the Long into its high and low 32-bit halves and arithmetically shifts each right by one.
 */
fun shiftPackedValue(value: Long): Long {
    // Halves both 32-bit parts, each with its own sign.
    val x = ((value shl 32) shr 33) and 0xFFFFFFFFL
    // Arithmetic shifting rounds toward negative infinity, so a high half of -3 becomes -2 and a
    // low half of 5 becomes 2.
    val y = ((value shr 32) shr 1) shl 32
    return x or y
}

/**
 * Looks up the Crashlytics component in the component registry and throws NullPointerException
 * with a message when it is absent, so the caller never gets null.
 */
fun getCrashlytics(): CrashlyticsCore {
    return ComponentRegistry.component().get(CrashlyticsCore::class.java) as CrashlyticsCore?
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}

/**
 * Reads a Parcelable of the requested class from the bundle and returns null when the key is
 * missing or the stored object is of another class.
 */
fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
    // API 34 and later use the typed getter; older versions use the untyped getParcelable and
    // filter by class afterwards.
    return if (Build.VERSION.SDK_INT >= 34) {
        ParcelableCompat.getParcelable(bundle, key, clazz)
    } else {
        val raw = bundle.getParcelable<Parcelable>(key)
        val parcelable = raw
        // isInstance returns false for null, so a missing key also yields null.
        if (!clazz.isInstance(parcelable)) null else parcelable
    }
}
