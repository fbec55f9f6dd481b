package app.grok.recentlydeleted

import app.content.StateCollector
import app.navigation.ComponentHost
import app.ui.util.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecentlyDeletedComponent(
  componentContext: ComponentContext,
  val host: ComponentHost,
  controllerProvider: ControllerProvider,
  context: CoroutineContext,
) : GrokRecentlyDeletedComponent, ComponentContext by componentContext {

  /**
   * This scope is cancelled when the component is destroyed, which ends the collection started in
   * init.
   */
  private val scope = coroutineScope(context)

  // Retained across configuration changes through the instance keeper.
  val controller: RecentlyDeletedController =
    instanceKeeper.getOrCreate { controllerProvider.get() as RecentlyDeletedController }

  /**
   * The key must stay unchanged or previously saved state is lost. When nothing was saved, a
   * default state is used.
   */
  internal val _state: MutableStateFlow<RecentlyDeletedComponentState> by saveable(
    serializer = RecentlyDeletedComponentState.serializer(),
    state = { it.value.copy(menuSheet = menuSheet.value, deleteConfirmation = deleteConfirmation.value) },
    key = "recently_deleted_state",
  ) { MutableStateFlow(it ?: RecentlyDeletedComponentState()) }

  val state: StateFlow<RecentlyDeletedComponentState> = _state.asStateFlow()

  /** The item menu that is open ([MenuSheetVisible]); null while none is. */
  val menuSheet = MutableStateFlow(_state.value.menuSheet)

  /** The delete confirmation that is showing ([Visible]); null while none is. */
  val deleteConfirmation = MutableStateFlow(_state.value.deleteConfirmation)

  init {
    // The controller outlives this component, so each recreated component subscribes again to the
    // same controller.
    scope.launch {
      controller.state.collect(StateCollector(this@RecentlyDeletedComponent, 4))
    }
  }

  /**
   * A tapped item opens its menu; restore brings the conversation back, delete asks to confirm
   * before it is deleted for good.
   */
  fun onAction(action: RecentlyDeletedAction) {
    when (action) {
      is OnItemClicked -> menuSheet.value = MenuSheetVisible(action.id)
      is RestoreConversationClicked -> {
        menuSheet.value = null
        controller.restore(action.id)
      }
      is DeleteConversationClicked -> {
        menuSheet.value = null
        deleteConfirmation.value = Visible(action.id)
      }
      is ConfirmDelete -> {
        deleteConfirmation.value = null
        controller.delete(action.id)
      }
    }
  }

  /** Closes the open menu or confirmation without acting. */
  fun dismiss() {
    menuSheet.value = null
    deleteConfirmation.value = null
  }
}
