package factories

/**
 * The user graph's factory of a history page source (paging 0, details 1), told apart by [index]. Only the paging list
 * is in the build yet.
 */
class ProviderFactory(
    @JvmField val d0: gg.a_2,
    @JvmField val d1: gg.a_2,
    @JvmField val d2: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? = when (index) {
        // The history list of the user's conversations: on the main context, from the history search, with the history lists' shared events.
        0 -> app.content.ItemListViewModel(
            false,
            d0.get() as app.session.UseCase,
            d1.get() as app.session.SettingsStore,
            d2.get() as kotlin.coroutines.CoroutineContext,
        )
        else -> throw IllegalStateException("binding $index of ProviderFactory is not in the build yet")
    }
}
