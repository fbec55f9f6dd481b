package composition

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext

/** Compose runtime's composition, under the name the app's files use. */
typealias AppliedComposition = Composition

/** A new composition of [parent] whose nodes [applier] applies (Compose's `Composition`). */
fun AppliedComposition(parent: CompositionContext, applier: Applier<*>): AppliedComposition =
    Composition(applier, parent)
