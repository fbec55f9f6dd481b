package factories

/**
 * The user graph's factory of a service built from four bindings (preferences, socket connection, permissions, search, history list). Only the user's
 * preferences stores and the pinned history list are in the build yet.
 */
class ServiceFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val d3: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = when (val user = d3.get()) {
        // The user's preferences stores: on the I/O context, the user's scope, the context and the user.
        is app.identity.ConfigHolder -> app.datastore.UserPreferencesDataStoreFactory(
            d2.get() as android.content.Context, user, d1.get() as kotlinx.coroutines.CoroutineScope, d0.get() as kotlin.coroutines.CoroutineContext,
        )
        // The pinned conversations' history list (shown only with the pinned chats flag on): on
        // the main context, the history repository, the history lists' shared events and the flag.
        is app.content.PinnedChatsFlagChecker -> app.content.ItemListViewModel(
            true,
            app.session.UseCase(d1.get() as app.session.ConversationComponent) { true },
            d2.get() as app.session.SettingsStore,
            d0.get() as kotlin.coroutines.CoroutineContext,
            { user.isPinnedChatsEnabled() },
        )
        else -> throw IllegalStateException("ServiceFactory is not in the build yet")
    }
}
