package v5

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose's semantics modifier for Java callers holding an untyped block (not merged). */
object SemanticsIndex {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun withSemantics(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants = false, properties = block as SemanticsPropertyReceiver.() -> Unit)

    /** Compose's Modifier.testTag(tag): the tag tests find the element by. */
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
