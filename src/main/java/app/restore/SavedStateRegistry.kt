package app.restore

/** Where state providers register, each under its own key, to be saved with their owner. */
interface SavedStateRegistry {
    fun registerSavedStateProvider(key: String, provider: SavedStateProvider)
}
