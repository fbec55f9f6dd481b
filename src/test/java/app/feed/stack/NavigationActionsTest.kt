package app.feed.stack

import com.arkivanov.decompose.router.stack.StackNavigator
import image.args.MediaContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import screens.SingleMediaConfig
import screens.SourceConfig
import singlemedia.ContainerMediaArgs

class NavigationActionsTest {
    /** A navigator that keeps its stack in a list, as Decompose's stack navigation does. */
    private class ListNavigator(var stack: List<Any>) : StackNavigator<Any> {
        override fun navigate(transformer: (List<Any>) -> List<Any>, onComplete: (List<Any>, List<Any>) -> Unit) {
            val old = stack
            stack = transformer(old)
            onComplete(stack, old)
        }
    }

    @Test
    fun openingAContainerPushesItsSingleMediaScreenOnlyOnce() {
        val root = SourceConfig("feed", true)
        val navigator = ListNavigator(listOf(root))
        val open = NavigationActions(navigator, 4)
        open(MediaContainer("c1"))
        // A second tap on the same container finds it on top and leaves the stack alone.
        open(MediaContainer("c1"))
        assertEquals(listOf(root, SingleMediaConfig(ContainerMediaArgs(MediaContainer("c1")))), navigator.stack)
    }
}
