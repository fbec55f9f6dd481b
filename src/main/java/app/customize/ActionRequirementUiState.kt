package app.customize

/**
 * The predefined presets offered beside the user's own prompt, in the order they are listed.
 * [entries] is given by whoever builds the repository.
 */
internal class ActionRequirementUiState(private val entries: List<Entry>) {
    class Entry(val id: String, val title: String, val subtitle: String, val prompt: String)

    class Entries(val items: List<Entry>)

    suspend fun fetchEntries(): Entries = Entries(entries)
}
