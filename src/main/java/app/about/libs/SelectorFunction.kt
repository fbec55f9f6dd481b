/*
 * Dispatches on the integer kind fixed at construction. Each kind casts its argument to one
 * expected type and returns a value derived from it, such as a view model built from creation
 * extras, a matching route parent, a payment source label, a library catalog parsed from a raw
 * JSON resource, a string check, a rewritten code-block match or a prefixed id. Passing the wrong
 * type for a kind throws ClassCastException, and any kind without its own branch returns a
 * normalized time value.
 */
package app.about.libs

import android.content.Context
import android.util.Log
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.ActionContext
import app.catalog.CatalogGroup
import app.catalog.CatalogItem
import app.dispatch.LambdaDispatcher
import app.events.EventPayload
import app.frozen.toFrozenList
import app.frozen.toFrozenSet
import app.highlights.HighlightsFollowUpSuggestion
import app.highlights.SourcePost
import app.highlights.StoryText
import app.json.mapJsonArray
import app.json.mapJsonObject
import app.jsonconfig.JsonConfigBuilder
import app.lexicon.TermSets
import app.libdata.LibraryData
import app.licenses.LibraryCatalog
import app.mappers.JsonEntryMapper
import app.navigation.HelpCenterRoute
import app.navigation.NavigationOptions
import app.numbers.NumberPrefixes
import app.sorting.SortOrders
import app.text.extractAfter
import app.text.hasChar
import app.time.TimeSource
import app.time.TimeValue
import app.time.math.TimeMath
import app.transcript.TranscriptEntry
import app.values.PackedLong
import melbedor.Subscription
import melbedor.SubscriptionTier
import org.json.JSONObject
import kotlin.text.Charsets
import java.io.BufferedReader
import java.io.InputStreamReader
import util.arrays.listOfElements

class SelectorFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> HandleViewModel((p1 as CreationExtras).createSavedStateHandle())
        // Kinds 1 and 2 return the route's parent only when its startInfo id equals the route's
        // own info id. A null parent, a null startInfo or a mismatched id gives null.
        1, 2 -> p1.let { route ->
            val handle = (route as HelpCenterRoute).parent
            if (handle?.startInfo?.id != route.info.id) null else handle
        }
        3 -> {
            (p1 as NavigationOptions).singleTop = true
            Unit
        }
        4 -> (p1 as HelpCenterRoute).info.id
        5 -> (p1 as EventPayload).let { Unit }
        6 -> (p1 as Subscription).let { sub ->
            val isXSubscription = listOfElements(
                SubscriptionTier.SUBSCRIPTION_TIER_X_BASIC,
                SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM,
                SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS
            ).contains(sub.tier)
            // The checks run in order, so a subscription with several source fields set gets the
            // first match. The tier list is consulted only when none of the three source fields is
            // set.
            when {
                sub.stripe != null -> "stripe"
                sub.apple != null -> "apple"
                sub.google != null -> "google"
                isXSubscription -> "x"
                else -> "unknown"
            }
        }
        7 -> p1.let { (it as CatalogItem).id }
        8 -> p1.let { (it as CatalogGroup).id }
        9 -> p1.let { PackedLong(it as Long) }
        10 -> (p1 as TranscriptEntry).let { Unit }
        11 -> (p1 as Context).let { ctx ->
            val rawId = ctx.resources.getIdentifier("aboutlibraries", "raw", ctx.packageName)
            // A read failure becomes null and the elvis turns null into IllegalStateException, so
            // a missing file is fatal while a file that fails to parse is not.
            val jsonStr = try {
                BufferedReader(InputStreamReader(ctx.resources.openRawResource(rawId), Charsets.UTF_8), 8192)
                    .use { it.readText() }
            } catch (t: Throwable) {
                System.out.println("Could not retrieve libraries")
                null
            } ?: throw IllegalStateException(
                "Please provide the required library data via the available APIs.\n" +
                "Depending on the platform this can be done for example via `Libs.Builder().withJson()`.\n" +
                "For Android there exists an `Libs.Builder().withContext(context).build()`, " +
                "automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                "When using compose or other parent modules, please check their corresponding APIs."
            )
            // Any parse failure is logged and replaced by empty lists, which gives an empty
            // catalog instead of an exception.
            val meta = try {
                val root = JSONObject(jsonStr)
                val licenses = mapJsonObject(root.getJSONObject("licenses"), JsonEntryMapper(12))
                // The licenses are keyed by their key, with the last entry winning on duplicates,
                // and the map is handed to the mapper for library entries.
                val byHash = licenses.associateBy { it.key }
                val libraries = mapJsonArray(root.getJSONArray("libraries"), LambdaDispatcher(byHash, 4))
                LibraryData(libraries, licenses)
            } catch (t: Throwable) {
                Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $t")
                LibraryData(emptyList(), emptyList())
            }
            LibraryCatalog(toFrozenList(meta.libraries.sortedWith(SortOrders(10))), toFrozenSet(meta.licenses))
        }
        // True for any non-empty string, even one of only whitespace, unlike kinds 14 and 18,
        // which reject blank strings.
        12 -> p1.let { it as String }.length > 0
        13 -> p1.let { it as String }.hasChar('@')
        14 -> p1.let { !(it as String).isBlank() }
        // True when the string starts with a digit, or with a NumberPrefixes char directly
        // followed by a digit. An empty string makes first() throw NoSuchElementException.
        15 -> p1.let {
            (it as String).first().isDigit() ||
                (it.first() in NumberPrefixes.chars && it.getOrNull(1)?.isDigit() == true)
        }
        16 -> (p1 as Char).toString().trim()
        17 -> p1.let { TermSets.primaryTerms.contains(it as String) }
        18 -> p1.let { !(it as String).isBlank() }
        19 -> p1.let { TermSets.secondaryTerms.contains(it as String) }
        // Group 1 is the kept text, and the content type is read from the whole match through
        // extractAfter. If that yields, say, kotlin, the group is wrapped in a fence tagged
        // kotlin. An empty, markdown or plain type returns the group unchanged.
        20 -> p1.let {
            val m = it as MatchResult
            val lang = m.groupValues.getOrNull(1) ?: ""
            val code = m.value
            val typeStr = StoryText.contentTypeRegex.find(code, 0)
                ?.groupValues?.get(1)?.extractAfter("/", "") ?: ""
            if (typeStr.length > 0 && typeStr != "markdown" && typeStr != "plain") {
                "```$typeStr\n$lang\n```"
            } else lang
        }
        21 -> p1.let { (it as MatchResult).groupValues.getOrNull(1) ?: "" }
        22 -> (p1 as ActionContext).parent.id
        23 -> (p1 as ActionContext).id
        24 -> "followup_" + (p1 as HighlightsFollowUpSuggestion).label
        25 -> "post_" + (p1 as SourcePost).id
        26 -> {
            (p1 as JsonConfigBuilder).relaxed = true
            Unit
        }
        else -> TimeValue(TimeMath.normalize(TimeSource.base))
    }
}
