/*
 * Routes list events to three controllers (pinned, conversation and media) and exposes their state
 * as flows. Each controller is looked up by its own key in the component context's store before a
 * new one is created. The pinned and conversation flows pass both the controller's state and
 * chatState.uiState to ConversationListFlow, and start from the controller's current value. The
 * media flow is the controller's state as it is. Kotlin runs property initializers and init blocks
 * in declaration order, so scope and the flows are set before the init collectors start. onEvent
 * is the single entry point: item clicks go to callbacks.store, media clicks build an attachment
 * list for callbacks.listeners, and every other event calls the matching controller.
 */
package app.content

import app.chat4.ChatState
import app.download.MediaDownloader
import app.permissions.PermissionRequester
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import wh.p
import factories.ProviderFactory
import factories.ServiceFactory
import app.content.ItemListViewModel as ChatViewModel
import app.content.Listable as ContentState

class ConversationComponent(
    componentContext: ComponentContext,
    val callbacks: AppStateHolder,
    pinnedConversationControllerProvider: ServiceFactory,
    conversationControllerProvider: ProviderFactory,
    mediaControllerProvider: ProviderFactory,
    val pinnedConversationComponent: MediaDownloader,
    chatState: ChatState,
    coroutineContext: CoroutineContext,
    actionSource: V1.b0_2,
    val permissionRequester: PermissionRequester
) : StateOwner, ActionContext, ComponentContext by componentContext {

    override val dependencies: PermissionRequester get() = permissionRequester
    override val navigator: MediaDownloader get() = pinnedConversationComponent

    /**
     * scope is used by the init collectors and by the pinned and conversation flows, so it must be
     * declared above them.
     */
    val scope = Xd.a_2.a(this, coroutineContext + wh.K_2.d())

    // Each controller is reused from the instance keeper, or created and stored there
    val pinnedController: ChatViewModel = componentContext.i().let { instanceKeeper ->
        (instanceKeeper.b("pinned_conv") ?: pinnedConversationControllerProvider.get().also {
            // The new controller is stored under the same key it is looked up by. Whatever b
            // returns is cast to ChatViewModel, so an object of another type under this key fails
            // with ClassCastException.
            instanceKeeper.c("pinned_conv", it)
        }) as ChatViewModel
    }

    /**
     * The keys "pinned_conv", "conv" and "media" must stay distinct; if two fields shared a key,
     * they would be the same object.
     */
    val conversationController: ChatViewModel = componentContext.i().let { instanceKeeper ->
        (instanceKeeper.b("conv") ?: conversationControllerProvider.get().also {
            instanceKeeper.c("conv", it)
        }) as ChatViewModel
    }

    val mediaController: ChatViewModel = componentContext.i().let { instanceKeeper ->
        (instanceKeeper.b("media") ?: mediaControllerProvider.get().also {
            instanceKeeper.c("media", it)
        }) as ChatViewModel
    }

    val uiState = zh.z_2.c(ItemVisibilityState())

    override val state: StateFlow<*>
        get() = uiState

    /**
     * The pinned and conversation flows differ only in their controller and in the 0 or 1 given to
     * ConversationListFlow. The last argument seeds the flow with the controller's value at
     * construction, so readers get a value before anything is emitted.
     */
    override val pinnedConversations: StateFlow<*> = zh.z_2.A(
        ConversationListFlow(Wi.h_2.v(pinnedController.state, chatState.uiState), 0),
        scope,
        zh.H0_2.a,
        pinnedController.state.value
    )

    override val conversations: StateFlow<*> = zh.z_2.A(
        ConversationListFlow(Wi.h_2.v(conversationController.state, chatState.uiState), 1),
        scope,
        zh.H0_2.a,
        conversationController.state.value
    )

    /**
     * Unlike the two lists above, the media flow is not combined with chatState; it reads the
     * controller's flow directly.
     */
    override val content: StateFlow<*> = mediaController.state

    init {
        scope.p {
             actionSource.flagUpdates.collect {}
        }
        scope.p { content.collect {} }
    }

    // The media list's confirmed actions (ItemRequests) are collected for the scope's lifetime.
    init {
        scope.p(block = FlowCollectorLambda(this))
    }

    /**
     * store is read from callbacks once per call and is used by both item-click branches.
     * OnClearLoading and OnDismissLoading both end in clearLoading.
     */
    override fun onEvent(event: PinnedItemEvent) {
        val store = callbacks.store
        when (event) {
            is OnItemClicked -> store(event.itemId)
            is OnLoadIfNeeded -> conversationController.loadIfNeeded()
            is OnItemMenuClicked -> conversationController.selectItem(event.id)
            is OnItemTitleChanged -> conversationController.updateTitle(event.title)
            is OnUpdateSelectedTitle -> conversationController.updateSelectedTitle()
            is OnClearLoading -> conversationController.clearLoading()
            is OnSetBusy -> conversationController.setBusy()
            is OnClearSelectedItem -> conversationController.clearSelectedItem()
            is OnToggleItem -> conversationController.toggleItem()
            is OnDismissLoading -> conversationController.clearLoading()
            is OnRetryItem -> conversationController.retryItem()

            is OnPinnedItemClicked -> {
                store(event.id)
            }
            is OnPinnedItemMenuClicked -> pinnedController.selectItem(event.id)
            is PinnedItemTitleChanged -> pinnedController.updateTitle(event.title)
            is OnPinnedUpdateSelectedTitle -> pinnedController.updateSelectedTitle()
            is OnPinnedClearLoading -> pinnedController.clearLoading()
            is OnPinnedSetBusy -> pinnedController.setBusy()
            is OnPinnedClearSelectedItem -> pinnedController.clearSelectedItem()
            is OnPinnedToggleItem -> pinnedController.toggleItem()
            is OnPinnedDismissLoading -> pinnedController.clearLoading()
            is OnPinnedRetryItem -> pinnedController.retryItem()

            is OnMediaLoadIfNeeded -> mediaController.loadIfNeeded()
            is OnMediaItemClicked -> {
                // Nothing happens unless the media state is a ConversationState.
                val mediaState = content.value as? ConversationState
                if (mediaState != null) {
                    // Only ListItem entries become attachments, so the index below counts
                    // positions in this filtered list, not in mediaState.items.
                    val items = mediaState.items.filterIsInstance<ListItem>()
                    val attachments = items.map {
                        val historyItem = it.historyItem
                        // Each attachment is built from the item's id, its title, and the result
                        // of f0.q.F on the same id.
                        M1.j(historyItem.id, historyItem.title, f0.q.F(historyItem.id))
                    }
                    // Example: for items [A, B, C] a click on B gives 1. A clicked item that is
                    // not among them gives -1, and that value is passed on unchanged.
                    val index = items.indexOfFirst { it.historyItem.id == event.mediaItem.historyItem.id }
                    callbacks.listeners(s2.d0_2(index, attachments))
                }
            }

            is OnMediaItemLongClicked -> mediaController.selectItem(event.mediaId)
            is OnMediaLoading -> {
                // Clears the pending action and keeps the state it was taken from
                val stateFlow = mediaController.stateFlow
                var previous: Any?
                var updated: ContentState
                // The loop reads the latest value and rebuilds updated from it, and repeats while
                // stateFlow.d(previous, updated) returns false. As a result, previous is the exact
                // value that was replaced. Only ListState changes; the other three subtypes are
                // handed back unchanged.
                do {
                    previous = stateFlow.value
                    updated = when (val current = previous as ContentState) {
                        is ListState -> current.copy(actionableItem = null)
                        is PostsData -> current
                        is ImagePost -> current
                        is ActionRunner -> current
                    }
                } while (!stateFlow.d(previous, updated))
                // The action is taken from previous, the value before clearing. A second
                // OnMediaLoading therefore finds actionableItem null and does nothing.
                val item = (previous as? ListState)?.actionableItem
                if (item != null) {
                    val title = item.historyItem.title
                    // performAction runs inside a block passed to the media controller's own
                    // scope, not this component's scope.
                    mediaController.scope.p {
                        mediaController.performAction(item, title)
                    }
                }
            }
            is OnMediaClearLoading -> mediaController.clearLoading()


            is OnClearCache -> callbacks.cache()
            is OnSourceRequested -> {
                callbacks.source()
            }
        }
    }
}
