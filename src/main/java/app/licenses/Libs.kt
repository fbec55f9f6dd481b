/*
 * Serializable holder pairing an immutable list of libraries with an immutable set of licenses.
 */
package app.licenses

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.serialization.Serializable

@Serializable
data class Libs(
    val libraries: ImmutableList<Library>,
    val licenses: ImmutableSet<License>
)
