/*
 * Holds the bodies of several composable lambdas behind one Function3 class, with variant choosing
 * the body and first and second carrying the values each body captured. Each call receives an
 * argument or scope, the composer and the changed flags. The bodies cast first and second back to
 * the types their variant expects, so a constructor call with values of the wrong types fails with
 * a ClassCastException during composition. The bodies cover a page's system bar mode, the
 * shared-transition stack host, the search suggestions list, the chat panel, a menu's states, a
 * tooltip, and one animated stack child laid out in a box node.
 */
package app.ui.pager

import app.runtime.tasks.ActivityContextHelper
import animation.SharedTransitionScope
import animation.VisibilityScope
import animations.AnimationItem
import animations.StackAnimation
import animations.StackAnimationScope
import app.chat2.ChatViewModel
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.n2_2
import app.content.CallbackLambda
import content.ItemCallback
import content.ViewModelReference
import display.SystemBarsLocals
import display.SystemBarsMode
import kotlin.reflect.KFunction
import lambdas.ComposableLambdaKt
import layout.BoxPolicies
import layout.ColumnScope
import layout.InsetsHolder
import layout.MenuScope
import layout.Paddings
import layout.SystemInsets
import menu.MenuEmpty
import menu.MenuItemCallback
import menu.MenuLoaded
import menu.MenuLoading
import menu.MenuState
import menuui.MenuItems
import modifiers.ModifierMaterializer
import navigation.Navigator
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.CompositionLocalKt
import runtime.MutableState
import sharing.SharedScopeHolder
import stack.StackHost
import stackui.StackContent
import app.suggestions.SearchSuggestionsViewModel
import app.suggestions.SuggestionsState
import tooltip.TooltipBoxScope
import tooltips.TooltipStyle
import tooltipui.TooltipContent
import transitions.Transitions
import deflate.Alignments
import deflate.EmptyModifier
import deflate.Modifier
import wrappers.ComposeErrors
import runtime.endGroup
import runtime.currentLocalMap

/**
 * variant selects the body in invoke: 0 system bar mode, 1 stack host, 2 suggestions, 3 chat
 * panel, 4 menu, 5 tooltip, and any other value the animated stack child.
 */
class ScreenLambda(val variant: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed to variant 1, storing the stack host as first and the animation as second, the order
     * in which the variant-1 body casts them back.
     */
    constructor(host: StackHost?, animation: StackAnimation?) : this(1, host, animation) {
        val defaultTransition = Transitions.DEFAULT
    }

    override fun invoke(arg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Compared by identity with rememberedValue() in the remember blocks below; a match means
        // the slot holds nothing yet, so the value has to be created and stored.
        val empty = Composers.EMPTY
        // Stays null unless the animated-stack body obtains a modifier from the item's factory.
        var stackModifier: Modifier? = null
        val emptyModifier = EmptyModifier.INSTANCE
        val secondValue = second
        val firstValue = first
        when (variant) {
            0 -> {
                val pair = arg as Pair<*, *>
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // The pair's slot is checked only when it is empty. Bit 3 chooses changedInstance
                // over changed, and the result adds 4 to flags for a changed pair or 2 for an
                // unchanged one.
                val dirty = if ((flags and 6) == 0) {
                    val pairChanged = if ((flags and 8) == 0) {
                        (composer as ComposerImpl).changed(pair)
                    } else {
                        (composer as ComposerImpl).changedInstance(pair)
                    }
                    flags or (if (pairChanged) 4 else 2)
                } else {
                    flags
                }
                // Skips when bit 1 (pair unchanged) and bit 4 are set, bit 0 is clear and the
                // composer is skipping. For example, flags 16 with an unchanged pair gives dirty
                // 18.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val child = pair.first as ChildPageState?
                    val fullscreen = pair.second as Boolean
                    val impl = composer as ComposerImpl
                    // The replace group wraps only the mode lookup, because consume runs on just
                    // one of the two branches.
                    impl.startReplaceGroup(-1147529368)
                    // Loading pages and fullscreen pages always get LIGHTS_OUT. Otherwise the mode
                    // comes from LocalSystemBarsMode, falling back to ActivityContextHelper's
                    // default when the local yields null. For example, a loaded child with
                    // fullscreen false reads the local.
                    val mode = if (child !is ChildPageLoading && !fullscreen) {
                        impl.consume(SystemBarsLocals.LocalSystemBarsMode) as SystemBarsMode?
                            ?: ActivityContextHelper.defaultSystemBarsMode(impl)
                    } else {
                        SystemBarsMode.LIGHTS_OUT
                    }
                    impl.endGroup(false)
                    // For this variant, first is the config store and second the navigator; both
                    // go into the remembered ScreenContentLambda together with fullscreen.
                    val store = firstValue as ConfigStore?
                    val navigator = secondValue as Navigator?
                    n2_2.T(
                        mode,
                        ComposableLambdaKt.rememberLambda(2135910420, ScreenContentLambda(store, navigator, fullscreen), impl),
                        impl,
                        48,
                    )
                }
                return Unit
            }

            1 -> {
                val scope = arg as SharedTransitionScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                val dirty = if ((flags and 6) == 0) {
                    // The scope is the only argument checked; its slot gets 4 when the composer
                    // reports a change and 2 otherwise.
                    flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The stack fills its parent. The shared-transition scope is wrapped in a
                    // SharedScopeHolder and handed to StackHost.Children along with the host and
                    // animation from the constructor.
                    val modifier = ColumnScope.fillMaxSize(emptyModifier, 1.0f)
                    val defaultTransition = Transitions.DEFAULT
                    val holder = SharedScopeHolder(scope)
                    val animation = secondValue as StackAnimation?
                    StackHost.Children(firstValue as StackHost?, modifier, animation, holder, composer, 48)
                }
                return Unit
            }

            2 -> {
                arg as VisibilityScope
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                // The items are read from the current SuggestionsState held by the MutableState in
                // second each time this body runs.
                val items = ((secondValue as MutableState).value as SuggestionsState).items
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(5004770)
                val viewModel = firstValue as SearchSuggestionsViewModel?
                val changed = impl.changedInstance(viewModel)
                var remembered = impl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ViewModelReference(viewModel)
                    impl.updateRememberedValue(remembered)
                }
                val function = remembered as KFunction<*>?
                impl.endGroup(false)
                val onSelect = function as Function1<*, *>?
                StackHost.ItemList(384, ColumnScope.fillMaxSize(emptyModifier, 1.0f), items, onSelect, impl)
                return Unit
            }

            3 -> {
                arg as VisibilityScope
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                // The panel state comes from the view model in first. It is padded by the current
                // system insets and passed with the navigator from second to G1_2.d.
                val panel = (firstValue as ChatViewModel).panelState()
                val viewMap = InsetsHolder.VIEW_MAP
                val modifier = Paddings.padding(emptyModifier, SystemInsets.current(composer).padding)
                G1_2.d(panel, secondValue as Navigator?, modifier, null, composer, 0)
                return Unit
            }

            4 -> {
                arg as MenuScope
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // The menu scope is never checked for changes, so skipping rests on the incoming
                // flags alone: bit 4 must be set and bit 0 clear, e.g. flags 16.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val menuState = firstValue as MenuState?
                    val loaded = menuState is MenuLoaded
                    val onAction = secondValue as Function1<*, *>?
                    if (loaded) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(1558512545)
                        val loadedState = menuState as MenuLoaded
                        // The three remember blocks share key 5004770 but sit in separate groups
                        // in a fixed order, so each callback keeps its own slot. All three are
                        // built from the same onAction and rebuilt when onAction changes.
                        impl.startReplaceGroup(5004770)
                        val selectChanged = impl.changed(onAction)
                        var selectCallback = impl.rememberedValue()
                        if (selectChanged || selectCallback === empty) {
                            selectCallback = MenuItemCallback(onAction, 0)
                            impl.updateRememberedValue(selectCallback)
                        }
                        val onSelect = selectCallback as Function1<*, *>?
                        impl.endGroup(false)
                        impl.startReplaceGroup(5004770)
                        val longSelectChanged = impl.changed(onAction)
                        var longSelectCallback = impl.rememberedValue()
                        if (longSelectChanged || longSelectCallback === empty) {
                            longSelectCallback = ItemCallback(onAction, 23)
                            impl.updateRememberedValue(longSelectCallback)
                        }
                        val onLongSelect = longSelectCallback as Function1<*, *>?
                        impl.endGroup(false)
                        impl.startReplaceGroup(5004770)
                        val dismissChanged = impl.changed(onAction)
                        var dismissCallback = impl.rememberedValue()
                        if (dismissChanged || dismissCallback === empty) {
                            dismissCallback = CallbackLambda(onAction, 16)
                            impl.updateRememberedValue(dismissCallback)
                        }
                        val onDismiss = dismissCallback as Function0<*>?
                        impl.endGroup(false)
                        MenuItems.LoadedItems(loadedState, onSelect, onLongSelect, onDismiss, null, impl, 0)
                        impl.endGroup(false)
                    } else if (menuState is MenuEmpty) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-1196635743)
                        impl.startReplaceGroup(5004770)
                        val retryChanged = impl.changed(onAction)
                        var retryCallback = impl.rememberedValue()
                        if (retryChanged || retryCallback === empty) {
                            retryCallback = CallbackLambda(onAction, 17)
                            impl.updateRememberedValue(retryCallback)
                        }
                        val onRetry = retryCallback as Function0<*>?
                        impl.endGroup(false)
                        MenuItems.EmptyItem(0, null, onRetry, impl)
                        impl.endGroup(false)
                    } else {
                        // Any menu state that is not loaded, empty or loading ends composition
                        // with the exception from ComposeErrors.
                        if (menuState !is MenuLoading) {
                            throw ComposeErrors.createException(-1196653049, composer as ComposerImpl, false)
                        }
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-1196631026)
                        MenuItems.LoadingItem(0, null, null, impl)
                        impl.endGroup(false)
                    }
                }
                return Unit
            }

            5 -> {
                val scope = arg as TooltipBoxScope
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                // The tooltip body is a remembered lambda over the box scope, the click callback
                // in first and the text in second, composed through the shared TooltipStyle
                // instance.
                val style = TooltipStyle.INSTANCE
                val onClick = firstValue as Function0<*>?
                val text = secondValue as String?
                style.Tooltip(
                    ComposableLambdaKt.rememberLambda(-1219775356, TooltipContent(scope, onClick, text, 6), composer),
                    composer,
                    6,
                )
                return Unit
            }

            else -> {
                // Lays out one animated stack entry, with first as the AnimationItem and second as
                // the StackContent that draws its child.
                val scope = arg as StackAnimationScope
                val composer = composerArg as Composer
                var flags = (flagsArg as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val item = firstValue as AnimationItem
                    val factory = item.modifierFactory
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1963454196)
                    // Items without a modifierFactory get the empty modifier. The factory receives
                    // only the scope's slot of the flags (flags and 0xe) along with the item's
                    // direction.
                    if (factory != null) {
                        stackModifier = factory.modifier(scope, item.direction, impl, flags and 0xe)
                    }
                    impl.endGroup(false)
                    val modifier = stackModifier ?: emptyModifier
                    val measurePolicy = BoxPolicies.policy(Alignments.DEFAULT, false)
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // The node is built by hand: open a reusable node, create it on first
                    // insertion or reuse the existing one, then apply the measure policy, locals,
                    // compound key and modifier before any child content. The setters act on the
                    // node just opened, so this order has to hold.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    CompositionLocalKt.setNode(measurePolicy, NodeSetters.SET_MEASURE_POLICY, impl)
                    CompositionLocalKt.setNode(localMap, NodeSetters.SET_LOCALS, impl)
                    val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                    // The compound key hash is written on insertion, or whenever the remembered
                    // value differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        ComposeErrors.updateCompoundKey(hashCode, impl, hashCode, setCompositeKey)
                    }
                    CompositionLocalKt.setNode(materialized, NodeSetters.SET_MODIFIER, impl)
                    impl.startReplaceGroup(-904204395)
                    (secondValue as StackContent).Content(scope, item.child, impl, flags and 0xe)
                    impl.endGroup(false)
                    impl.endGroup(true)
                }
                return Unit
            }
        }
    }
}
