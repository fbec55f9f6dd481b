/*
 * Gathers standalone helpers on one abstract class: list factories, argument and range checks and
 * binary searches; Compose pieces for the app theme, square spacers, a filter chip row and a
 * search suggestion overlay; Glance widget nodes and view stub inflation; measurement helpers for
 * ellipsized text lines; a Cache-Control header parser; and lookup of an emoji font provider.
 * Calls between helpers form short chains, such as build after createListBuilder, rangeCheck
 * inside both binary searches, and SearchSuggestions feeding SuggestionList and SuggestionItem.
 * Children keeps per-child saved state in a SaveableStateHolder, and RetainStates prunes it using
 * the same key strings that wrap each child. Each View keeps one pooling listener holder in a tag,
 * created on first access and reused after that. The file-level suppression lets the code reach
 * internal standard library members such as ListBuilder and ArrayAsCollection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.widget.RemoteViews
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.core.provider.FontRequest
import androidx.glance.Applier
import androidx.glance.ColorFilter
import androidx.glance.EmittableImage
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.TranslationContext
import androidx.glance.layout.ContentScale
import androidx.glance.layout.EmittableSpacer
import androidx.glance.semantics.SemanticsModifier
import androidx.glance.semantics.SemanticsProperties
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import chips.ChipButton
import chips.FilterChipItem
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Keys
import com.arkivanov.decompose.extensions.compose.stack.animation.LocalStackAnimationProvider
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.emptyStackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import icons.AppIcons
import icons.IconImage
import kotlin.collections.builders.ListBuilder
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.internal.toNonNegativeInt
import overlay.Scrim
import P6.a0_2
import palette.AppColors
import palette.LocalAppColors
import palette.LocalAppColorsFactory
import screens.ContentHost
import screens.ContentScreen
import search.SearchComponent
import search.Suggestion
import status.LoadStatus
import symbols.Symbols
import system.systemThemeVariant
import theme.AppTypography
import theme.DynamicColorPalette
import theme.LocalAppTypography
import theme.LocalDynamicColorPalette
import theme.LocalThemeVariant
import theme.Spacing
import theme.ThemeVariant
import java.io.IOException
import java.util.Collections

abstract class ComposeUtils {

    abstract fun clean(hostname: String, chain: List<*>): List<*>

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(input: String, out: ByteArray, offset: Int, length: Int): Int

    /**
     * value and subscribe belong together: callers read the current value and hold the returned
     * Cancellation to stop getting updates.
     */
    abstract val value: Any?

    abstract fun subscribe(observer: (Any?) -> Unit): Cancellation

    companion object {

        /**
         * Freezes a list made by createListBuilder. The cast fails for any other MutableList.
         * checkIsMutable rejects a builder that is already read-only, so each builder can be built
         * only once, and an empty builder is swapped for the shared ListBuilder.Empty instance.
         */
        @JvmStatic
        fun <E> build(builder: MutableList<E>): List<E> {
            val listBuilder = builder as ListBuilder<E>
            listBuilder.checkIsMutable()
            listBuilder.isReadOnly = true
            return if (listBuilder.length <= 0) ListBuilder.Empty else listBuilder
        }

        /**
         * Calls onRelease on the view itself and on every descendant that allViews yields. Each
         * view's listeners run from last to first. Walking indices downward means that a listener
         * removing itself during onRelease does not shift the entries still to be visited. An
         * empty list has lastIndex -1, so its loop never runs.
         */
        @JvmStatic
        fun View.callPoolingContainerOnRelease() {
            for (child in allViews) {
                val listeners = child.poolingContainerListenerHolder.listeners
                for (i in listeners.lastIndex downTo 0) {
                    listeners[i].onRelease()
                }
            }
        }

        /**
         * The message comes before the condition. A null message becomes the text "null" through
         * toString, while the overload below throws with no message at all.
         */
        @JvmStatic
        fun checkArgument(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Both bounds are inclusive. For value 5 in [0, 3], the first test passes and the second
         * throws with the message "(too high)". For value -1, the "(too low)" message is thrown
         * first.
         */
        @JvmStatic
        fun checkArgumentInRange(valueName: String, value: Int, lower: Int, upper: Int) {
            if (value < lower) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too high)")
            }
        }

        /**
         * Throws NullPointerException instead of returning the reference, so callers still need
         * their own null handling or a smart cast afterwards.
         */
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        /**
         * Unlike checkArgument, a null message is passed through unchanged rather than turned into
         * the text "null".
         */
        @JvmStatic
        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Returns null in three cases: no content provider answers the emoji font intent, none of
         * them comes from a system application, or the chosen package cannot be found when its
         * signatures are read. The first matching system provider ends the search, so any later
         * system providers are ignored.
         */
        @JvmStatic
        fun createDefaultEmojiCompatConfig(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.packageManager
            checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Only a provider that ships with the system image is trusted
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = info
                    break
                }
            }
            // Every signature the package reports is stored as raw bytes in one list, and that
            // list is wrapped in a single-element outer list, so the request carries one
            // certificate set holding all of them.
            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        /**
         * Pair it with build: append to the returned list, then pass the same instance to build to
         * freeze it.
         */
        @JvmStatic
        fun <E> createListBuilder(): MutableList<E> = ListBuilder<E>()

        @JvmStatic
        fun equalsIntValue(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun equalsIntCode(first: Int, second: Int): Boolean = first == second

        /**
         * The width is clamped only when wrapping or an ellipsis needs it. Example: intrinsic
         * width 120.3 with min 0 and max 100, softWrap on: ceil gives 121, which is coerced to
         * 100. With softWrap off and Clip overflow, maxWidth is Infinity and the result is 121.
         * When minWidth equals maxWidth, that fixed width is used as is. The height stays 0 to
         * maxHeight, and fitPrioritizingWidth keeps the width exact if both cannot be encoded
         * together.
         */
        @JvmStatic
        fun finalConstraints(
            maxIntrinsicWidth: Float,
            overflow: TextOverflow,
            constraints: Constraints,
            softWrap: Boolean,
        ): Constraints {
            val widthMatters = softWrap ||
                overflow == TextOverflow.Ellipsis ||
                overflow == TextOverflow.StartEllipsis ||
                overflow == TextOverflow.MiddleEllipsis
            val maxWidth = if (widthMatters && constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                Constraints.Infinity
            }
            val finalMaxWidth = if (constraints.minWidth != maxWidth) {
                ceil(maxIntrinsicWidth).toInt().coerceIn(constraints.minWidth, maxWidth)
            } else {
                maxWidth
            }
            return Constraints.fitPrioritizingWidth(0, finalMaxWidth, 0, constraints.maxHeight)
        }

        /**
         * Applies only to ellipsized left-to-right lines whose left edge lies at a negative x;
         * every other line returns 0. The visible length runs from lineLeft to the ellipsis start
         * plus the width of one ellipsis character. Example: width 200, lineLeft -30, ellipsis at
         * x 150, ellipsis width 10 gives length 190. A normal alignment then yields 30 + 10 = 40,
         * and a centered one yields 30 + 5 = 35.
         */
        @JvmStatic
        fun Layout.getEllipsizedLeftPadding(lineIndex: Int, paint: Paint): Float {
            val lineLeft = getLineLeft(lineIndex)
            if (getEllipsisCount(lineIndex) > 0 &&
                getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0f
            ) {
                val ellipsisIndex = getLineStart(lineIndex) + getEllipsisStart(lineIndex)
                val length = (getPrimaryHorizontal(ellipsisIndex) - lineLeft) + paint.measureText("\u2026")
                return when (getParagraphAlignment(lineIndex)) {
                    Layout.Alignment.ALIGN_CENTER -> abs(lineLeft) + (width - length) / 2f
                    else -> abs(lineLeft) + (width - length)
                }
            }
            return 0f
        }

        /**
         * Mirrors the left variant for right-to-left lines that spill past the layout width.
         * Example: width 200, lineRight 230, ellipsis at x 50, ellipsis width 10 gives length 190.
         * A normal alignment yields -30 - 10 = -40 and a centered one -30 - 5 = -35, so in this
         * case the result is negative.
         */
        @JvmStatic
        fun Layout.getEllipsizedRightPadding(lineIndex: Int, paint: Paint): Float {
            if (getEllipsisCount(lineIndex) > 0) {
                if (getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT && width < getLineRight(lineIndex)) {
                    val ellipsisIndex = getLineStart(lineIndex) + getEllipsisStart(lineIndex)
                    val length = (getLineRight(lineIndex) - getPrimaryHorizontal(ellipsisIndex)) +
                        paint.measureText("\u2026")
                    return when (getParagraphAlignment(lineIndex)) {
                        Layout.Alignment.ALIGN_CENTER -> (width - getLineRight(lineIndex)) - (width - length) / 2f
                        else -> (width - getLineRight(lineIndex)) - (width - length)
                    }
                }
            }
            return 0f
        }

        /**
         * For an empty collection this is 0..-1, which is an empty range, so loops over it do
         * nothing.
         */
        @JvmStatic
        val Collection<*>.indices: IntRange
            get() = 0..size - 1

        @JvmStatic
        val <T> List<T>.lastIndex: Int
            get() = size - 1

        @JvmStatic
        val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
            get() {
                // The holder is created lazily and stored under a fixed tag id, so repeated calls
                // on the same view return one shared holder, and listeners added through it stay
                // attached to that view.
                var holder = getTag(2131362808) as PoolingContainerListenerHolder?
                if (holder == null) {
                    holder = PoolingContainerListenerHolder()
                    setTag(2131362808, holder)
                }
                return holder
            }

        /**
         * Returns five bits, a value from 0 to 31. Example: index 1000 with shift 5 gives 1000 shr
         * 5 = 31, and 31 and 0x1f = 31. With shift 0 it gives 1000 and 31 = 8.
         */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        /**
         * Returns the id the inflated view will have, so callers can address it later in the same
         * RemoteViews.
         */
        @JvmStatic
        fun inflateViewStub(
            views: RemoteViews,
            translationContext: TranslationContext,
            viewStubId: Int,
            layoutId: Int,
            inflatedId: Int?,
        ): Int {
            if (viewStubId == View.NO_ID) {
                throw IllegalArgumentException("viewStubId must not be View.NO_ID")
            }
            // A caller-supplied inflatedId is used as is. Otherwise the next value of the shared
            // lastViewId counter is taken, so generated ids differ across calls within one
            // TranslationContext. The counter advances even when the limit check below throws.
            val viewId = if (inflatedId != null) {
                inflatedId
            } else {
                val nextId = translationContext.lastViewId.incrementAndGet()
                if (nextId >= a0_2.j) {
                    throw IllegalStateException("There are too many views")
                }
                nextId + a0_2.i
            }
            // Passing View.NO_ID as inflatedId skips the call, so the inflated view keeps whatever
            // id its layout gives it.
            if (viewId != View.NO_ID) {
                views.setInt(viewStubId, "setInflatedId", viewId)
            }
            // A layoutId of 0 leaves the stub's own layout resource in place.
            if (layoutId != 0) {
                views.setInt(viewStubId, "setLayoutResource", layoutId)
            }
            // Making the stub visible is what makes it inflate when the RemoteViews are applied,
            // so this runs after both setters.
            views.setViewVisibility(viewStubId, View.VISIBLE)
            return viewId
        }

        @JvmStatic
        val EmittableImage.isDecorative: Boolean
            get() {
                // foldIn walks the modifier chain from the outside in and replaces the match each
                // time, so the last SemanticsModifier in the chain wins.
                val semantics = modifier.foldIn<SemanticsModifier?>(null) { found, element ->
                    if (element is SemanticsModifier) element else found
                }
                val description = semantics?.configuration
                    ?.getOrNull(SemanticsProperties.ContentDescription)
                    ?.get(0)
                // An image counts as decorative when it has no semantics, no content description
                // entry, or a first entry that is an empty string. An Image given
                // contentDescription "" is therefore still decorative.
                return description == null || description.isEmpty()
            }

        /**
         * The result depends on the declaration order of LoadStatus: ordinals 1 and 3 give true,
         * ordinals 0 and 2 give false, and any other ordinal throws. Reordering the enum changes
         * the answers here and in isLeading.
         */
        @JvmStatic
        fun isAlternate(status: LoadStatus): Boolean {
            val primary = when (status.ordinal) {
                0 -> true
                1 -> false
                2 -> true
                3 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            return !primary
        }

        /**
         * Ordinals 0 and 1 are leading and 2 and 3 are not. Together with isAlternate this splits
         * the four statuses into a two-by-two grid.
         */
        @JvmStatic
        fun isLeading(status: LoadStatus): Boolean = when (status.ordinal) {
            0, 1 -> true
            2, 3 -> false
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Renders a child stack with per-child saved state. Keys for all children in the stack are
         * gathered on each composition and handed to RetainStates, which drops saved state for
         * children that left the stack. Each child's content is then wrapped in a
         * SaveableStateProvider under the same key string.
         */
        @Composable
        @JvmStatic
        fun <C : Any, T : Any> Children(
            stack: ChildStack<C, T>,
            modifier: Modifier,
            animation: StackAnimation<C, T>?,
            content: @Composable (Child.Created<C, T>) -> Unit,
        ) {
            val holder = rememberSaveableStateHolder()
            // A new set is built on every composition. RetainStates compares it by content, so its
            // effect reruns only when the set of children actually changes.
            val keys = HashSet<Any>()
            for (child in stack.items) {
                keys.add(keyHashString(child))
            }
            RetainStates(holder, keys)
            val provider = LocalStackAnimationProvider.current
            // An explicit animation wins. Otherwise the animation from LocalStackAnimationProvider
            // is remembered for as long as the provider stays the same, and if neither exists
            // emptyStackAnimation renders without transitions.
            val resolvedAnimation = animation ?: remember(provider) { provider.provide<C, T>() }
            (resolvedAnimation ?: emptyStackAnimation()).invoke(stack, modifier) { child ->
                holder.SaveableStateProvider(keyHashString(child)) {
                    content(child)
                }
            }
        }

        /**
         * Example: configuration class a.Config with a key hash of 35 gives "a.Config_z", since 35
         * is "z" in base 36. A negative hash adds a minus sign after the underscore. Classes
         * without a qualified name fall back to the simple name, and if that is also null the text
         * "null" is used.
         */
        @JvmStatic
        fun keyHashString(child: Child.Created<*, *>): String {
            val configurationClass = child.configuration::class
            val name = configurationClass.qualifiedName ?: configurationClass.simpleName
            return name + '_' + child.key.hashCode().toString(36)
        }

        /**
         * Subscribes to the Value so that each newly published stack recomposes the overload
         * above.
         */
        @Composable
        @JvmStatic
        fun <C : Any, T : Any> Children(
            stack: Value<ChildStack<C, T>>,
            modifier: Modifier,
            animation: StackAnimation<C, T>?,
            content: @Composable (Child.Created<C, T>) -> Unit,
        ) {
            val state = stack.subscribeAsState()
            Children(state.value, modifier, animation, content)
        }

        @JvmStatic
        fun <E> listOf(element: E): List<E> = Collections.singletonList(element)

        /**
         * Puts first in the high 32 bits and second in the low 32 bits. Example: 1f (0x3F800000)
         * and 2f (0x40000000) give 0x3F80000040000000. The mask stops a negative pattern such as
         * -1f (0xBF800000) from sign-extending into the high half. The high half needs no mask
         * because the shift drops its upper bits.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * A non-empty result is a list view backed by the array; no copy is made. An empty input
         * returns the shared empty list.
         */
        @JvmStatic
        fun <E> listOf(vararg elements: E): List<E> =
            if (elements.size > 0) elements.asList() else emptyList()

        /**
         * The outer row fills the width at its minimum intrinsic height. The inner row takes the
         * remaining width and scrolls horizontally when the chip is wider.
         */
        @Composable
        @JvmStatic
        fun FilterChipRow(item: FilterChipItem, modifier: Modifier = Modifier) {
            Row(modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                Row(Modifier.weight(1f).horizontalScroll(rememberScrollState())) {
                    // The produced state starts at false and is set to item.selected by its
                    // producer, which restarts whenever item.selected changes. The click handler
                    // reads it when the click happens, not at composition.
                    val pressed = produceState(false, item.selected) {
                        value = item.selected
                    }
                    val chip = item.chip
                    // The fourth argument is the inverse of item.selected. The chip is clipped and
                    // outlined with the same circle shape so that the border follows the rounded
                    // edge.
                    ChipButton(
                        chip.label,
                        chip.leadingIcon,
                        chip.trailingIcon,
                        !item.selected,
                        chip.badge,
                        chip.loading,
                        Modifier.clip(CircleShape).border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape),
                        MaterialTheme.typography.labelLarge,
                        Color.Transparent,
                        { item.onClick(pressed.value) },
                    )
                }
            }
        }

        /**
         * Null gives an empty list and any other value gives a one-element list.
         */
        @JvmStatic
        fun <E> listOfNotNull(element: E?): List<E> =
            if (element != null) listOf(element) else emptyList()

        @Composable
        @JvmStatic
        fun ScreenContent(screen: ContentScreen, modifier: Modifier) {
            ContentHost(screen.content, modifier)
        }

        /**
         * Empty input gives a new ArrayList with default capacity. Otherwise the elements are
         * copied into a new ArrayList, so later changes to the list do not touch the vararg array.
         */
        @JvmStatic
        fun <E> mutableListOf(vararg elements: E): ArrayList<E> =
            if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, isVarargs = true))

        /**
         * Shows content behind a scrim and lays the suggestion list over its bottom edge. Both
         * react to the same state: the scrim gets whether the list is empty, and the list expands
         * upward from the bottom when items arrive and fades out when they are gone.
         */
        @Composable
        @JvmStatic
        fun SearchSuggestions(
            component: SearchComponent,
            modifier: Modifier,
            content: @Composable () -> Unit = {},
        ) {
            val state by component.suggestions.collectAsState()
            Box(modifier) {
                val empty = state.items.isEmpty()
                Scrim(empty) {
                    content()
                }
                AnimatedVisibility(
                    visible = !empty,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = expandVertically(expandFrom = Alignment.Bottom),
                    exit = fadeOut(),
                ) {
                    // Clicks are forwarded to the component, which owns what happens after a
                    // suggestion is chosen.
                    SuggestionList(state.items, { component.onSuggestionClick(it) }, Modifier)
                }
            }
        }

        /**
         * Size 0 returns the shared empty list and size 1 a new singleton of the element. Larger
         * lists come back as the same instance, not copied.
         */
        @JvmStatic
        fun <E> optimizeReadOnlyList(list: List<E>): List<E> = when (list.size) {
            0 -> emptyList()
            1 -> listOf(list[0])
            else -> list
        }

        /**
         * Delegates with alpha set to null, so the emitted node keeps its default alpha.
         */
        @Composable
        @JvmStatic
        fun Image(
            provider: ImageProvider,
            contentDescription: String?,
            modifier: GlanceModifier,
            contentScale: ContentScale,
            colorFilter: ColorFilter?,
        ) {
            Image(provider, contentDescription, modifier, contentScale, colorFilter, null)
        }

        @JvmStatic
        fun Modifier.defaultPadding(): Modifier = padding(Spacing.medium)

        /**
         * Emits a Glance image node. A non-null contentDescription is added as semantics, which is
         * where isDecorative looks. With null, the modifier is left unchanged and the image counts
         * as decorative.
         */
        @Composable
        @JvmStatic
        fun Image(
            provider: ImageProvider,
            contentDescription: String?,
            modifier: GlanceModifier,
            contentScale: ContentScale,
            colorFilter: ColorFilter?,
            alpha: Float?,
        ) {
            val finalModifier = if (contentDescription != null) {
                modifier.semantics { this.contentDescription = contentDescription }
            } else {
                modifier
            }
            // Each set call writes its property only when the value differs from the previous
            // composition, so unchanged arguments do not touch the node.
            ComposeNode<EmittableImage, Applier>(
                factory = ::EmittableImage,
                update = {
                    set(provider) { this.provider = it }
                    set(finalModifier) { this.modifier = it }
                    set(contentScale) { this.contentScale = it }
                    set(colorFilter) { this.colorFilter = it }
                    set(alpha) { this.alpha = it }
                },
            )
        }

        @JvmStatic
        fun parse(headers: Headers): CacheControl {
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            for (i in 0 until headers.size) {
                val name = headers.name(i)
                val value = headers.value(i)
                // A second Cache-Control header marks the stored text as unusable, but its
                // directives are still parsed below.
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }

                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    var tokenEnd = tokenStart
                    // A directive name runs until '=', ',' or ';'. Example: in "max-age=60,
                    // private" it stops at '=' and gives "max-age".
                    while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                        tokenEnd++
                    }
                    val directive = value.substring(tokenStart, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        // Skip whitespace after '='
                        var parameterStart = tokenEnd + 1
                        while (parameterStart < value.length &&
                            (value[parameterStart] == ' ' || value[parameterStart] == '\t')
                        ) {
                            parameterStart++
                        }
                        // A quoted parameter runs to the next double quote, or to the end if it is
                        // never closed. Example: max-age="30" yields 30, and parsing resumes just
                        // past the closing quote.
                        if (parameterStart < value.length && value[parameterStart] == '"') {
                            val quotedStart = parameterStart + 1
                            val quotedEnd = value.indexOf('"', quotedStart).let { if (it == -1) value.length else it }
                            parameter = value.substring(quotedStart, quotedEnd)
                            pos = quotedEnd + 1
                        } else {
                            // An unquoted parameter runs to the next ',' or ';' and is trimmed.
                            // For "max-age=60, private" it yields 60 and leaves pos on the comma.
                            pos = parameterStart
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    } else {
                        // With no '=', parsing resumes after the separator. A separator at pos
                        // yields an empty directive: the comma after "60" produces "", which
                        // matches nothing, and then " private" is trimmed to "private". Unknown
                        // directives are ignored, and a repeated directive keeps its last value.
                        // Unset numbers stay -1, while max-stale uses Integer.MAX_VALUE as its
                        // default.
                        pos = tokenEnd + 1
                        parameter = null
                    }

                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) ->
                            maxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "s-maxage".equals(directive, ignoreCase = true) ->
                            sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) ->
                            maxStaleSeconds = parameter.toNonNegativeInt(Integer.MAX_VALUE)
                        "min-fresh".equals(directive, ignoreCase = true) ->
                            minFreshSeconds = parameter.toNonNegativeInt(-1)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }

            if (!canUseHeaderValue) {
                headerValue = null
            }
            return CacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue,
            )
        }

        /**
         * Publishes the theme through composition locals and sets typography.body as the default
         * text style. Inside it, content color and text style come from the given colors and
         * typography unless a child overrides them.
         */
        @Composable
        @JvmStatic
        fun AppTheme(
            themeVariant: ThemeVariant,
            colors: AppColors,
            dynamicColorPalette: DynamicColorPalette,
            typography: AppTypography,
            content: @Composable () -> Unit,
        ) {
            CompositionLocalProvider(
                LocalThemeVariant provides themeVariant,
                LocalAppColors provides colors,
                LocalDynamicColorPalette provides dynamicColorPalette,
                LocalAppTypography provides typography,
                LocalContentColor provides colors.content,
            ) {
                ProvideTextStyle(typography.body, content)
            }
        }

        /**
         * The comparison is exact and case-sensitive: "GET" and "HEAD" return false, but "get"
         * returns true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")

        /**
         * Draws one suggestion row: a leading icon chosen by source, the text with its matched
         * prefix dimmed, and a trailing action.
         */
        @Composable
        @JvmStatic
        fun SuggestionItem(suggestion: Suggestion, modifier: Modifier) {
            Row(
                modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Outside AppTheme, no colors are provided, so they are computed from the factory
                // for the current theme variant, or for the system variant when none is set.
                val colors = LocalAppColors.current
                    ?: LocalAppColorsFactory.current.colorsFor(LocalThemeVariant.current ?: systemThemeVariant())
                val tint = colors.secondaryContent.copy(alpha = 0.6f)
                // Ordinals 0 and 2 show the search symbol and ordinal 1 shows history. Any other
                // ordinal throws, as does the trailing icon switch below.
                val leadingIcon = when (suggestion.source.ordinal) {
                    0 -> Symbols.Search
                    1 -> Symbols.History
                    2 -> Symbols.Search
                    else -> throw NoWhenBranchMatchedException()
                }
                IconImage(leadingIcon, stringResource(2131820789), Modifier.size(20.dp), tint, false)
                SpacerSmallMedium()

                val builder = AnnotatedString.Builder()
                // The prefix comparison is case-sensitive. Example: text "kotlin flow" with query
                // "kot" dims "kot" and leaves "lin flow" plain. With query "Kot" nothing matches,
                // so the whole text keeps the default color. If the query is longer than the text,
                // as with "ab" and "abc", the whole text is dimmed and the remainder is empty.
                val matched = suggestion.text.commonPrefixWith(suggestion.query)
                val remainder = suggestion.text.substring(matched.length)
                // The part already typed is dimmed, the completion keeps the default color
                if (matched.isNotEmpty()) {
                    builder.withStyle(SpanStyle(color = tint)) {
                        append(matched)
                    }
                }
                if (remainder.isNotEmpty()) {
                    builder.append(remainder)
                }
                Text(
                    builder.toAnnotatedString(),
                    Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                SpacerSmall()

                val clipboard = LocalClipboard.current
                val scope = rememberCoroutineScope()
                when (suggestion.source.ordinal) {
                    0 -> IconImage(AppIcons.NorthWest, null, Modifier.size(20.dp), tint, true)
                    // Only source ordinal 1 gets an interactive trailing icon. It copies the
                    // suggestion text to the clipboard, using the text as the clip label too.
                    // setClipEntry suspends, so it runs in a scope tied to this composition.
                    1 -> IconImage(
                        AppIcons.Copy,
                        null,
                        Modifier.size(20.dp).clickable {
                            scope.launch {
                                clipboard.setClipEntry(
                                    ClipEntry(ClipData.newPlainText(suggestion.text, suggestion.text)),
                                )
                            }
                        },
                        tint,
                        false,
                    )
                    2 -> IconImage(AppIcons.NorthWest, null, Modifier.size(20.dp), tint, true)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * The checks run in this order, so rangeCheck(5, -2, -3) throws IllegalArgumentException
         * for the reversed range before the negative fromIndex is reported. Equal indices, as in
         * rangeCheck(5, 5, 5), pass and describe an empty range.
         */
        @JvmStatic
        fun rangeCheck(size: Int, fromIndex: Int, toIndex: Int) {
            when {
                fromIndex > toIndex ->
                    throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
                fromIndex < 0 ->
                    throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
                toIndex > size ->
                    throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Each row is made clickable here and passes its own suggestion to onSuggestionClick. The
         * items are not given keys.
         */
        @Composable
        @JvmStatic
        fun SuggestionList(
            suggestions: List<Suggestion>,
            onSuggestionClick: (Suggestion) -> Unit,
            modifier: Modifier,
        ) {
            LazyColumn(modifier, verticalArrangement = Arrangement.Top) {
                items(suggestions) { suggestion ->
                    SuggestionItem(suggestion, Modifier.clickable { onSuggestionClick(suggestion) })
                }
            }
        }

        /**
         * Removes saved state for keys that left the current set. The previous set is remembered
         * per holder, so on the first composition the sets match and nothing is removed. Example:
         * a previous set of {A, B} and a current set of {B, C} removes A's state and then stores
         * {B, C}.
         */
        @Composable
        @JvmStatic
        fun RetainStates(holder: SaveableStateHolder, currentKeys: HashSet<Any>) {
            val keys = remember(holder) { Keys(currentKeys) }
            DisposableEffect(holder, currentKeys) {
                keys.set.forEach {
                    if (it !in currentKeys) {
                        holder.removeState(it)
                    }
                }
                // The new set is stored after the removal loop, so the next change is compared
                // against this composition's keys.
                keys.set = currentKeys
                onDispose {}
            }
        }

        /**
         * Emits a Glance spacer node, and its modifier is reapplied only when it changes.
         */
        @Composable
        @JvmStatic
        fun GlanceSpacer(modifier: GlanceModifier) {
            ComposeNode<EmittableSpacer, Applier>(
                factory = ::EmittableSpacer,
                update = {
                    set(modifier) { this.modifier = it }
                },
            )
        }

        /**
         * Uses the same size for width and height, so the spacer takes effect in either a Row or a
         * Column. The Spacer wrappers below each pass one Spacing token to it.
         */
        @Composable
        @JvmStatic
        fun SquareSpacer(size: Dp) {
            Spacer(Modifier.size(size))
        }

        /**
         * Follows the Collection.toArray contract: when the array is larger than the collection,
         * the slot right after the last element is set to null. Example: size 3 with an array of
         * length 5 sets index 3 and leaves index 4 untouched.
         */
        @JvmStatic
        fun terminateCollectionToArray(collectionSize: Int, array: Array<Any?>) {
            if (collectionSize < array.size) {
                array[collectionSize] = null
            }
        }

        @Composable
        @JvmStatic
        fun SpacerSmallMedium() {
            SquareSpacer(Spacing.smallMedium)
        }

        /**
         * Throws unconditionally, so callers can use it where a counter has wrapped past
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @Composable
        @JvmStatic
        fun SpacerMedium() {
            SquareSpacer(Spacing.medium)
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @Composable
        @JvmStatic
        fun SpacerExtraExtraSmall() {
            SquareSpacer(Spacing.extraExtraSmall)
        }

        /**
         * Shifts 0 through 4 up by one to 1 through 5. Every other input, negatives included, maps
         * to 0.
         */
        @JvmStatic
        fun toCode(value: Int): Int = when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        @Composable
        @JvmStatic
        fun SpacerMediumLarge() {
            SquareSpacer(Spacing.mediumLarge)
        }

        @Composable
        @JvmStatic
        fun SpacerLarge() {
            SquareSpacer(Spacing.large)
        }

        @Composable
        @JvmStatic
        fun SpacerExtraSmall() {
            SquareSpacer(Spacing.extraSmall)
        }

        @Composable
        @JvmStatic
        fun SpacerExtraLarge() {
            SquareSpacer(Spacing.extraLarge)
        }

        @Composable
        @JvmStatic
        fun SpacerExtraExtraLarge() {
            SquareSpacer(Spacing.extraExtraLarge)
        }

        @Composable
        @JvmStatic
        fun SpacerSmall() {
            SquareSpacer(Spacing.small)
        }

        /**
         * A transform always takes priority. Without one, CharSequences and null are appended as
         * they are, a null appending the text "null", and a Char is appended as a single
         * character. Anything else goes through toString, so 5 appends "5".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
            val appendable: Appendable = this
            when {
                transform != null -> appendable.append(transform(element))
                element == null || element is CharSequence -> appendable.append(element as CharSequence?)
                element is Char -> appendable.append(element)
                else -> appendable.append(element.toString())
            }
        }

        /**
         * Behaves like mutableListOf: empty input gives a fresh empty list, and any other input is
         * copied into a new ArrayList.
         */
        @JvmStatic
        fun <E> arrayListOf(vararg elements: E): ArrayList<E> =
            if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, isVarargs = true))

        /**
         * Searches the sorted range from fromIndex up to, but not including, toIndex. comparison
         * must return a negative value for elements before the target. Example: the list [1, 3, 5]
         * with comparison x - 4 checks mid 1 (-1, so low becomes 2), then mid 2 (+1, so high
         * becomes 1). It returns -3, which encodes insertion point 2 as -(2 + 1). The unsigned
         * shift keeps the midpoint correct even when low + high overflows Int.
         */
        @JvmStatic
        fun <T> binarySearch(fromIndex: Int, toIndex: Int, list: List<T>, comparison: (T) -> Int): Int {
            rangeCheck(list.size, fromIndex, toIndex)
            var low = fromIndex
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val cmp = comparison(list[mid])
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Searches the whole list using natural order, and compareValues puts null before any
         * non-null value. The list must therefore be sorted with nulls first. A miss returns
         * -(insertion point + 1), as in the overload above.
         */
        @JvmStatic
        fun <T : Comparable<T>> binarySearch(list: ArrayList<T?>, element: T?): Int {
            val toIndex = list.size
            rangeCheck(list.size, 0, toIndex)
            var low = 0
            var high = toIndex - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val cmp = compareValues(list[mid], element)
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }
    }
}
