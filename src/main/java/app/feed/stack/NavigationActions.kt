/*
 * Turns one argument into a screen config and pushes it onto the navigator's stack, with variant
 * choosing the config. Variants 0, 3 and 5 take a String as a SourceConfig, 1 and 2 take
 * SingleMediaArgs, and 4 wraps a ContainerId in ContainerMediaArgs. Each push goes through
 * RemoveConfigFromStack or RemoveArgsFromStack, which skip it when an equal config is already on
 * top. Repeating the same call therefore adds only one entry.
 */
package app.feed.stack

import com.arkivanov.decompose.router.stack.StackNavigator as ParentNavigator
import screens.SingleMediaConfig
import screens.SourceConfig
import image.args.ContainerId
import singlemedia.ContainerMediaArgs
import singlemedia.SingleMediaArgs

class NavigationActions(
    @JvmField val navigator: ParentNavigator<Any>,
    @JvmField val variant: Int
) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        when (variant) {
            0 -> {
                val config = SourceConfig(p0 as String, false)
                navigator.navigate(RemoveConfigFromStack(config, 0), StackChangeCallback(1))
            }
            1 -> {
                val config = SingleMediaConfig(p0 as SingleMediaArgs)
                navigator.navigate(RemoveArgsFromStack(config, 0), StackChangeCallback(2))
            }
            2 -> {
                val config = SingleMediaConfig(p0 as SingleMediaArgs)
                navigator.navigate(RemoveArgsFromStack(config, 2), StackChangeCallback(11))
            }
            3 -> {
                val config = SourceConfig(p0 as String, false)
                navigator.navigate(RemoveConfigFromStack(config, 2), StackChangeCallback(13))
            }
            4 -> {
                val config = SingleMediaConfig(ContainerMediaArgs(p0 as ContainerId))
                navigator.navigate(RemoveArgsFromStack(config, 3), StackChangeCallback(16))
            }
            else -> {
                val config = SourceConfig(p0 as String, false)
                navigator.navigate(RemoveConfigFromStack(config, 3), StackChangeCallback(17))
            }
        }
    }
}
