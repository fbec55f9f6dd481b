/*
 * Maps one argument to a config and navigates with it, with variant choosing the config. A String
 * becomes a SourceConfig and a SingleMediaArgs becomes a SingleMediaConfig, each pushed unless an
 * equal config is already on top. A RedirectSource becomes a RedirectConfig applied through
 * RedirectTransformer.
 */
package app.feed.stack

import com.arkivanov.decompose.router.stack.StackNavigator as ParentNavigator
import screens.RedirectConfig
import app.login.LoginRedirectSource as RedirectSource
import screens.SingleMediaConfig
import screens.SourceConfig
import singlemedia.SingleMediaArgs

class StackActions(
    @JvmField val navigator: ParentNavigator<Any>,
    @JvmField val variant: Int
) : (Any) -> Unit {

    override fun invoke(p0: Any) {
        when (variant) {
            0 -> {
                val config = SourceConfig(p0 as String, false)
                navigator.navigate(RemoveConfigFromStack(config, 1), StackChangeCallback(4))
            }
            1 -> {
                val config = RedirectConfig(p0 as RedirectSource)
                navigator.navigate(RedirectTransformer(config, 0), StackChangeCallback(5))
            }
            else -> {
                val config = SingleMediaConfig(p0 as SingleMediaArgs)
                navigator.navigate(RemoveArgsFromStack(config, 1), StackChangeCallback(8))
            }
        }
    }
}
