package ai.x.grom.main

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.chat.GrokChatComponent
import app.core.AppComponent
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.rootnav.RootNavLoadingObject
import app.rootnav.RootNavState
import app.rootnav.RootNavStateLoaded
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import pellevo.ChatClient

/**
 * The app's root navigation: a stack of [RootNavState]s, saved with the activity's state and
 * restored when the activity is recreated. A fresh start begins at Loading; once the signed-in
 * user is known ([onUserLoaded]) Loaded replaces it and builds that user's pages from the app's
 * graph.
 */
class GrokRootComponent(
    componentContext: ComponentContext,
    private val appComponent: AppComponent,
) : ComponentContext by componentContext {
    private val navigation = StackNavigation<RootNavState>()

    val stack: Value<ChildStack<RootNavState, Child>> = childStack(
        source = navigation,
        serializer = RootNavStateSerializer,
        initialConfiguration = RootNavLoadingObject,
        key = "RootNavState",
        childFactory = ::createChild,
    )

    /** The signed-in user is known: their pages replace whatever the root shows. */
    fun onUserLoaded(userId: ConfigHolder, installReferrer: Map<String, String>? = null) {
        navigation.replaceAll(RootNavStateLoaded(userId, installReferrer))
    }

    private fun createChild(state: RootNavState, context: ComponentContext): Child =
        when (state) {
            is RootNavStateLoaded -> {
                // The pages' work belongs to the page: it stops when the page is destroyed.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                context.lifecycle.doOnDestroy { scope.cancel() }
                Child.Loaded(
                    state.userId,
                    lazy {
                        DefaultGrokChatComponent(
                            appComponent.apiService.get() as ChatClient,
                            appComponent.grokAnalytics.get() as FeedbackReporter,
                            scope,
                        )
                    },
                )
            }
            else -> Child.Loading
        }

    sealed interface Child {
        /** The signed-in user is still being read. */
        data object Loading : Child

        /** The pages of [userId]: the chat page is built on first use. */
        class Loaded(val userId: ConfigHolder, chat: Lazy<GrokChatComponent>) : Child {
            val chat: GrokChatComponent by chat
        }
    }
}
