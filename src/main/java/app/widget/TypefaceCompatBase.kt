/*
 * Builds Typeface objects from fonts and holds a companion of static helpers. Subclasses supply
 * typeface creation from a resource family or a FontInfo array, and this base loads a raw font
 * resource by copying it to a temporary file and picks the FontInfo closest to a requested bold
 * and italic style. The companion functions each work only on their arguments. They cover modifier
 * materialization and widget node emission for a group composer, Bundle writes, the runtime
 * permission names for the running SDK level, subscription plan ranking, serial descriptor
 * builders, packed float pairs, a binary search and the loading, composing and rendering of widget
 * content.
 */
package app.widget

import actions.IndexedCallback
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.glance.appwidget.GlanceRemoteViewsService
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.glance.appwidget.action.ActionTrampolineActivity
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity
import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.Credentials
import checks.Requirements
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import app.delegate.TypedDelegate
import components.VersionEntry
import composeext.GroupClosers
import contexts.ContextFactory
import coroutines.ContextSwitch
import coroutines.Scopes
import density.DensityScale
import descriptors.PrimitiveKindSpec
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorHolder
import descriptors.StructureKinds
import easing.AnimationFactory
import extractors.ContextExtractor
import factories.NodeFactoryAdapter
import fontfiles.FontFileUtils
import fontinfo.FontInfo
import fontmatch.DataStoreKeys
import fontres.FontFamilyEntry
import fonts.FontResolver
import fonts.SuggestionMapper
import glancewidget.RecomposerRunner
import glancewidget.RemoteViewsRoot
import glancewidget.RenderContext
import glancewidget.RootNormalizer
import glancewidget.WidgetContent
import glancewidget.WidgetContentLoader
import app.functions.WidgetLoader
import glancewidget.WidgetSizes
import melbedor.SubscriptionTier
import instances.InstanceFactory
import java.io.Serializable
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.ComposableLambda
import lifecycle.LifecycleRegistry
import lifecycle.LifecycleState
import lists.ListConversions
import app.attachment.ValueMapper
import app.ui.util.ComponentContext
import paragraph.TextIntrinsics
import app.permissions.Permission
import plans.SubscriptionPlan
import primitives.PrimitiveDescriptor
import primitives.PrimitiveNames
import registry.Component
import registry.Dependency
import restart.TextRestart
import runtime.ComposerOps
import runtime.ComposerSlots
import runtime.Effects
import runtime.GroupComposer
import runtime.GroupComposerImpl
import runtime.ManualFrameClock
import runtime.RecomposeLoop
import runtime.StateHolder
import runtime.WidgetComposition
import springs.SpringConfig
import springs.SpringFactors
import strings.StringOutlines
import suppliers.MemoizedSource
import suppliers.SerializableMemoizedSource
import suppliers.ValueSource
import textlayout.TextLayout
import textlayout.TextStyle2
import app.sharedtransition.ui.ContextHolder
import app.sharedtransition.ui.SharedTransitionContent
import deflate.ComposedElement
import deflate.EmptyUiModifier
import deflate.MaterializeStep
import deflate.NotComposedCheck
import deflate.UiModifier
import app.ui7.MappedElement
import widgetlayout.ContainerNodeFactory
import widgetlayout.ContainerRestart
import widgetlayout.ContainerScope
import widgetlayout.HorizontalAlignment
import widgetlayout.NodeProperty
import widgetlayout.VerticalAlignment
import widgettext.TextNodeFactory
import widgettext.WidgetTextStyle
import widgetui.EmptyWidgetModifier
import widgetui.WidgetApplier
import widgetui.WidgetModifier
import runtime.end
import runtime.isSkipping
import runtime.isDefaultsInvalid

/**
 * Subclasses must implement the family-based and FontInfo-based creation, and may override the
 * temp-file load and the best-font choice.
 */
abstract class TypefaceCompatBase {

    /**
     * The base version always throws IllegalStateException, so this call works only through a
     * subclass that overrides it.
     */
    open fun createFromFontInfoWithFallback(context: Context, style: Int, fonts: List<*>): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromResourcesFamily(context: Context, family: FontFamilyEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

    open fun createFromResourcesFontFile(context: Context, resources: Resources, resourceId: Int, path: String, style: Int): Typeface? {
        // The raw resource is copied into a temporary file so that Typeface.createFromFile can
        // read it by path. If no temporary file can be made, the method returns null before
        // anything is copied.
        val tempFontFile = FontFileUtils.createTempFontFile(context) ?: return null
        val typeface: Typeface
        try {
            // A failed copy deletes the partial file and returns null rather than building a
            // typeface from incomplete data.
            if (!FontFileUtils.copyRawResourceToFile(tempFontFile, resources, resourceId)) {
                tempFontFile.delete()
                return null
            }
            typeface = Typeface.createFromFile(tempFontFile.path)
        } catch (e: RuntimeException) {
            // A RuntimeException from the copy or the load is turned into a null result after the
            // temporary file is removed.
            tempFontFile.delete()
            return null
        } catch (e: Throwable) {
            // Any other Throwable still propagates, but only after the temporary file is deleted.
            tempFontFile.delete()
            throw e
        }
        // The file is also deleted on success, so it is removed on every path that created it.
        tempFontFile.delete()
        return typeface
    }

    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        // The weight and the italic flag of each FontInfo are read through this helper.
        val fontFamily = DataStoreKeys(9)
        // Style bit 1 selects bold and bit 2 selects italic. The target weight is 700 for bold and
        // 400 otherwise.
        val targetWeightClass = if ((style and 1) == 0) 400 else 700
        val targetIsItalic = 0 != (style and 2)

        var bestFont: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // The weight distance counts double and an italic mismatch adds only 1, so weight
            // dominates. For bold italic, an italic font of weight 600 scores 200, while an
            // upright font of weight 700 scores 1 and wins.
            val score = abs(fontFamily.weightOf(font) - targetWeightClass) * 2 + if (fontFamily.isItalic(font) == targetIsItalic) 0 else 1
            // The strict comparison keeps the earliest font when scores tie, and an empty array
            // returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    companion object {

        @JvmField
        var isReflectionAvailable: Boolean = false

        @JvmField
        var addFontWeightStyleMethod: Method? = null

        /**
         * Bit 2 of the KeyEvent flags is FLAG_SOFT_KEYBOARD, so this is true only for events that
         * carry that flag.
         */
        @JvmStatic
        fun isSoftKeyboardEvent(event: KeyEvent): Boolean = (event.flags and 2) == 2

        @JvmStatic
        fun applyModifierState(modifier: UiModifier, composer: GroupComposer): UiModifier {
            // When every element passes NotComposedCheck, there is nothing to materialize, and the
            // same modifier is returned without opening a group.
            if (modifier.all(NotComposedCheck.INSTANCE)) {
                return modifier
            }
            val composerImpl = composer as GroupComposerImpl
            composerImpl.startReplaceableGroup(1219399079)
            // foldIn walks the elements from the outermost inward, accumulating onto
            // EmptyUiModifier through MaterializeStep, inside the group just opened.
            val materialized = modifier.foldIn(EmptyUiModifier.INSTANCE, MaterializeStep(composerImpl, 0)) as UiModifier
            // The group is closed before returning so that the composer's group nesting stays
            // balanced for the caller.
            composerImpl.end(false)
            return materialized
        }

        @JvmStatic
        fun applyModifierStateInGroup(modifier: UiModifier, composer: GroupComposer): UiModifier {
            val composerImpl = composer as GroupComposerImpl
            // The extra replace group gives a fixed key around applyModifierState. Its own group
            // is opened only when materializing is needed, so the slot layout under this key can
            // differ between calls.
            composerImpl.startReplaceGroup(439770924)
            val materialized = applyModifierState(modifier, composerImpl)
            composerImpl.end(false)
            return materialized
        }

        @JvmStatic
        fun ensureSerializable(source: ValueSource): ValueSource {
            // A source already wrapped in either memoizing type is returned unchanged, so it is
            // never wrapped twice. Any other source gets the serializable wrapper only when it is
            // itself Serializable.
            if (source !is MemoizedSource && source !is SerializableMemoizedSource) {
                return if (source is Serializable) SerializableMemoizedSource(source) else MemoizedSource(source)
            }
            return source
        }

        @JvmStatic
        fun putNullString(b: Bundle, s: String) = b.putString(s, null)

        @JvmStatic
        fun putDeepLinkIntent(i: Intent, b: Bundle) {
            b.putParcelable("android-support-nav:controller:deepLinkIntent", i)
        }

        @JvmStatic
        fun putBundleValue(b: Bundle, s: String, bundle: Bundle) = b.putBundle(s, bundle)

        @JvmStatic
        fun putStringValue(b: Bundle, s: String, s2: String) = b.putString(s, s2)

        @JvmStatic
        fun putStringList(bundle: Bundle, s: String?, value: List<String>) {
            // Bundle stores string lists only as ArrayList<String>, so the list is converted
            // first.
            bundle.putStringArrayList(s, ListConversions.toArrayList(value))
        }

        @JvmStatic
        fun createDefaultSpring(): SpringConfig =
            SpringConfig(0, AnimationFactory.create(0, 0, null, 7), SpringFactors(1.15f, 0.95f))

        @JvmStatic
        fun getPermissionName(permission: Permission): String? = when (permission) {
            // For example, on SDK 33 this case yields null while READ_MEDIA_IMAGES yields its
            // name.
            Permission.READ_EXTERNAL_STORAGE -> if (Build.VERSION.SDK_INT < 33) "android.permission.READ_EXTERNAL_STORAGE" else null
            Permission.WRITE_EXTERNAL_STORAGE -> if (Build.VERSION.SDK_INT < 29) "android.permission.WRITE_EXTERNAL_STORAGE" else null
            Permission.POST_NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= 33) "android.permission.POST_NOTIFICATIONS" else null
            Permission.LOCATION_COARSE -> "android.permission.ACCESS_COARSE_LOCATION"
            Permission.LOCATION_FINE -> "android.permission.ACCESS_FINE_LOCATION"
            Permission.READ_MEDIA_IMAGES -> if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else null
            Permission.READ_MEDIA_VIDEO -> if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_VIDEO" else null
            Permission.READ_CONTACTS -> "android.permission.READ_CONTACTS"
            Permission.CAMERA_ACCESS -> "android.permission.CAMERA"
            Permission.RECORD_AUDIO -> "android.permission.RECORD_AUDIO"
        }

        @JvmStatic
        fun toPermissionNames(list: ArrayList<Permission>): ArrayList<String> {
            val permissionNames = ArrayList<String>()
            // Permissions that map to null on this SDK are dropped, so the result can be shorter
            // than the input, or even empty.
            list.forEach { permission ->
                getPermissionName(permission)?.let { permissionNames.add(it) }
            }
            return permissionNames
        }

        // Highest-ranked plan among the user's subscriptions, Free when there is none.
        @JvmStatic
        fun resolveSubscriptionPlan(h: CredentialResult): SubscriptionPlan = when (h) {
            is AnonCredentials -> SubscriptionPlan.Free
            is Credentials -> h.subscriptions.map { it.tier }.map {
                // The when has no else and covers every tier, so a new tier will not compile until
                // it is mapped here. The invalid tier counts as Free.
                when (it) {
                    SubscriptionTier.SUBSCRIPTION_TIER_INVALID -> SubscriptionPlan.Free
                    SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO -> SubscriptionPlan.SuperGrok
                    SubscriptionTier.SUBSCRIPTION_TIER_X_BASIC -> SubscriptionPlan.XBasic
                    SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM -> SubscriptionPlan.XPremium
                    SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS -> SubscriptionPlan.XPremiumPlus
                    SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO -> SubscriptionPlan.SuperGrokPro
                }
            }.maxByOrNull { it.rank } ?: SubscriptionPlan.Free
        }

        @JvmStatic
        fun createVariationWeight(i: Int): SuggestionMapper {
            ((1..1000).contains(i).not()).let {
                // Any value outside 1..1000, such as 0 or 1001, goes to Requirements.fail with the
                // actual value in the message. A value such as 400 builds the mapper.
                if (it) Requirements.fail("'wght' value must be in [1, 1000]. Actual: $i")
            }
            return SuggestionMapper(i)
        }

        @JvmStatic
        fun collectAsComposable(state: ComponentContext, content: ComposableLambda): ContextHolder {
            // The content is wrapped in a ComposableLambda with a fixed key.
            // SharedTransitionContent closes over both the content and the state, and the state is
            // paired with it in the ContextHolder.
            return ContextHolder(
                state,
                ComposableLambda(
                    858031009,
                    SharedTransitionContent(0, content, state),
                    true
                )
            )
        }

        // Emits a container node; the alignment parameters are ignored and always recorded as 0.
        @JvmStatic
        fun ContentContainer(
            modifier: WidgetModifier,
            horizontal: Int,
            vertical: Int,
            content: ComposableLambda,
            composer: GroupComposer,
            changed: Int
        ) {
            // Only these copies reach ContainerRestart. A skipped run keeps the caller's alignment
            // values, while a composed run passes 0.
            var horizontalValue = horizontal
            var verticalValue = vertical
            val composerImpl = composer as GroupComposerImpl
            composerImpl.startRestartGroup(-474572032)
            // Each parameter has a 3-bit slot in changed. Slot 0 is the modifier, and when the
            // caller left it unknown (mask 6 is clear) it is recomputed as 4 for changed or 2 for
            // same. 0x1b0 sets both alignment slots to 6, so they are never compared.
            var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x1b0
            // Slot 3 is the content lambda, masked by 0xc00, with 2048 meaning changed and 1024
            // meaning same.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(content)) 2048 else 1024
            }
            // Masking with 0x493 must leave 1170. Example: a same modifier (2), the alignment bits
            // (0x1b0) and same content (1024) give 1458, and 1458 & 0x493 = 1170, so the group is
            // skipped. A changed modifier (4) gives 1168 and recomposes.
            if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(1849434622)
                // The node factory is remembered in the slot table. It is stored on the first
                // composition and read back on later ones.
                var factory = composerImpl.rememberedValue()
                if (factory === ComposerSlots.EMPTY) {
                    factory = ContainerNodeFactory.INSTANCE
                    composerImpl.updateRememberedValue(factory)
                }
                composerImpl.end(false)
                val nodeFactory = factory as () -> Any?
                composerImpl.startReplaceableGroup(-683746039)
                composerImpl.startReplaceableGroup(-548224868)
                // Node emission needs the widget applier, and any other applier goes to
                // invalidApplier.
                if (composerImpl.applier !is WidgetApplier) {
                    ComposerOps.invalidApplier()
                }
                composerImpl.startNode()
                // A node is created only while new slots are being inserted. On recomposition the
                // existing node is reused and only its values are updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposerOps.setNodeValue(modifier, IndexedCallback(29), composerImpl)
                ComposerOps.setNodeValue(HorizontalAlignment(0), NodeProperty(0), composerImpl)
                ComposerOps.setNodeValue(VerticalAlignment(0), NodeProperty(1), composerImpl)
                // (dirty shr 6) and 0x70 moves the content's bits from slot 3 into slot 1 of the
                // lambda call. The value 6 fills slot 0, the scope argument.
                content.invoke(ContainerScope.INSTANCE, composerImpl, ((dirty shr 6) and 0x70) or 6)
                // The node is closed with true, and then the two replaceable groups are closed in
                // the reverse order of opening.
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                horizontalValue = 0
                verticalValue = 0
            }
            // A non-null scope means this call can be recomposed on its own, and the restart block
            // replays it with the saved arguments.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ContainerRestart(modifier, horizontalValue, verticalValue, content, changed)
            }
        }

        @JvmStatic
        fun createDefaultFilterState(state: LifecycleState): LifecycleRegistry {
            // The registry starts with an empty observer set, and its state is assigned directly.
            val registry = LifecycleRegistry()
            registry.observers = emptySet()
            registry.state = state
            return registry
        }

        @JvmStatic
        fun createTextLayout(
            s: String,
            style: TextStyle2,
            constraints: Long,
            density: DensityScale,
            fontFamilyResolver: FontResolver,
            placeholders: List<Any> = emptyList(),
            maxLines: Int
        ): TextLayout {
            val emptyList = emptyList<Any>()
            // The intrinsics receive the caller's placeholders and a second list that is always
            // empty. The layout then gets maxLines and the constraints.
            return TextLayout(TextIntrinsics(s, style, placeholders, emptyList, fontFamilyResolver, density), maxLines, 1, constraints)
        }

        @JvmStatic
        fun createPrimitiveDescriptor(name: String, kind: PrimitiveKindSpec): PrimitiveDescriptor {
            // Blank names, empty or whitespace-only, are rejected before PrimitiveNames.check sees
            // them.
            if (name.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else {
                PrimitiveNames.check(name)
                return PrimitiveDescriptor(name, kind)
            }
        }

        // Packs the raw bits of two floats into one long, the first in the high half.
        @JvmStatic
        fun packFloatPair(f: Float, f2: Float): Long = (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)

        // Emits a text node; the modifier and line limit always take their defaults.
        @JvmStatic
        fun SectionHeader(
            text: String,
            modifier: WidgetModifier,
            style: WidgetTextStyle,
            maxLines: Int,
            composer: GroupComposer,
            changed: Int
        ) {
            // Defaults may overwrite these copies, and the copies, not the parameters, go to the
            // restart block.
            var currentModifier = modifier
            var currentMaxLines = maxLines
            val composerImpl = composer as GroupComposerImpl
            composerImpl.startRestartGroup(-192911377)
            // Slot 0 is the text, with 4 meaning changed and 2 meaning same. 0x30 marks slot 1,
            // the modifier, as never compared. Slot 2, the style, uses mask 0x180, with 256
            // meaning changed and 128 meaning same.
            var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changed(style)) 256 else 128
            }
            // ORing in 0xc00 treats slot 3, maxLines, as never compared, so only the text and the
            // style decide whether the body can be skipped.
            if (((dirty or 0xc00) and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // If bit 0 of changed is set and the defaults are still valid, the defaults group
                // is skipped and the passed values stay. Otherwise both values are reset here.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    currentModifier = EmptyWidgetModifier.INSTANCE
                    currentMaxLines = Int.MAX_VALUE
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceableGroup(1849434622)
                var factory = composerImpl.rememberedValue()
                if (factory === ComposerSlots.EMPTY) {
                    factory = TextNodeFactory.INSTANCE
                    composerImpl.updateRememberedValue(factory)
                }
                composerImpl.end(false)
                val nodeFactory = factory as () -> Any?
                composerImpl.startReplaceableGroup(-1115894518)
                composerImpl.startReplaceableGroup(1886828752)
                if (composerImpl.applier !is WidgetApplier) {
                    ComposerOps.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    // Unlike the container path, the remembered factory is wrapped in
                    // NodeFactoryAdapter before the node is created.
                    composerImpl.createNode(NodeFactoryAdapter(1, nodeFactory))
                } else {
                    composerImpl.useNode()
                }
                ComposerOps.setNodeValue(text, NodeProperty(9), composerImpl)
                ComposerOps.setNodeValue(currentModifier, NodeProperty(10), composerImpl)
                ComposerOps.setNodeValue(style, NodeProperty(11), composerImpl)
                val maxLinesSetter = NodeProperty(12)
                // maxLines is checked against its own remembered slot. The setter runs only on
                // insert or when the value differs, for example on a change from Int.MAX_VALUE to
                // 2.
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentMaxLines) {
                    composerImpl.updateRememberedValue(currentMaxLines)
                    composerImpl.apply(currentMaxLines, maxLinesSetter)
                }
                GroupClosers.endGroups(composerImpl, true, false, false)
            }
            val finalModifier = currentModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestart(text, finalModifier, style, currentMaxLines, changed, 3)
            }
        }

        @JvmStatic
        fun binarySearchLongs(array: LongArray, value: Long): Int {
            var low = 0
            var high = array.size - 1
            while (low <= high) {
                // ushr keeps the midpoint non-negative even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (value > midValue) {
                    low = mid + 1
                } else if (value >= midValue) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            // A missing value returns -(insertion point + 1), which is always negative. Searching
            // for 5 in [1, 3, 7] ends with low = 2 and returns -3.
            return -(low + 1)
        }

        @JvmStatic
        fun buildSerialDescriptor(name: String, typeParameters: Array<SerialDescriptor>, builderAction: (SerialDescriptorBuilder) -> Unit): SerialDescriptorHolder {
            if (name.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else {
                val descriptorBuilder = SerialDescriptorBuilder(name)
                // The action fills the builder before the count is read, so the element count from
                // elementNames includes everything the action added.
                builderAction(descriptorBuilder)
                return SerialDescriptorHolder(
                    name,
                    StructureKinds.CLASS,
                    descriptorBuilder.elementNames.size,
                    typeParameters.toList(),
                    descriptorBuilder
                )
            }
        }

        @JvmStatic
        fun buildStructureDescriptor(serialName: String, g: G1_2, typeParameters: Array<SerialDescriptor>, builder: (SerialDescriptorBuilder) -> Unit): SerialDescriptorHolder {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            } else if (g == StructureKinds.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            } else {
                val descriptorBuilder = SerialDescriptorBuilder(serialName)
                builder(descriptorBuilder)
                return SerialDescriptorHolder(
                    serialName,
                    g,
                    descriptorBuilder.elementNames.size,
                    typeParameters.toList(),
                    descriptorBuilder
                )
            }
        }

        @JvmStatic
        fun createStructureDescriptor(serialName: String, g: G1_2, typeParameters: Array<SerialDescriptor>): SerialDescriptorHolder {
            // The action is empty, so the descriptor has zero elements. The blank-name check and
            // the CLASS check still apply.
            return buildStructureDescriptor(serialName, g, typeParameters) {}
        }

        @JvmStatic
        fun consumeInsets(modifier: UiModifier): UiModifier {
            val mapper = ValueMapper(20)
            // then appends the mapped element after the existing chain, so the order of earlier
            // elements is kept.
            return modifier.then(MappedElement(mapper))
        }

        // Loads the widget content, composes it into a remote-views tree and renders that tree.
        @JvmStatic
        suspend fun provideGlanceContent(widget: WidgetLoader, context: Context, appWidgetId: Int, info: AppWidgetProviderInfo?): Any? {
            // The loader is run through Scopes.run, and its result must be a two-argument function
            // or the cast throws ClassCastException.
            val content = Scopes.run(WidgetContentLoader(widget, context, appWidgetId, null)) as Function2<*, *, *>
            // Without provider info, the size passed to the content is 0L.
            val densitySize = if (info != null) WidgetSizes.minSize(info, context.resources.displayMetrics) else 0L
            val root = RemoteViewsRoot(50)
            // The applier writes the composed nodes into root, which later steps normalize and
            // render.
            val applier = WidgetApplier(root)
            val recomposer = RecomposeLoop(coroutineContext)
            val composition = WidgetComposition(recomposer, applier)
            composition.setContent(ComposableLambda(
                265674463,
                WidgetContent(context, widget, densitySize, content),
                true
            ))
            val frameClock = ManualFrameClock(null)
            // The recomposer runs under the manual frame clock, and this call comes before
            // normalizing and rendering root.
            ContextSwitch.withContext(frameClock, RecomposerRunner(recomposer, null))
            RootNormalizer.normalize(root, true)
            val renderContext = RenderContext(context, LinkedHashMap<Any, Any>(), 0, -1, null, 48)
            // Rendering receives component names, built from context, for the action trampoline
            // activities, the action callback receiver and the remote-views service.
            return O1.U0(
                context,
                -1,
                root,
                renderContext,
                renderContext.forRoot(root),
                null,
                TypedDelegate(
                    ComponentName(context, ActionTrampolineActivity::class.java),
                    ComponentName(context, InvisibleActionTrampolineActivity::class.java),
                    ComponentName(context, ActionCallbackBroadcastReceiver::class.java),
                    ComponentName(context, GlanceRemoteViewsService::class.java)
                )
            )
        }

        @JvmStatic
        fun layoutWithCallback(modifier: UiModifier, function: Function1<*, *>, function2: Function3<*, *, *, *>): UiModifier {
            // The two functions are appended as one ComposedElement after the existing chain.
            return modifier.then(ComposedElement(function, function2))
        }

        @JvmStatic
        fun createPermissionComponent(s: String, s2: String): Component {
            val instance = VersionEntry(s, s2)
            val builder = Component.builder(VersionEntry::class.java)
            builder.type = 1
            // The factory holds an instance built ahead of time from the two strings.
            builder.factory = InstanceFactory(instance)
            return builder.build()
        }

        @JvmStatic
        fun createContextComponent(s: String, extractor: ContextExtractor): Component {
            val builder = Component.builder(VersionEntry::class.java)
            builder.type = 1
            // Unlike createPermissionComponent, this component declares Context as a required
            // dependency and builds its entry through ContextFactory with the extractor.
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ContextFactory(7, s, extractor)
            return builder.build()
        }

        @JvmStatic
        fun getClassName(kc: KClass<*>?): String? = kc?.o()

        // Halves both floats packed into the long.
        @JvmStatic
        fun halveFloatPair(packed: Long): Long {
            // This reads the same layout that packFloatPair writes, with the first value in the
            // high 32 bits. For example, the pair (4.0, 3.0) becomes (2.0, 1.5).
            val f = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val f2 = Float.fromBits((packed and 0xFFFFFFFFL).toInt()) / 2.0f
            // The low half is masked so that a negative second float cannot sign-extend over the
            // high half.
            return (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun findViewParent(view: View): ViewParent? {
            // When the view has no parent, a parent stored as a view tag is used instead. A tag
            // that is not a ViewParent gives null.
            return view.parent ?: view.getTag(R.id.pooling_container_listener_holder_tag) as? ViewParent
        }

        @JvmStatic
        fun getMessagingPrefs(context: Context): SharedPreferences {
            // The application context is preferred when present, with the given context as the
            // fallback. Mode 0 is MODE_PRIVATE.
            val applicationContext = context.applicationContext
            return applicationContext?.getSharedPreferences("com.google.firebase.messaging", 0) ?: context.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun typeToIndex(i: Int): Int = when (i) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException(StringOutlines.concat(i, "type needs to be >= FIRST and <= LAST, type="))
        }
    }

    init {
        ConcurrentHashMap<Any, Any>()
    }

}
