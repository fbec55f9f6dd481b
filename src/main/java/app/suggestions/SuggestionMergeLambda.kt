package app.suggestions

import app.util3.MiscUtilsKt
import app.selection.SelectionPolicy
import app.selection.SuggestionMergeLambda2
import java.util.HashSet
import java.util.Locale

/**
 * Kind 0 merges a list with one SearchSuggestion and needs a SuggestionRepository context. Other
 * kinds choose between two SuggestionMergeLambda2 and need a SelectionPolicy.
 */
class SuggestionMergeLambda(
    val kind: Int,
    val context: Any?
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> {
                // Append the new suggestion, drop case-insensitive duplicates, then sort and cap the list.
                val source = a as List<SearchSuggestion>
                val element = b as SearchSuggestion
                // The new element goes last, so it is the one dropped if its text repeats an
                // existing entry.
                val merged = source + element
                // Dedup case-insensitively by lowercased text, keeping the first occurrence
                val seen = HashSet<String>()
                val deduped = ArrayList<SearchSuggestion>()
                for (entry in merged) {
                    if (seen.add(entry.text.lowercase(Locale.ROOT))) deduped.add(entry)
                }
                // Dedup runs before sorting, so the entry kept is the earlier one. A maxResults of
                // 0 gives an empty list.
                deduped.sortedWith(CollectionHelpers()).take((context as SuggestionRepository).maxResults)
            }
            else -> {
                // Keep the higher-priority value; on a tie the policy decides whether the newer one wins.
                val previous = a as SuggestionMergeLambda2
                val current = b as SuggestionMergeLambda2
                // On a tie, prefers returning false keeps previous.
                if (current.priority > previous.priority) current
                else if (current.priority < previous.priority) previous
                else if (MiscUtilsKt.prefers(current.detail, previous.detail, context as SelectionPolicy)) current
                else previous
            }
        }
    }

}
