/*
 * Static helpers in two groups live here. One group covers argument and index checks, text-line
 * binary searches, rounded-rect geometry, lifecycle stepping and platform queries. The other is
 * hand-driven composables for the conversation screen, its top bar, model picker, modal sheet,
 * settings and dialogs. Each composable opens a restart group and folds per-parameter change bits
 * into a dirty mask. It skips when every slot reads unchanged, and otherwise emits nodes and
 * caches objects through rememberedValue/updateRememberedValue before registering a restart block
 * with the same arguments. Every start call must be matched by an end call in reverse order.
 * Composables that call each other shift dirty slots into the callee's bit positions, and the
 * lifecycle helpers call one another to move an owner one state per step.
 */
package analytics

import ai.x.grom.GrokApplication

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.os.UserManager
import android.view.Window

import androidx.compose.ui.platform.LocalContext

import app.transition.AnimationSpecFactory
import animation.ContentSizeModifiers
import app.transition.LazyItemModifiers
import animation.Transitions

import animationcore.AnimateAsState
import animationcore.AnimationSpecBuilders
import animationcore.DismissCallback
import app.animation.DurationSpec

import anon.SheetKind

import appentrypoint.GrokAppComponentAccessor

import attributes.AttributeHolder

import bars.BarFunctions
import bars.StackSnapshot

import buttons.ButtonDefaults
import buttons.ButtonStyle
import buttons.TextButtonStyle

import chat.ChatState
import chat.ConfirmDialogRequest
import chat.ConnectionStatus
import chat.DialogRequest
import chat.ErrorDialogRequest

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import com.google.firebase.messaging.p_2
import com.google.firebase.messaging.s_2

import common.CommonFunctions

import components.ComponentFunctions
import components.SemanticsLambda

import confirm.ConfirmDialogs

import content.SheetKindContent
import content.SlotLambda
import content.StackHostContent

import conversation.ActionButtonContent
import conversation.ActionButtonRestart
import conversation.ConversationComponent
import conversation.DialogsRestart
import conversation.EventLambda
import conversation.ModeToggleRestart
import conversation.ModelSelectorButtonRestart
import conversation.ModifierLambda
import conversation.NewChatChild
import conversation.NewChatEvent
import conversation.ScaffoldBody
import conversation.ScaffoldRestart
import conversation.ToggleEvent
import conversation.TopBarActions
import conversation.TopBarEvent
import conversation.TopBarTitle

import coroutines.CoroutineScope

import designsystem.ColorScheme
import designsystem.ColorSchemeFactory
import designsystem.LocalColors

import app.core.AppComponent

import dialoghost.DialogHost

import dialogmodel.DialogModel
import dialogmodel.DialogModelImpl

import dialogs.DialogFunctions

import draw.DrawModifiers

import drawer.DrawerChild
import drawer.DrawerComponent
import drawer.DrawerRestart
import drawer.DrawerScreens

import effects.SheetDisposeLambda

import focus.FocusModifiers

import fontmatch.FontMatch
import fontmatch.FontStyles
import fontmatch.FontWeight

import formatting.LenientFormat

import geometry.Rect
import geometry.RoundRect

import gestures.Orientation

import graphics.Colors

import haze.HazeState
import haze.HazeTint

import hostconfig.HostConfig
import hostconfig.HostNodeFactory

import hostnode.HostApplier
import hostnode.HostNode

import icons.IconAsset
import icons.Icons

import input.PointerInputs

import insets.StatusBarApi35

import joining.ListJoiner

import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import lambdas.EventClickLambda
import lambdas.HostRestart
import lambdas.PanelRestart

import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeInstance
import layout.ColumnPolicies
import layout.InsetsPadding
import layout.LazyListContentLambda
import layout.PaddingModifiers
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.SizeModifiers

import layoutmods.LayoutModifiers

import lifecycle.LifecycleController
import lifecycle.LifecycleState

import material.BottomSheets
import material.Buttons
import material.FocusDismissLambda
import material.ListItems
import material.ModelSheetRestart
import material.SheetHostState
import material.SheetState
import material.SheetValue

import menus.SettingsMenuRestart

import models.ModelPredicate
import models.SettingsRowRestart

import modelselector.ModelSelectors

import modelstate.ModelSelectorState

import navigation.StackNavigation

import nestedscroll.NestedScrollConnection

import overscroll.OverscrollEffect
import overscroll.OverscrollEffects

import pager.PageSize
import pager.PagerNestedScroll
import pager.PagerRestart
import pager.PagerSnapLayoutInfoProvider
import pager.PagerState
import pager.SnapPosition

import paragraphs.ParagraphDescriber

import params.ParameterEntry
import params.ParameterMap

import ui.compose.host.CompositionLocals
import platform.SoftwareKeyboardController
import platform.TestTags

import popup.PopupProperties
import popup.Popups

import privacy.PrivacyLoaded
import privacy.PrivacyState

import refs.BoundFunctionReference
import refs.HostUpdateLambda
import refs.StackSubscription

import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.RuntimeFunctions
import runtime.RuntimeSentinel
import runtime.SnapshotMutableState

import scaffold.ScaffoldKit

import selection.SelectActionRef

import settings.IconTextButtonRestart
import settings.SettingsComponent
import settings.SettingsLambdas
import settings.SettingsListRestart
import settings.SettingsRowContent
import settings.SettingsRowSlot
import settings.SettingsState
import settings.SheetRequest

import settingsactions.SettingsActionRef

import shared.SharedFunctions

import app.content.ComposableSwitchLambda
import sheet.ScreenLambda

import sheetcontent.KeyboardDismissLambda
import sheetcontent.KeyboardStates
import sheetcontent.PopupContent
import sheetcontent.SemanticsElement
import sheetcontent.SheetDragRestart
import sheetcontent.SheetGestureLambda

import sheets.SheetBodyLambda

import sheetstate.SheetStates

import slots.LegacyStatusBar
import slots.SlotSnapshot

import snackbar.SnackbarSlot

import snapping.DefaultSnapBehavior
import snapping.SnapBehavior
import snapping.SnapFlingBehavior
import snapping.SnapProvider

import stackcontent.StackContent

import tasks.TaskCompletion

import text.ParagraphInfo
import text.TextRanges

import textcheck.TextRequires

import app.sharedtransition.ui.Palette
import theme.ScreenScope
import app.theme2.ThemeColors
import app.theme2.ThemeLocals
import theme.ThemeMode
import theme.TopBarRestart

import tracing.AttributeSink

import tracking.EventTracker
import tracking.TrackingEvent

import transitions.StackTransition
import transitions.TransitionSpec
import transitions.ValueSpec

import typefaces.TypefaceHelper

import deflate.Alignments
import deflate.Modifier
import deflate.ModifierCompanion
import deflate.VerticalAlignment

import uinode.NodeSetters

import units.Density
import units.LayoutDirection

import windowcompat.StatusBarApi30

import java.io.File
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import runtime.end

/**
 * Manifest meta-data key read by initProxyNotifications; when the application's meta-data lacks
 * this key, delegation defaults to true.
 */
private const val DELEGATION_ENABLED_KEY = "firebase_messaging_notification_delegation_enabled"

abstract class ComposeHelpers {
    abstract fun execute()

    companion object {
        @JvmStatic
        fun checkArgument(errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessageTemplate)
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(CommonFunctions.withInt(size, "negative size: "))
                }
                message = LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = LenientFormat.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, errorMessageTemplate: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessageTemplate)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatIndexError(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) formatIndexError(start, size, "start index") else if (end < 0 || end > size) formatIndexError(end, size, "end index") else LenientFormat.format("end index (%s) must not be less than start index (%s)", end, start))
            }
        }

        @JvmStatic
        fun checkState(errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessageTemplate)
            }
        }

        @JvmStatic
        fun rectContainsPoint(rect: Rect, x: Float, y: Float): Boolean = x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y

        @JvmStatic
        fun dispatchCreate(owner: LifecycleController) {
            if (owner.state == LifecycleState.INITIALIZED) { owner.onCreate() }
        }

        @JvmStatic
        fun getDataStoreFile(context: Context, fileName: String): File = File(context.applicationContext.filesDir, "datastore/$fileName")

        @JvmStatic
        fun dispatchDestroy(owner: LifecycleController) {
            dispatchStop(owner)
            if (owner.state == LifecycleState.CREATED) { owner.onDestroy() }
        }

        @JvmStatic
        fun getOffsetOnMainAxis(state: PagerState): Float = if (state.layoutInfo().orientation == Orientation.Horizontal) Float.fromBits((state.packedOffset() shr 32).toInt()) else Float.fromBits((state.packedOffset() and 4294967295L).toInt())

        @JvmStatic
        fun rememberFunctionModifier(modifier: Modifier, composer: Composer): Modifier {
            val composerImpl = composer as ComposerImpl
            var remembered = ComposerShortcutsBridge.startGroupsAndGetRemembered(composerImpl, 1948184749, 1849434622)
            if (remembered === ComposerCompanion.Empty) {
                remembered = ModifierLambda(0)
                composerImpl.updateRememberedValue(remembered)
            }
            val block = remembered as Function1<*, *>
            composerImpl.end(false)
            val result = DrawModifiers.withBlock(modifier, block)
            composerImpl.end(false)
            return result
        }

        @JvmStatic
        fun defaultTransitionSpec(): TransitionSpec {
            val tween: DurationSpec = AnimationSpecBuilders.tween(0, 0, null, 7)
            val value = ValueSpec(0.0f)
            return TransitionSpec(0, tween, value)
        }

        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
            val textLength = paragraphs.last().endIndex
            // An index beyond the last paragraph's end is reported through TextRequires.fail
            // before any probing.
            if (index > textLength) { TextRequires.fail("Index $index should be less or equal than last line's end $textLength") }
            var low = 0
            var high = paragraphs.size - 1
            var result = 0
            while (true) {
                if (low > high) {
                    // When no paragraph matched, the insertion point is encoded as -(low + 1),
                    // which is always negative, so the range check below reports it. For example,
                    // index 20 against the paragraphs above probes mid 1 and then mid 2, both
                    // ending at or before 20, so low becomes 3 and result -4.
                    result = -(low + 1)
                    break
                }
                // Unsigned shift halves the sum without producing a negative midpoint even if low
                // + high overflows Int.
                result = (low + high) ushr 1
                val paragraph = paragraphs[result]
                // 1 means the paragraph starts after index (search left), -1 means it ends at or
                // before index (search right), and 0 means it contains index.
                val comparison = if (paragraph.startIndex > index) { 1 } else if (paragraph.endIndex <= index) { -1 } else { 0 }
                if (comparison < 0) {
                    low = result + 1
                    continue
                }
                if (comparison <= 0) break
                high = result - 1
            }
            // Rejects any negative or out-of-range result; the debug text lists every paragraph
            // through ParagraphDescriber for diagnosis.
            if (result < 0 || result >= paragraphs.size) { TextRequires.fail("Found paragraph index $result should be in range [0, ${paragraphs.size}).\nDebug info: index=$index, paragraphs=[${ListJoiner.join(paragraphs, null, null, null, ParagraphDescriber(25), 31)}]") }
            return result
        }

        @JvmStatic
        fun findLineIndexForOffset(offset: Int, lines: List<ParagraphInfo>): Int {
            var low = 0
            var high = lines.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val comparison = if (line.startLineIndex > offset) { 1 } else if (line.endLineIndex <= offset) { -1 } else { 0 }
                if (comparison < 0) { low = mid + 1 } else if (comparison <= 0) return mid else high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findLineIndexForPosition(lines: ArrayList<ParagraphInfo>, position: Float): Int {
            if (position <= 0.0f) return 0
            if (position >= lines.last().bottom) return lines.lastIndex
            var low = 0
            var high = lines.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                // Compares against [top, bottom): a position equal to a line's bottom belongs to
                // the next line, not this one.
                val comparison = if (line.top > position) { 1 } else if (line.bottom <= position) { -1 } else { 0 }
                if (comparison < 0) { low = mid + 1 } else if (comparison <= 0) return mid else high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun forEachLineInRange(lines: ArrayList<ParagraphInfo>, range: Long, block: (ParagraphInfo) -> Unit) {
            val size = lines.size
            for (i in findParagraphIndex(TextRanges.min(range), lines) until size) {
                val line = lines[i]
                if (line.startIndex >= TextRanges.max(range)) break
                if (line.startIndex != line.endIndex) block(line)
            }
        }

        @JvmStatic
        fun getLocale(context: Context): Locale {
            val locales = context.resources.configuration.locales
            var resLocales: LocaleList? = locales; if (locales.isEmpty) { resLocales = null }
            val locale = resLocales?.get(0)
            if (locale != null) {
                return locale
            }
            return Locale.getDefault()
        }

        @JvmStatic
        fun hazeTopBarBackground(modifier: Modifier, hazeState: HazeState, status: ConnectionStatus, composer: Composer, defaults: Int): Modifier {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-295096984)
            val ordinal = (if ((defaults and 2) != 0) ConnectionStatus.Disconnected else status).ordinal
            val alpha = AnimateAsState.animateFloat(if (ordinal != 1) (if (ordinal != 3) 0.75f else 0.6f) else 0.4f, null, null, composerImpl, 0, 30)
            val background = ThemeColors.background(composerImpl)
            // Colour-scheme lookup used throughout this file: prefer LocalColorScheme; if none is
            // provided, build one with LocalColorSchemeFactory from LocalThemeMode, falling back
            // to the current theme mode when that local is also null.
            var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
            if (colorScheme == null) {
                val factory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                colorScheme = factory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
            }
            val tint = Colors.copyAlpha(colorScheme.surface, (alpha.value as Number).toFloat())
            val result = O1.s0(modifier, hazeState, background, HazeTint(tint), 0.0f, false, 0.0f, 120)
            // Closes the replace group opened at the top; every return path must pass through this
            // call to keep the composer's group stack balanced.
            composerImpl.end(false)
            return result
        }

        @JvmStatic
        fun initProxyNotifications(context: Context) {
            if (SharedFunctions.proxyNotificationPreferences(context).getBoolean("proxy_notification_initialized", false)) return
            var shouldDelegate: Boolean
            try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData is
                    // not populated and the key lookup below would always miss.
                    val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        shouldDelegate = if (metaData != null && metaData.containsKey(DELEGATION_ENABLED_KEY)) {
                            applicationInfo.metaData.getBoolean(DELEGATION_ENABLED_KEY)
                        } else {
                            true
                        }
                    } else {
                        shouldDelegate = true
                    }
                } else {
                    shouldDelegate = true
                }
            } catch (exception: PackageManager.NameNotFoundException) {
                shouldDelegate = true
            }
            // On API 29 and above, p_2 is built with the context, the decision and a fresh
            // TaskCompletion, and its run() is called directly on the current thread. Below that
            // only O1.a0(null) is called, and shouldDelegate goes unused.
            if (Build.VERSION.SDK_INT >= 29) {
                val completion = TaskCompletion()
                p_2(context, shouldDelegate, completion).run()
            } else {
                O1.a0(null)
            }
        }

        @JvmStatic
        fun shouldReverseDirection(state: PagerState, velocity: Float): Boolean {
            val reverseDirection = state.layoutInfo().reverseLayout
            val offset = if (state.preferVelocity()) -velocity else getOffsetOnMainAxis(state)
            val forward = offset > 0.0f
            return forward && reverseDirection || !forward && !reverseDirection
        }

        @JvmStatic
        fun isUniformRoundedRect(rect: RoundRect): Boolean {
            val radius = rect.topLeftRadius
            return (radius ushr 32) == (radius and 4294967295L) && radius == rect.topRightRadius && radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius
        }

        @JvmStatic
        fun isDeviceUnlocked(context: Context): Boolean = context.getSystemService(UserManager::class.java).isUserUnlocked

        @JvmStatic
        fun createLinkedMapOf(vararg entries: ParameterEntry): ParameterMap {
            val pairs = ArrayList<Pair<Any?, Any?>>(entries.size)
            if (entries.isNotEmpty()) {
                throw NullPointerException()
            }
            val pairArray = pairs.toTypedArray()
            val map = linkedMapOf(*pairArray)
            return ParameterMap(map)
        }

        @JvmStatic
        fun dispatchResume(owner: LifecycleController) { if (owner.state == LifecycleState.RESUMED) { owner.onPause() } }

        @JvmStatic
        fun rememberAppComponent(composer: Composer): AppComponent {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(429997074)
            val context = composerImpl.consume(LocalContext) as Context
            composerImpl.startReplaceGroup(1849434622)
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerCompanion.Empty) {
                val applicationContext = context.applicationContext
                remembered = (applicationContext as GrokAppComponentAccessor).appComponent()
                composerImpl.updateRememberedValue(remembered)
            }
            val component = remembered as AppComponent
            composerImpl.end(false)
            composerImpl.end(false)
            return component
        }

        @JvmStatic
        fun ModelSheetContent(sheetHost: SheetHostState, sheetContent: ComposableLambda, sheetState: SheetState, modifier: Modifier, onDismiss: Function0<*>?, popupFlag: Boolean, gesturesEnabled: Boolean, keyboardAware: Boolean, anchorContent: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
            var keyboardAwareValue = keyboardAware
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1221877520)
            // Dirty mask: after bit 0, each parameter owns a 3-bit slot in order (sheetHost 0xe,
            // sheetContent 0x70, sheetState 0x380, modifier 0x1c00, and so on). When the caller
            // left a slot zero, the composer compares the value and writes 4 for changed or 2 for
            // unchanged; otherwise the caller's bits stand.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(sheetHost)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(sheetContent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Caller bit 0x200 switches sheetState to identity comparison (changedInstance)
                // instead of equality.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.changed(sheetState) else composerImpl.changedInstance(sheetState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            // Defaults bit 0x10 means onDismiss was omitted. Its slot is set to 0x6000, which
            // carries the unchanged bit, and the value becomes null below.
            val onDismissDefault = defaults and 0x10
            if (onDismissDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(popupFlag)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(gesturesEnabled)) 1048576 else 524288)
            }
            // Defaults bit 0x80 means keyboardAware was omitted; its slot is marked unchanged and
            // the value becomes false below.
            val keyboardDefault = defaults and 0x80
            if (keyboardDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(keyboardAwareValue)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(anchorContent)) 67108864 else 33554432)
            }
            val dismissHandler: Function0<*>?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                dismissHandler = if (onDismissDefault != 0) null else onDismiss
                if (keyboardDefault != 0) {
                    keyboardAwareValue = false
                }
                // Composition-bound coroutine scope, created once and reused across
                // recompositions; ModelSheetPopup passes it into its DismissCallback.
                var scopeRef = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (scopeRef === empty) {
                    scopeRef = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeRef)
                }
                val coroutineScope = scopeRef as CoroutineScope
                // dismissRequested starts false. The same instance reaches ModelSheetPopup's
                // DismissCallback and SheetDragContainer's KeyboardDismissLambda, and
                // SheetDragContainer resets it to false whenever dragging is off.
                var dismissRef = composerImpl.rememberedValue()
                if (dismissRef === empty) {
                    dismissRef = RuntimeFunctions.mutableStateOf(false)
                    composerImpl.updateRememberedValue(dismissRef)
                }
                @Suppress("UNCHECKED_CAST")
                val dismissRequested = dismissRef as MutableState<Boolean>
                // Dismiss on outside touch while the keyboard is shown or a dismissal is pending
                val keyboardDismiss = keyboardAwareValue && ((KeyboardStates.imeVisible(true, true, composerImpl, 438, 0).value as Boolean) || dismissRequested.value)
                val modifierCompanion = ModifierCompanion.Instance
                // Emits the outer box node and sets measure policy, composition locals, key hash
                // and modifier in that order. This box uses the empty modifier; the caller's
                // modifier goes to SheetDragContainer instead.
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(modifierCompanion, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(measurePolicy, NodeSetters.SetMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(localMap, NodeSetters.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // Writes the composite key hash only for a newly inserted node or when the
                // remembered hash differs, so unchanged recompositions skip the setter.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposerShortcutsBridge.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeProperty(materialized, NodeSetters.SetModifier, composerImpl)
                if (sheetState.isVisible()) {
                    composerImpl.startReplaceGroup(-1891243071)
                    // Shifts slots into ModelSheetPopup's order. sheetHost stays at 0xe,
                    // sheetState 0x380 moves right 3 to 0x70 and onDismiss 0xe000 moves right 6 to
                    // 0x380. sheetContent 0x70 moves left 15 to 0x380000, and dismissRequested
                    // gets the fixed 0x30000. Reordering either function's parameters requires new
                    // shifts.
                    ModelSheetPopup(sheetHost, sheetState, dismissHandler, coroutineScope, popupFlag || keyboardDismiss, dismissRequested, sheetContent, composerImpl,
                        (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 15) and 0x380000))
                    composerImpl.end(false)
                } else {
                    // The hidden branch opens its own empty keyed group, so toggling visibility
                    // inserts or removes the popup's group instead of reusing its remembered
                    // values.
                    composerImpl.startReplaceGroup(-1890863476)
                    composerImpl.end(false)
                }
                // Shifts slots into SheetDragContainer's order. gesturesEnabled 0x380000 goes
                // right 18 to 0xe, sheetState right 3 to 0x70, keyboardAware 0x1c00000 right 12 to
                // 0x1c00, modifier 0x1c00 left 3 to 0xe000, and anchorContent 0xe000000 right 9 to
                // 0x70000. dismissRequested is fixed at 0x180.
                SheetDragContainer(gesturesEnabled, sheetState, dismissRequested, keyboardAwareValue, modifier, anchorContent, composerImpl,
                    ((dirty shr 18) and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x1c00) or (0xe000 and (dirty shl 3)) or ((dirty shr 9) and 0x70000))
                // end(true) closes the box node opened by startReusableNode; the popup and drag
                // container above are its children.
                composerImpl.end(true)
                // The disposer is rebuilt when the sheetState slot reads 256 (value 4, changed)
                // or, with identity comparison selected, when the instance differs. That makes the
                // effect follow the current sheet state.
                val sheetChanged = (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composerImpl.changedInstance(sheetState))
                var disposer = composerImpl.rememberedValue()
                if (sheetChanged || disposer === empty) {
                    disposer = SheetDisposeLambda(sheetState, 7)
                    composerImpl.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(sheetState, disposer as Function1<*, *>, composerImpl)
            } else {
                composerImpl.skipToGroupEnd()
                // On skip, dismissHandler keeps the raw argument, so the restart block receives
                // exactly what this call received.
                dismissHandler = onDismiss
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                // The restart block re-invokes this function with the same arguments and the
                // original changed/defaults masks whenever the scope is recomposed.
                recomposeScope.block = ModelSheetRestart(sheetHost, sheetContent, sheetState, modifier, dismissHandler, popupFlag, gesturesEnabled, keyboardAwareValue, anchorContent, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun dispatchStart(owner: LifecycleController) {
            dispatchInitialCreate(owner)
            if (owner.state == LifecycleState.STARTED) { owner.onResume() }
        }

        @JvmStatic
        fun ComposableHost(host: HostNode, config: HostConfig, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(227045628)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(host)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(config)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(1849434622)
                var factoryRef = composerImpl.rememberedValue()
                if (factoryRef === ComposerCompanion.Empty) {
                    factoryRef = HostNodeFactory.INSTANCE
                    composerImpl.updateRememberedValue(factoryRef)
                }
                val factoryFunction = factoryRef as KFunction<*>
                composerImpl.end(false)
                val factory = factoryFunction as Function0<*>
                composerImpl.startReplaceableGroup(-683746039)
                // Reduces to the content slot plus 6. Shifting right 6 puts content's slot at 0xe,
                // the first slot of content's own mask; for example, content changed (0x100) is
                // passed as 4.
                val contentFlags = ((((dirty and 0x380) or 6) and 0x380) or 6)
                composerImpl.startReplaceableGroup(-548224868)
                if (composerImpl.applier !is HostApplier) {
                    RuntimeFunctions.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(host, HostUpdateLambda(27), composerImpl)
                RuntimeFunctions.setNodeProperty(config, HostUpdateLambda(28), composerImpl)
                content.invoke(composerImpl, (contentFlags shr 6) and 0xe)
                // Closes in reverse order of opening: the node (true), then the -548224868 group,
                // then the -683746039 group.
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = HostRestart(host, config, content, changed, 8)
            }
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, light: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            when { sdk >= 35 -> StatusBarApi35.setLight(window, light)
                sdk >= 30 -> StatusBarApi30.setLight(window, light)
                else -> LegacyStatusBar.setLight(window, light) }
        }

        @JvmStatic
        fun ComposeStackHost(stack: StackNavigation, modifier: Modifier, transition: StackTransition, composer: Composer, changed: Int) {
            var modifierValue = modifier
            val stackContent = StackContent.emptyContent
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(751926905)
            var dirty = (if ((changed and 6) == 0) (if (composerImpl.changedInstance(stack)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(transition)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(stackContent)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                modifierValue = ModifierCompanion.Instance
                // The stack slot at 0xe is shifted right 3 into the first slot of the nested
                // content's mask, and the fixed 0x30 marks the lambda's slot as unchanged.
                LazyItemModifiers.render(modifierValue, ComposableLambdas.rememberComposableLambda(44673787, StackHostContent(stack, transition), composerImpl), composerImpl, ((dirty shr 3) and 0xe) or 0x30, 0)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = HostRestart(stack, modifierValue, transition, changed)
            }
        }

        @JvmStatic
        fun dispatchInitialCreate(owner: LifecycleController) {
            dispatchCreate(owner)
            if (owner.state == LifecycleState.CREATED) { owner.onStart() }
        }

        @JvmStatic
        fun BottomSheetContent(request: SheetRequest, onDismiss: Function0<*>, onAction: Function1<*, *>, onConfirm: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1895443848)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(request)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onConfirm)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                BottomSheets.modalBottomSheet(onDismiss, null, SheetStates.rememberSheetState(SheetValue.Expanded, composerImpl), 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-81336230, SheetBodyLambda(request, onAction, onConfirm, 15), composerImpl), composerImpl, (dirty shr 3) and 0xe, 3072, 8186)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ComposableSwitchLambda(request, onDismiss, onAction, onConfirm, changed, 29)
            }
        }

        @JvmStatic
        fun dispatchStop(owner: LifecycleController) {
            dispatchResume(owner)
            if (owner.state == LifecycleState.STARTED) { owner.onStop() }
        }

        @JvmStatic
        fun ConversationScaffold(scope: ScreenScope, component: ConversationComponent, hazeState: HazeState, contentPadding: PaddingValuesImpl, drawerGesturesEnabled: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-321501461)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(drawerGesturesEnabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val conversationState = G1_2.o(component.chatController().session().state, composerImpl)
                // The component slot 0x70 moves right 3 to 0xe, the first slot of
                // ComponentEffect's mask.
                SharedFunctions.ComponentEffect(component, composerImpl, (dirty shr 3) and 0xe)
                val solidBackground = (conversationState.value as ChatState).solidBackground
                val solidContent = (conversationState.value as ChatState).solidBackground
                // The modifier slot 0x30000 is shifted right 15 to 0xe, the first slot of
                // Scaffold's mask.
                ScaffoldKit.Scaffold(modifier,
                    ComposableLambdas.rememberComposableLambda(-14224517, SlotLambda(drawerGesturesEnabled, hazeState, component), composerImpl),
                    ComposableLambdas.rememberComposableLambda(1149356668, SnackbarSlot(6, component, hazeState), composerImpl),
                    null, null, 0, solidBackground, null, null, null, solidContent, true, null,
                    ComposableLambdas.rememberComposableLambda(564699505, ScaffoldBody(contentPadding, scope, hazeState, component), composerImpl),
                    composerImpl, ((dirty shr 15) and 0xe) or 0x1b0, 3120, 5048)
                ConversationDialogs(component.chatController().dialogHost, composerImpl, 0)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ScaffoldRestart(scope, component, hazeState, contentPadding, drawerGesturesEnabled, modifier, changed)
            }
        }

        @JvmStatic
        fun observeTopEntry(stack: StackNavigation, composer: Composer, changed: Int): MutableState<*> {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-220138742)
            val policy = RuntimeSentinel.defaultPolicy
            composerImpl.startReplaceGroup(644836070)
            val stackChanged = composerImpl.changed(stack) or composerImpl.changed(policy)
            var stateRef = composerImpl.rememberedValue()
            val empty = ComposerCompanion.Empty
            if (stackChanged || stateRef === empty) {
                val initial = stack.value()
                stateRef = SnapshotMutableState(initial, policy)
                composerImpl.updateRememberedValue(stateRef)
            }
            val state = stateRef as MutableState<*>
            composerImpl.end(false)
            composerImpl.startReplaceGroup(644838839)
            // Kept in a separate keyed group from the state above, so each cached object has its
            // own remembered slot.
            val subscriptionChanged = composerImpl.changedInstance(stack) or composerImpl.changed(state)
            var subscriber = composerImpl.rememberedValue()
            if (subscriptionChanged || subscriber === empty) {
                subscriber = StackSubscription(27, stack, state)
                composerImpl.updateRememberedValue(subscriber)
            }
            val effect = subscriber as Function1<*, *>
            composerImpl.end(false)
            Effects.disposableEffect(stack, effect, composerImpl)
            composerImpl.end(false)
            return state
        }

        @JvmStatic
        fun ModelPickerPanel(scope: ScreenScope, hazeState: HazeState, dialogVisible: MutableState<*>, component: ConversationComponent, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(862330869)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hazeState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(dialogVisible)) 256 else 128)
            }
            // The component slot is 0x1c00; caller bit 0x1000 selects identity comparison for it.
            val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 2048 else 1024) else dirty) or 0x6000
            val resultModifier: Modifier
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val modifierCompanion = ModifierCompanion.Instance
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(modifierCompanion, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(measurePolicy, NodeSetters.SetMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(localMap, NodeSetters.SetResolvedCompositionLocals, composerImpl)
                RuntimeFunctions.setCompositeKeyHash(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                RuntimeFunctions.applyDeviceUpdate(composerImpl, NodeSetters.ApplyOnDeviceChange)
                RuntimeFunctions.setNodeProperty(materialized, NodeSetters.SetModifier, composerImpl)
                val conversationState = RuntimeFunctions.collectAsState(component.modelSelectorState(), null, composerImpl, 0, 1).value as ModelSelectorState
                composerImpl.startReplaceGroup(5004770)
                val componentFlags = dirtyAll and 0x1c00
                // componentFlags equal to 2048 means the component slot holds 4 (changed), so the
                // cached reference is rebuilt for the new receiver.
                val componentChanged = componentFlags == 2048 || ((dirtyAll and 0x1000) != 0 && composerImpl.changedInstance(component))
                var handlerRef = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (componentChanged || handlerRef === empty) {
                    // Built from the receiver, method name and JVM signature. Caching it keeps the
                    // callback's identity stable across recompositions while the component is
                    // unchanged, so ModelSelectorBar's own change check can skip.
                    val reference = BoundFunctionReference(1, component, ConversationComponent::class.java, "onGrokModelEvent",
                        "onGrokModelEvent(Lai/x/grom/conversation/modelselector/GrokModelEvent;)V", 0, 7)
                    composerImpl.updateRememberedValue(reference)
                    handlerRef = reference
                }
                val eventFunction = handlerRef as KFunction<*>
                composerImpl.end(false)
                val fillWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
                val onEvent = eventFunction as Function1<*, *>
                // The hazeState slot 0x70 stays in place; 0x180 fixes the third slot for both
                // ModelSelectorBar and G1_2.e.
                val selectorFlags = (dirtyAll and 0x70) or 0x180
                ModelSelectors.ModelSelectorBar(conversationState, hazeState, fillWidth, onEvent, composerImpl, selectorFlags)
                G1_2.e(component.chatController(), hazeState, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), composerImpl, selectorFlags)
                val stack = component.stack()
                val enter = defaultTransitionSpec()
                val exit = SharedFunctions.defaultExitSpec()
                // Pairs defaultTransitionSpec as enter with SharedFunctions.defaultExitSpec as
                // exit; G1_2.M then combines this spec with the predicate.
                val transition = TransitionSpec(1, enter, exit)
                composerImpl.startReplaceGroup(5004770)
                // Repeats the component check inside another group with the same key; groups are
                // positional, so this remembered slot is independent of the first.
                val componentChangedAgain = componentFlags == 2048 || ((dirtyAll and 0x1000) != 0 && composerImpl.changedInstance(component))
                var predicateRef = composerImpl.rememberedValue()
                if (componentChangedAgain || predicateRef === empty) {
                    predicateRef = ModelPredicate(component, 1)
                    composerImpl.updateRememberedValue(predicateRef)
                }
                val predicate = predicateRef as Function1<*, *>
                composerImpl.end(false)
                val animation = G1_2.M(transition, predicate, 2)
                StackNavigation.ChildStack(stack, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), animation, s_2(component, dialogVisible, hazeState, scope), composerImpl, 48)
                composerImpl.end(true)
                resultModifier = modifierCompanion
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = PanelRestart(scope, hazeState, dialogVisible, component, resultModifier, changed)
            }
        }

        @JvmStatic
        fun applyFontVariation(flags: Int, typeface: Any?, font: FontMatch, weight: FontWeight, style: Int): Any? {
            if (typeface !is Typeface) return typeface
            val threshold = FontWeight.AndroidBold
            // Synthesize bold only when a bold-or-heavier weight is requested from a lighter font
            val synthesizeWeight = (flags and 1) != 0 && font.weight != weight && weight.compareTo(threshold) >= 0 && font.weight.weight < threshold.weight
            val synthesizeStyle = (flags and 2) != 0 && !FontStyles.isSame(style, font.style)
            if (!synthesizeStyle && !synthesizeWeight) return typeface
            val targetWeight = if (synthesizeWeight) weight.weight else font.weight.weight
            val italic = if (synthesizeStyle) FontStyles.isSame(style, 1) else FontStyles.isSame(font.style, 1)
            return TypefaceHelper.create(typeface, targetWeight, italic)
        }

        @JvmStatic
        fun ConversationTopBar(changed: Int, modifier: Modifier, component: ConversationComponent, hazeState: HazeState, composer: Composer) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(898802319)
            val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(hazeState)) 4 else 2) else changed
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 32 else 16) else dirty) or 0x180
            val resultModifier: Modifier
            if ((dirtyAll and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val modifierCompanion = ModifierCompanion.Instance
                val privacyFlow = component.privacyState()
                val privacyState = RuntimeFunctions.collectAsState(privacyFlow, null, composerImpl, 0, 1)
                val chatState = RuntimeFunctions.collectAsState(component.chatController().session().state, null, composerImpl, 0, 1)
                val componentState = RuntimeFunctions.collectAsState(component.state, null, composerImpl, 0, 1)
                val solidBackground = (chatState.value as ChatState).solidBackground
                val connectionStatus = (chatState.value as ChatState).status
                val privacy = privacyState.value as PrivacyState?
                val loaded = if (privacy is PrivacyLoaded) privacy else null
                val privateEnabled: Boolean? = loaded?.enabled
                val isNewChat = (observeTopEntry(component.stack(), composerImpl, 0).value as StackSnapshot).active.instance is NewChatChild
                // Each background branch runs in its own keyed group, so switching solidBackground
                // drops the other branch's remembered values instead of reading them.
                composerImpl.startReplaceGroup(460629396)
                val tagged = TestTags.testTag(modifierCompanion, "conversation_top_bar")
                val background: Modifier
                if (solidBackground) {
                    composerImpl.startReplaceGroup(760719378)
                    background = rememberFunctionModifier(tagged, composerImpl)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(760784571)
                    background = hazeTopBarBackground(tagged, hazeState, connectionStatus, composerImpl, 0)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                val padded = PaddingModifiers.windowInsetsPadding(background)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(padded, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(columnPolicy, NodeSetters.SetMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(localMap, NodeSetters.SetResolvedCompositionLocals, composerImpl)
                RuntimeFunctions.setCompositeKeyHash(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                RuntimeFunctions.applyDeviceUpdate(composerImpl, NodeSetters.ApplyOnDeviceChange)
                RuntimeFunctions.setNodeProperty(materialized, NodeSetters.SetModifier, composerImpl)
                composerImpl.startReplaceGroup(-1908381955)
                val contentColor: Long
                // Title and actions get Palette.overlay over a solid background, otherwise the
                // scheme's content colour; the bar's own content colour is always the scheme's
                // onBackground.
                if (solidBackground) {
                    contentColor = Palette.overlay
                } else {
                    var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
                    if (colorScheme == null) {
                        val schemeFactory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                        val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                        colorScheme = schemeFactory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
                    }
                    contentColor = colorScheme.content
                }
                composerImpl.end(false)
                var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
                if (colorScheme == null) {
                    val schemeFactory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                    val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    colorScheme = schemeFactory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
                }
                val barContentColor = colorScheme.onBackground
                val containerColor = Colors.Transparent
                BarFunctions.TopAppBar(null, null, ComposableLambdas.rememberComposableLambda(-146162751, TopBarTitle(component, isNewChat, privateEnabled, contentColor, componentState, chatState), composerImpl), containerColor, 0L, barContentColor,
                    true, false, null, ComposableLambdas.rememberComposableLambda(-1257124242, TopBarActions(privateEnabled, component, contentColor), composerImpl), composerImpl, 14159232, 6, 787)
                composerImpl.end(true)
                resultModifier = modifierCompanion
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = TopBarRestart(hazeState, component, resultModifier, changed, 7)
            }
        }

        @JvmStatic
        fun logEvent(tracker: EventTracker, event: TrackingEvent, vararg metadata: Pair<String, String?>) =
            EventTracker.track(tracker, event, metadata.mapNotNull { if (it.second != null) { it.first to it.second } else null }.toMap(), null, 4)

        @JvmStatic
        fun ModelSelectorButton(onEvent: Function1<*, *>, showToggle: Boolean, toggled: Boolean, newChat: Boolean, privateEnabled: Boolean?, modifier: Modifier, tint: Long, loading: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var tintValue = tint
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1703797929)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(showToggle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(toggled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(newChat)) 2048 else 1024)
            }
            var dirtyAll = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(privateEnabled)) 16384 else 8192) else dirty) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if ((defaults and 0x40) == 0 && composerImpl.changed(tintValue)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changed(loading)) 8388608 else 4194304)
            }
            val resultModifier: Modifier
            if ((0x492493 and dirtyAll) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                composerImpl.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the composer
                // skips the defaults group and the passed values are used. A defaulted tint has
                // its slot cleared so it does not count as changed.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x40) != 0) {
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                    resultModifier = modifier
                } else {
                    // In this branch the modifier is always the empty companion, whatever was
                    // passed, and a defaulted tint is read from the scheme.
                    resultModifier = ModifierCompanion.Instance
                    if ((defaults and 0x40) != 0) {
                        var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
                        if (colorScheme == null) {
                            val schemeFactory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                            val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                            colorScheme = schemeFactory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
                        }
                        tintValue = colorScheme.content
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                }
                composerImpl.endDefaults()
                val keyboard = composerImpl.consume(CompositionLocals.LocalSoftwareKeyboardController) as SoftwareKeyboardController?
                val action: Pair<Any, Any> = if (newChat && showToggle && !loading && privateEnabled == true) {
                    Pair(if (toggled) ScaffoldKit.privateChatActiveIcon else ScaffoldKit.privateChatIcon, ToggleEvent.INSTANCE)
                } else {
                    Pair(Icons.newChatIcon, NewChatEvent.INSTANCE)
                }
                val icon = action.first as IconAsset
                val event = action.second as TopBarEvent
                val label = ComponentFunctions.stringResource(composerImpl, 2131822084)
                composerImpl.startReplaceGroup(-1746271574)
                // The click lambda captures onEvent, event and keyboard, so it is rebuilt when the
                // onEvent slot reads 4 or when the event or keyboard controller changes.
                val clickChanged = ((dirtyAll and 0xe) == 4) or composerImpl.changedInstance(event) or composerImpl.changed(keyboard)
                var clickRef = composerImpl.rememberedValue()
                if (clickChanged || clickRef === ComposerCompanion.Empty) {
                    clickRef = EventClickLambda(onEvent, event, keyboard, 2)
                    composerImpl.updateRememberedValue(clickRef)
                }
                val onClick = clickRef as Function0<*>
                composerImpl.end(false)
                // Shifts slots into ActionButton's order: the tint slot 0x380000 moves right 9 to
                // 0x1c00, and the modifier slot 0x30000 moves right 3 into 0xe000. Icon, label and
                // onClick slots stay zero, so ActionButton compares those itself.
                ActionButton(icon, label, onClick, tintValue, resultModifier, composerImpl, ((dirtyAll shr 9) and 0x1c00) or ((dirtyAll shr 3) and 0xe000))
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ModelSelectorButtonRestart(onEvent, showToggle, toggled, newChat, privateEnabled, resultModifier, tintValue, loading, changed, defaults)
            }
        }

        @JvmStatic
        fun DrawerContent(component: DrawerComponent, modifier: Modifier, composer: Composer, changed: Int) {
            var modifierValue = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1418402589)
            val dirty = (if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                modifierValue = ModifierCompanion.Instance
                val child = (observeTopEntry(component.slot, composerImpl, 0).value as SlotSnapshot).child
                val drawerChild = if (child != null) child.instance as DrawerChild? else null
                if (drawerChild != null) {
                    DrawerScreens.Screen(drawerChild, modifierValue, composerImpl, dirty and 0x70, 0)
                }
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = DrawerRestart(component, modifierValue, changed, 0)
            }
        }

        @JvmStatic
        fun SettingsRow(component: SettingsComponent, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1782884194)
            var dirty = if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.changed(component) else composerImpl.changedInstance(component)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var modifierValue: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                modifierValue = modifier
            } else if ((changed and 0x30) == 0) {
                modifierValue = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            } else {
                modifierValue = modifier
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    modifierValue = ModifierCompanion.Instance
                }
                val settingsState = RuntimeFunctions.collectAsState(component.state, null, composerImpl, 0, 1)
                val insets = InsetsPadding(0, 0, 0, 0)
                // The modifier chain applies window-insets padding first, then IME padding, then
                // navigation-bar padding, all on top of the caller's modifier; the list item's own
                // insets are zero.
                ListItems.listItem(PaddingModifiers.navigationBarsPadding(PaddingModifiers.imePadding(PaddingModifiers.windowInsetsPadding(modifierValue))),
                    ComposableLambdas.rememberComposableLambda(724257626, SettingsRowSlot(settingsState, component, 0), composerImpl),
                    ComposableLambdas.rememberComposableLambda(959935801, SettingsRowSlot(settingsState, component, 1), composerImpl),
                    null, null, 0, 0L, 0L, insets,
                    ComposableLambdas.rememberComposableLambda(-1146062033, SettingsRowContent(component, settingsState), composerImpl), composerImpl, 805306800, 248)
                val componentFlags = dirty and 0xe
                BarFunctions.SettingsEffect(component, composerImpl, componentFlags)
                val pending = (settingsState.value as SettingsState).pendingSheet
                if (pending != null) {
                    composerImpl.startReplaceGroup(5004770)
                    // componentFlags equal to 4 means the component slot reads changed; with
                    // identity comparison selected (bit 8), changedInstance decides instead.
                    val dismissChanged = componentFlags == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(component))
                    var dismissRef = composerImpl.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    if (dismissChanged || dismissRef === empty) {
                        dismissRef = SettingsActionRef(component, 22)
                        composerImpl.updateRememberedValue(dismissRef)
                    }
                    val dismissFunction = dismissRef as KFunction<*>
                    composerImpl.end(false)
                    val onDismiss = dismissFunction as Function0<*>
                    composerImpl.startReplaceGroup(5004770)
                    val actionChanged = componentFlags == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(component))
                    var actionRef = composerImpl.rememberedValue()
                    if (actionChanged || actionRef === empty) {
                        actionRef = SelectActionRef(component)
                        composerImpl.updateRememberedValue(actionRef)
                    }
                    val actionFunction = actionRef as KFunction<*>
                    composerImpl.end(false)
                    val onAction = actionFunction as Function1<*, *>
                    composerImpl.startReplaceGroup(5004770)
                    val confirmChanged = componentFlags == 4 || ((dirty and 8) != 0 && composerImpl.changedInstance(component))
                    var confirmRef = composerImpl.rememberedValue()
                    if (confirmChanged || confirmRef === empty) {
                        confirmRef = SettingsActionRef(component, 23)
                        composerImpl.updateRememberedValue(confirmRef)
                    }
                    val confirmFunction = confirmRef as KFunction<*>
                    composerImpl.end(false)
                    // Passes changed 0, so BottomSheetContent compares every argument itself.
                    BottomSheetContent(pending, onDismiss, onAction, confirmFunction as Function0<*>, composerImpl, 0)
                }
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SettingsRowRestart(component, modifierValue, changed, defaults)
            }
        }

        @JvmStatic
        fun ModeToggleItem(privateEnabled: Boolean?, onEvent: Function1<*, *>, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
            var tintValue = tint
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-919473388)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(privateEnabled)) 4 else 2) or changed else changed
            var dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onEvent)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if ((defaults and 8) == 0 && composerImpl.changed(tintValue)) 2048 else 1024)
            }
            val resultModifier: Modifier
            if ((dirtyAll and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirtyAll = dirtyAll and 0x1c00.inv()
                    }
                    resultModifier = modifier
                } else {
                    resultModifier = ModifierCompanion.Instance
                    if ((defaults and 8) != 0) {
                        var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
                        if (colorScheme == null) {
                            val schemeFactory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                            val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                            colorScheme = schemeFactory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
                        }
                        tintValue = colorScheme.content
                        dirtyAll = dirtyAll and 0x1c00.inv()
                    }
                }
                composerImpl.endDefaults()
                val empty = ComposerCompanion.Empty
                if (privateEnabled != null) {
                    composerImpl.startReplaceGroup(1269962214)
                    if (privateEnabled) {
                        composerImpl.startReplaceGroup(1269977621)
                        val icon = ScaffoldKit.confirmedIcon
                        composerImpl.startReplaceGroup(5004770)
                        // 32 is value 4 in the onEvent slot 0x70, meaning onEvent changed and the
                        // cached click lambda must capture the new one.
                        val eventChanged = (dirtyAll and 0x70) == 32
                        var clickRef = composerImpl.rememberedValue()
                        if (eventChanged || clickRef === empty) {
                            clickRef = EventLambda(onEvent, 0)
                            composerImpl.updateRememberedValue(clickRef)
                        }
                        val onClick = clickRef as Function0<*>
                        composerImpl.end(false)
                        // Shifts slots into ActionButton's order: tint stays at 0x1c00, the label
                        // slot is fixed at 0x30, and the modifier slot 0x380 moves left 6 to
                        // 0xe000.
                        ActionButton(icon, null, onClick, tintValue, resultModifier, composerImpl, (dirtyAll and 0x1c00) or 0x30 or ((dirtyAll shl 6) and 0xe000))
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1270262821)
                        val label = ComponentFunctions.stringResource(composerImpl, 2131821129)
                        val style = TextButtonStyle()
                        val padded = PaddingModifiers.padding(resultModifier, 6f, 0.0f, 0.0f, 0.0f, 14)
                        composerImpl.startReplaceGroup(5004770)
                        val eventChanged = (dirtyAll and 0x70) == 32
                        var clickRef = composerImpl.rememberedValue()
                        if (eventChanged || clickRef === empty) {
                            clickRef = EventLambda(onEvent, 1)
                            composerImpl.updateRememberedValue(clickRef)
                        }
                        val onClick = clickRef as Function0<*>
                        composerImpl.end(false)
                        O1.n(padded, label, null, style, null, 0L, null, null, null, false, onClick, composerImpl, 0, 0, 1012)
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1270568760)
                    val icon = Icons.addIcon
                    composerImpl.startReplaceGroup(5004770)
                    val eventChanged = (dirtyAll and 0x70) == 32
                    var clickRef = composerImpl.rememberedValue()
                    if (eventChanged || clickRef === empty) {
                        clickRef = EventLambda(onEvent, 2)
                        composerImpl.updateRememberedValue(clickRef)
                    }
                    val onClick = clickRef as Function0<*>
                    composerImpl.end(false)
                    ActionButton(icon, null, onClick, tintValue, resultModifier, composerImpl, (dirtyAll and 0x1c00) or 0x30 or ((dirtyAll shl 6) and 0xe000))
                    composerImpl.end(false)
                }
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ModeToggleRestart(privateEnabled, onEvent, resultModifier, tintValue, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun TextLayoutContainer(state: PagerState, modifier: Modifier, contentPadding: PaddingValues, pageSize: PageSize, beyondViewportPageCount: Int, pageSpacing: Float, verticalAlignment: VerticalAlignment, flingBehavior: SnapFlingBehavior, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Function1<*, *>?, pageNestedScrollConnection: NestedScrollConnection, snapPosition: SnapBehavior, overscrollEffect: OverscrollEffect, pageContent: Function4<*, *, *, *, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
            val empty = ComposerCompanion.Empty
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1860873769)
            var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(state)) 4 else 2) else changed
            val modifierDefault = defaults and 2
            var modifierValue: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                modifierValue = modifier
            } else if ((changed and 0x30) == 0) {
                modifierValue = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            } else {
                modifierValue = modifier
            }
            // 0x6d80 marks the contentPadding, pageSize and beyondViewportPageCount slots as
            // unchanged without comparing them.
            var dirtyB = dirty or 0x6d80
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirtyB = 0x36d80 or dirty
            } else if ((changed and 0x30000) == 0) {
                dirtyB = dirtyB or (if (composerImpl.changed(pageSpacing)) 131072 else 65536)
            }
            var dirtyC = dirtyB or 0x180000
            if ((changed and 0xc00000) == 0) {
                dirtyC = dirtyB or 0x580000
            }
            val userScrollDefault = defaults and 0x100
            if (userScrollDefault != 0) {
                dirtyC = dirtyC or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirtyC = dirtyC or (if (composerImpl.changed(userScrollEnabled)) 67108864 else 33554432)
            }
            val dirtyD = dirtyC or 0x30000000
            val keyDefault = defaults and 0x400
            val dirty1: Int
            var keyValue: Function1<*, *>?
            if (keyDefault != 0) {
                keyValue = key
                dirty1 = changed1 or 6
            } else {
                keyValue = key
                dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.changedInstance(key)) 4 else 2) else changed1
            }
            val dirty1b = if ((changed1 and 0x30) == 0) dirty1 or 0x10 else dirty1
            var dirty1c = dirty1b or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1c = dirty1b or 0x580
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1c = dirty1c or (if (composerImpl.changedInstance(pageContent)) 16384 else 8192)
            }
            var pagesValue = beyondViewportPageCount
            var spacingValue = pageSpacing
            var userScrollValue = userScrollEnabled
            var reverseValue = reverseLayout
            val paddingValue: PaddingValues
            val pageSizeValue: PageSize
            val alignmentValue: VerticalAlignment
            val flingValue: SnapFlingBehavior
            val nestedValue: NestedScrollConnection
            val snapValue: SnapBehavior
            val overscrollValue: OverscrollEffect
            // Runs the body unless every slot in both masks carries the unchanged bit and bit 0 is
            // clear, with shouldExecute adding the composer's skipping state.
            if (composerImpl.shouldExecute(dirtyD and 1, (dirtyD and 0x12492493) != 306783378 || (dirty1c and 0x2493) != 9362)) {
                composerImpl.startDefaults()
                val finalDirty: Int
                val finalDirty1: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Clears the flingBehavior slot (0x1c00000) in changed, and the nested-scroll
                    // (0x70) and overscroll (0x1c00) slots in changed1, so those slots no longer
                    // assert anything to the pager.
                    finalDirty = dirtyD and 0xfe3fffff.toInt()
                    finalDirty1 = dirty1c and 0x1c70.inv()
                    paddingValue = contentPadding
                    pageSizeValue = pageSize
                    alignmentValue = verticalAlignment
                    flingValue = flingBehavior
                    nestedValue = pageNestedScrollConnection
                    snapValue = snapPosition
                    overscrollValue = overscrollEffect
                } else {
                    // In this branch, padding, page size, alignment, fling, nested scroll, snap,
                    // overscroll, beyond-viewport count (0) and reverseLayout (false) come from
                    // values built here. Only modifier, spacing, user scroll and key consult their
                    // default bits.
                    modifierValue = if (modifierDefault != 0) ModifierCompanion.Instance else modifierValue
                    val zero = 0f
                    val defaultPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    pageSizeValue = PageSize.Fill
                    spacingValue = if (spacingDefault != 0) 0f else spacingValue
                    alignmentValue = Alignments.CenterVertically
                    val flingFlags = (dirtyD and 0xe) or 0x30000
                    val snapDistance = SnapPosition()
                    val decay = AnimationSpecFactory.rememberDecay(composerImpl)
                    val spring = AnimationSpecBuilders.spring(0.0f, 400.0f, 1f, 1)
                    val density = composerImpl.consume(CompositionLocals.LocalDensity) as Density
                    val layoutDirection = composerImpl.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                    // The fling behavior is cached and rebuilt when state, decay, spring, snap
                    // position, density or layout direction changes. state and snapDistance are
                    // compared only when their synthetic slot does not already say changed, and
                    // count as changed outright when it does.
                    val flingChanged = ((((flingFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (flingFlags and 6) == 4) or composerImpl.changed(decay) or composerImpl.changed(spring) or
                        ((((flingFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(snapDistance)) || (flingFlags and 0x30) == 32) or composerImpl.changed(density) or composerImpl.changed(layoutDirection.ordinal)
                    var flingRef = composerImpl.rememberedValue()
                    if (flingChanged || flingRef === empty) {
                        // Snap layout info takes the state, layout direction and a fixed 0.5f; the
                        // provider wraps state, that info and the snap position, and the behavior
                        // adds the decay and spring specs.
                        val layoutInfoProvider = PagerSnapLayoutInfoProvider(state, layoutDirection, 0.5f)
                        val snapProvider = SnapProvider(state, layoutInfoProvider, snapDistance)
                        val behavior = SnapFlingBehavior(snapProvider, decay, spring)
                        composerImpl.updateRememberedValue(behavior)
                        flingRef = behavior
                    }
                    flingValue = flingRef as SnapFlingBehavior
                    finalDirty = dirtyD and 0xfe3fffff.toInt()
                    userScrollValue = if (userScrollDefault != 0) true else userScrollValue
                    keyValue = if (keyDefault != 0) null else key
                    val horizontal = Orientation.Horizontal
                    val nestedFlags = (dirtyD and 0xe) or 0x1b0
                    // The nested-scroll connection is rebuilt when the state changes or the
                    // orientation's ordinal does; the orientation here is always Horizontal.
                    val nestedChanged = ((((nestedFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (nestedFlags and 6) == 4) or
                        ((((nestedFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(horizontal.ordinal)) || (nestedFlags and 0x30) == 32)
                    var nestedRef = composerImpl.rememberedValue()
                    if (nestedChanged || nestedRef === empty) {
                        nestedRef = PagerNestedScroll(state, horizontal)
                        composerImpl.updateRememberedValue(nestedRef)
                    }
                    val nestedScroll = nestedRef as PagerNestedScroll
                    val defaultSnap = DefaultSnapBehavior.INSTANCE
                    overscrollValue = OverscrollEffects.rememberEffect(composerImpl)
                    paddingValue = defaultPadding
                    nestedValue = nestedScroll
                    finalDirty1 = dirty1c and 0x1c70.inv()
                    snapValue = defaultSnap
                    pagesValue = 0
                    reverseValue = false
                }
                composerImpl.endDefaults()
                val horizontal = Orientation.Horizontal
                val centerHorizontally = Alignments.CenterHorizontally
                val shiftedRight = finalDirty shr 6
                val shiftedLeft = finalDirty shl 12
                val shifted1 = finalDirty1 shl 6
                // Orientation and CenterHorizontally are fixed here, and the two masks are shifted
                // into the pager's own parameter order.
                ComponentFunctions.pager(modifierValue, state, paddingValue, reverseValue, horizontal, flingValue, userScrollValue, overscrollValue, pagesValue, spacingValue, pageSizeValue, nestedValue, keyValue, centerHorizontally, alignmentValue, snapValue, pageContent, composerImpl,
                    ((finalDirty shr 3) and 0xe) or 0x6000 or ((finalDirty shl 3) and 0x70) or (finalDirty and 0x380) or ((finalDirty shr 18) and 0x1c00) or (shiftedRight and 0x380000) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                    ((finalDirty shr 9) and 0xe) or 0xc00 or (shifted1 and 0x380) or (shiftedRight and 0xe000) or ((finalDirty1 shl 9) and 0x70000) or (shifted1 and 0x380000))
            } else {
                composerImpl.skipToGroupEnd()
                paddingValue = contentPadding
                pageSizeValue = pageSize
                alignmentValue = verticalAlignment
                flingValue = flingBehavior
                keyValue = key
                nestedValue = pageNestedScrollConnection
                snapValue = snapPosition
                overscrollValue = overscrollEffect
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = PagerRestart(state, modifierValue, paddingValue, pageSizeValue, pagesValue, spacingValue, alignmentValue, flingValue, userScrollValue, reverseValue, keyValue, nestedValue, snapValue, overscrollValue, pageContent, changed, changed1,
                    defaults)
            }
        }

        @JvmStatic
        fun ActionButton(icon: IconAsset, label: String?, onClick: Function0<*>, tint: Long, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-738816250)
            var dirty = if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(tint)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                Buttons.textButton(((dirty shr 6) and 0xe) or 0x180000 or ((dirty shr 9) and 0x70), 60, modifier, null, null, onClick,
                    ComposableLambdas.rememberComposableLambda(-80005724, ActionButtonContent(icon, label, tint), composerImpl), null, composerImpl, false)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ActionButtonRestart(icon, label, onClick, tint, modifier, changed)
            }
        }

        @JvmStatic
        fun SettingsMenu(sheetKind: SheetKind?, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1391762176)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(if (sheetKind == null) -1 else sheetKind.ordinal)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(modifier)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val padded = PaddingModifiers.padding(modifier, 0.0f, 0.0f, 0.0f, 56f, 7)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(padded, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                RuntimeFunctions.setNodeProperty(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocals = NodeSetters.SetResolvedCompositionLocals
                RuntimeFunctions.setNodeProperty(localMap, setLocals, composerImpl)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                RuntimeFunctions.setCompositeKeyHash(composerImpl, compositeKeyHash, setKeyHash)
                val applyDevice = NodeSetters.ApplyOnDeviceChange
                RuntimeFunctions.applyDeviceUpdate(composerImpl, applyDevice)
                val setModifier = NodeSetters.SetModifier
                RuntimeFunctions.setNodeProperty(materialized, setModifier, composerImpl)
                val boxScope = BoxScopeInstance.INSTANCE
                O1.d(visible, null, Transitions.enter(null, 0.0f, 3), Transitions.exit(null, 3), null, SettingsLambdas.logoContent, composerImpl, ((dirtyAll shr 3) and 0xe) or 0x30d80, 18)
                val centerHorizontally = Alignments.CenterHorizontally
                val modifierCompanion = ModifierCompanion.Instance
                val header = SizeModifiers.fillMaxWidth(boxScope.align(modifierCompanion, Alignments.TopCenter), 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = SharedFunctions.materializeModifier(header, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(columnPolicy, setMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(columnLocals, setLocals, composerImpl)
                // The inner column reuses the outer node factory and setters;
                // CommonFunctions.setKeyHash applies the key hash and the device-change update in
                // one call.
                CommonFunctions.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyDevice)
                RuntimeFunctions.setNodeProperty(columnModifier, setModifier, composerImpl)
                StackNavigation.HeaderSpacer(composerImpl, 0)
                val logo = ScaffoldKit.logoIcon
                val horizontalPadding = 16f
                val logoModifier = PaddingModifiers.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2)
                var colorScheme = composerImpl.consume(LocalColors.LocalColorScheme) as ColorScheme?
                if (colorScheme == null) {
                    val schemeFactory = composerImpl.consume(LocalColors.LocalColorSchemeFactory) as ColorSchemeFactory
                    val themeMode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                    colorScheme = schemeFactory.create(themeMode ?: DialogFunctions.currentThemeMode(composerImpl), composerImpl)
                }
                n2_2.S(logo, "Grok", logoModifier, colorScheme.content, false, composerImpl, 432, 16)
                StackNavigation.HeaderSpacer(composerImpl, 0)
                StackNavigation.SectionSpacer(composerImpl, 0)
                val showHeader = visible && listOf(SheetKind.Attachment, SheetKind.RateLimit, SheetKind.AnonSettings, SheetKind.Logout).contains(sheetKind)
                val headerEnter = Transitions.enter(null, 0.0f, 3)
                val headerExit = Transitions.exit(null, 3)
                O1.e(showHeader, ContentSizeModifiers.animateContentSize(PaddingModifiers.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2), null, 3), headerEnter, headerExit, null, SettingsLambdas.headerContent, composerImpl, 1600518, 16)
                val bodyEnter = Transitions.enter(null, 0.0f, 3)
                val bodyExit = Transitions.exit(null, 3)
                O1.e(visible, ContentSizeModifiers.animateContentSize(PaddingModifiers.paddingSymmetric(modifierCompanion, horizontalPadding, 0.0f, 2), null, 3), bodyEnter, bodyExit, null,
                    ComposableLambdas.rememberComposableLambda(-736626091, SheetKindContent(sheetKind, 3), composerImpl), composerImpl, 0x186c06 or (dirtyAll and 0x70), 16)
                composerImpl.end(true)
                // The first end(true) closes the inner column node, the second the outer box node.
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SettingsMenuRestart(sheetKind, visible, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun ConversationDialogs(dialogHost: DialogHost, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-385628359)
            if (((if ((changed and 6) == 0) (if (composerImpl.changedInstance(dialogHost)) 4 else 2) or changed else changed) and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val dialog = RuntimeFunctions.collectAsState(dialogHost.dialogs(), null, composerImpl, 0, 1).value as DialogModel?
                if (dialog != null) {
                    // The dialog is cast to DialogModelImpl, so a different DialogModel
                    // implementation throws ClassCastException here.
                    val model = dialog as DialogModelImpl
                    val request = model.request() as DialogRequest
                    if (request is ErrorDialogRequest) {
                        composerImpl.startReplaceGroup(235604809)
                        DialogFunctions.MessageDialog(request.message, model.onConfirm(), model.onDismiss(), null, composerImpl, 0)
                        composerImpl.end(false)
                    } else {
                        if (request !is ConfirmDialogRequest) {
                            throw ComposerShortcutsBridge.unexpectedBranch(2085807828, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(235940384)
                        val onConfirm = model.onConfirm()
                        val onDismiss = model.onDismiss()
                        val destructive = request.isDestructive()
                        // Each title lookup runs in its own keyed group, so flipping isDestructive
                        // does not reuse the other title's remembered resource.
                        val title = if (destructive) {
                            ComposerShortcutsBridge.stringResourceInGroup(composerImpl, 2085828673, 2131821244, composerImpl, false)
                        } else {
                            ComposerShortcutsBridge.stringResourceInGroup(composerImpl, 2085832439, 2131821243, composerImpl, false)
                        }
                        ConfirmDialogs.show(onConfirm, onDismiss, null, title, composerImpl, 0)
                        composerImpl.end(false)
                    }
                }
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = DialogsRestart(dialogHost, changed, 0)
            }
        }

        @JvmStatic
        fun toRoundRect(rect: Rect, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect {
            val right = rect.right
            val bottom = rect.bottom
            val left = rect.left
            val top = rect.top
            return RoundRect(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft)
        }

        @JvmStatic
        fun roundRectWithRadius(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundRect {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 4294967295L).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (4294967295L and radiusY.toRawBits().toLong())
            return RoundRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun SettingsList(state: SettingsState, contentPadding: PaddingValues, modifier: Modifier, onFirstAction: Function0<*>, onSecondAction: Function0<*>, onThirdAction: Function0<*>, onItemSelected: Function1<*, *>, itemContent: Function2<*, *, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-823383956)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFirstAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSecondAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onThirdAction)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemSelected)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(itemContent)) 8388608 else 4194304)
            }
            if ((dirty and 0x492493) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val empty = ComposerCompanion.Empty
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(modifier, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(boxPolicy, NodeSetters.SetMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(localMap, NodeSetters.SetResolvedCompositionLocals, composerImpl)
                RuntimeFunctions.setCompositeKeyHash(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                RuntimeFunctions.applyDeviceUpdate(composerImpl, NodeSetters.ApplyOnDeviceChange)
                RuntimeFunctions.setNodeProperty(materialized, NodeSetters.SetModifier, composerImpl)
                val modifierCompanion = ModifierCompanion.Instance
                val spacing = 16f
                val listModifier = PaddingModifiers.paddingSymmetric(modifierCompanion, spacing, 0.0f, 2)
                val arrangement = Arrangements.spacedBy(spacing)
                val centerHorizontally = Alignments.CenterHorizontally
                val padding = ComponentFunctions.plusPadding(contentPadding, PaddingValuesImpl(spacing, spacing, spacing, spacing), composerImpl)
                composerImpl.startReplaceGroup(-1224400529)
                // Each equality tests a slot for value 4: itemContent at 0x1c00000, onFirstAction
                // at 0x1c00, onSecondAction at 0xe000, onThirdAction at 0x70000, onItemSelected at
                // 0x380000. state is checked by identity directly.
                val contentChanged = ((dirty and 0x1c00000) == 8388608) or (composerImpl.changedInstance(state) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                    ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576))
                var contentRef = composerImpl.rememberedValue()
                if (contentChanged || contentRef === empty) {
                    val listContent = LazyListContentLambda(state, onFirstAction, onSecondAction, onThirdAction, onItemSelected, itemContent, 1)
                    composerImpl.updateRememberedValue(listContent)
                    contentRef = listContent
                }
                val content = contentRef as Function1<*, *>
                composerImpl.end(false)
                ComponentFunctions.lazyColumn(listModifier, null, padding, false, arrangement, centerHorizontally, null, false, null, content, composerImpl, 221190, 458)
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SettingsListRestart(state, contentPadding, modifier, onFirstAction, onSecondAction, onThirdAction, onItemSelected, itemContent, changed)
            }
        }

        @JvmStatic
        fun IconTextButton(icon: IconAsset, text: String?, onClick: Function0<*>, modifier: Modifier, colors: G1_2, selected: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var selectedValue = selected
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(860681195)
            var dirty = if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            val colorsDefault = defaults and 0x10
            var colorsValue: G1_2
            if (colorsDefault != 0) {
                dirty = dirty or 0x6000
                colorsValue = colors
            } else if ((changed and 0x6000) == 0) {
                colorsValue = colors
                dirty = dirty or (if (composerImpl.changed(colors)) 16384 else 8192)
            } else {
                colorsValue = colors
            }
            val selectedDefault = defaults and 0x20
            if (selectedDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(selectedValue)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (colorsDefault != 0) {
                    colorsValue = ButtonDefaults.defaultColors
                }
                if (selectedDefault != 0) {
                    selectedValue = false
                }
                val style = ButtonStyle()
                val content = ComposableLambdas.rememberComposableLambda(-979966183, SlotLambda(3, icon, text, selectedValue), composerImpl)
                val shifted = dirty shr 6
                O1.m(onClick, modifier, colorsValue, style, null, false, null, null, null, content, composerImpl,
                    (shifted and 0xe) or 0x30000000 or (shifted and 0x70) or (shifted and 0x380), 496)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = IconTextButtonRestart(icon, text, onClick, modifier, colorsValue, selectedValue, changed, defaults)
            }
        }

        @JvmStatic
        fun ModelSheetPopup(sheetHost: SheetHostState, sheetState: SheetState, onDismiss: Function0<*>?, coroutineScope: CoroutineScope, dismissOnOutside: Boolean, dismissRequested: MutableState<Boolean>, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1413720282)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(sheetHost)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(sheetState) else composerImpl.changedInstance(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(coroutineScope)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(dismissOnOutside)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(dismissRequested)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288) else dirty
            if (composerImpl.shouldExecute(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
                val description = ComponentFunctions.stringResource(composerImpl, 2131821904)
                // Rebuild test: onDismiss slot reads 256, sheetState slot reads 32 (or differs by
                // identity when 0x40 is set), the scope instance differs, or dismissRequested slot
                // reads 131072.
                val dismissChanged = ((dirtyAll and 0x380) == 256) or (((dirtyAll and 0x70) == 32) || ((dirtyAll and 0x40) != 0 && composerImpl.changedInstance(sheetState))) or
                    composerImpl.changedInstance(coroutineScope) or ((0x70000 and dirtyAll) == 131072)
                var dismissRef = composerImpl.rememberedValue()
                if (dismissChanged || dismissRef === ComposerCompanion.Empty) {
                    val callback = DismissCallback(onDismiss, sheetState, coroutineScope, dismissRequested, 9)
                    composerImpl.updateRememberedValue(callback)
                    dismissRef = callback
                }
                Popups.popup(sheetHost, dismissRef as Function0<*>, PopupProperties(dismissOnOutside, 14), ComposableLambdas.rememberComposableLambda(-1287705660, PopupContent(0, description, content), composerImpl), composerImpl,
                    (0xe and dirtyAll) or 0xc00, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ScreenLambda(sheetHost, sheetState, onDismiss, coroutineScope, dismissOnOutside, dismissRequested, content, changed)
            }
        }

        @JvmStatic
        fun SheetDragContainer(draggable: Boolean, sheetState: SheetState, dismissRequested: MutableState<Boolean>, keyboardAware: Boolean, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            var modifierValue = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1873232064)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(draggable)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(sheetState) else composerImpl.changedInstance(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(dismissRequested)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(keyboardAware)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                var scopeRef = composerImpl.rememberedValue()
                if (scopeRef === ComposerCompanion.Empty) {
                    scopeRef = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeRef)
                }
                val coroutineScope = scopeRef as CoroutineScope
                val description = ComponentFunctions.stringResource(composerImpl, 2131821905)
                if (draggable) {
                    modifierValue = PointerInputs.pointerInput(PointerInputs.pointerInput(modifier, sheetState, SheetGestureLambda(sheetState, 0)), sheetState, SheetGestureLambda(sheetState, 1))
                }
                if (draggable) {
                    val semantics = SemanticsLambda(description, coroutineScope, sheetState, 5)
                    modifierValue = modifierValue.then(SemanticsElement(semantics))
                }
                if (draggable) {
                    modifierValue = LayoutModifiers.onPlaced(FocusModifiers.onFocusEvent(modifierValue, FocusDismissLambda(3, coroutineScope, sheetState)), KeyboardDismissLambda(sheetState, dismissRequested, keyboardAware))
                } else {
                    dismissRequested.value = false
                }
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedFunctions.materializeModifier(modifierValue, composerImpl)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeProperty(measurePolicy, NodeSetters.SetMeasurePolicy, composerImpl)
                RuntimeFunctions.setNodeProperty(localMap, NodeSetters.SetResolvedCompositionLocals, composerImpl)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposerShortcutsBridge.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeProperty(materialized, NodeSetters.SetModifier, composerImpl)
                // Invokes content inside the box and then closes the node; true marks the end as a
                // node end.
                ComposerShortcutsBridge.invokeContentAndEndNode((dirty shr 15) and 0xe, content, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SheetDragRestart(draggable, sheetState, dismissRequested, keyboardAware, modifier, content, changed)
            }
        }

        @JvmStatic
        fun putAllAttributes(sink: AttributeSink, holders: Set<*>) {
            @Suppress("UNCHECKED_CAST")
            for (holder in holders as Set<AttributeHolder>) {
                val bundle = O1.e0(holder.source)
                val values: Map<*, *> = if (bundle != null) bundle.values() else emptyMap<Any?, Any?>()
                for (entry in values.entries) {
                    sink.put(entry.key as String, entry.value as String)
                }
            }
        }

        @JvmStatic
        fun isSameClass(first: Any, second: Any): Boolean = first.javaClass === second.javaClass

        @JvmStatic
        fun formatIndexError(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return LenientFormat.format("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(CommonFunctions.withInt(size, "negative size: "))
            }
            return LenientFormat.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        @JvmStatic
        fun checkArgumentWithValue(value: Long, errorMessageTemplate: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(LenientFormat.format(errorMessageTemplate, value))
            }
        }
    }
}

/**
 * Short alias for the composer shortcut helpers used above for opening groups, applying key
 * hashes, reading resources in groups and raising unexpected-branch errors.
 */
private typealias ComposerShortcutsBridge = support.ComposerShortcuts
