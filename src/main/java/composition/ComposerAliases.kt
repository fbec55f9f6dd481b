// Compose runtime's Composer under the names this package's files use (see runtime.Composer).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package composition

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer

/** The current composite key hash code (Compose's compositeKeyHashCode). */
val androidx.compose.runtime.Composer.compoundKey: Long get() = compositeKeyHashCode
