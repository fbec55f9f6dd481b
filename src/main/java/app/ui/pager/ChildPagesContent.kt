/*
 * Renders one child page of a pager under a color scheme chosen by the page's state. invoke checks
 * whether the child is loaded or loading. It provides the matching ColorScheme through
 * LocalColorScheme and composes a remembered content lambda built from the resolver, navigator and
 * padding held in the constructor.
 */
package app.ui.pager

import app.content.ComposableBlock
import app.sharedtransition.ui.LayoutResolver
import foundation.ChildPagesScope
import lambdas.ComposableLambdaKt
import layout.PaddingValues
import navigation.Navigator
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalKt
import theme.ColorScheme
import theme.ColorsKt
import wrappers.ComposeErrors
import runtime.endGroup

class ChildPagesContent(
    val loadedColors: ColorScheme,
    val loadingColors: ColorScheme,
    val resolver: LayoutResolver,
    val navigator: Navigator,
    val paddingValues: PaddingValues,
) : Function5<ChildPagesScope, Number, ChildPageState, Composer, Number, Unit> {
    override fun invoke(
        scope: ChildPagesScope,
        index: Number,
        child: ChildPageState,
        composer: Composer,
        changed: Number,
    ) {
        index.toInt()
        changed.toInt()
        val isLoaded = child is ChildPageLoaded
        val nav = navigator
        val padding = paddingValues
        val layoutResolver = resolver
        // Each branch opens its own replace group with a distinct key. When a page flips between
        // loading and loaded, the old group's slots are replaced instead of being reused for the
        // other content.
        if (isLoaded) {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-172565976)
            CompositionLocalKt.provide(
                ColorsKt.LocalColorScheme.provides(loadedColors),
                ComposableLambdaKt.rememberLambda(
                    1196750676,
                    LoadedPageContent(layoutResolver, child, nav, padding),
                    impl,
                ),
                impl,
                56,
            )
            impl.endGroup(false)
        } else {
            // Any state other than ChildPageLoaded or ChildPageLoading ends composition with the
            // exception built by ComposeErrors.
            if (child !is ChildPageLoading) {
                throw ComposeErrors.createException(-1668135732, composer as ComposerImpl, false)
            }
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-171805825)
            CompositionLocalKt.provide(
                ColorsKt.LocalColorScheme.provides(loadingColors),
                ComposableLambdaKt.rememberLambda(
                    -2132943811,
                    ComposableBlock(layoutResolver, child, padding, nav, 3),
                    impl,
                ),
                impl,
                56,
            )
            impl.endGroup(false)
        }
    }
}
