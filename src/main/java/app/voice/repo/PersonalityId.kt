/*
 * Wraps a stored personality id string in an inline serializable type.
 */
package app.voice.repo

import Oh.e_2
import kotlinx.serialization.Serializable

@JvmInline
@e_2
@Serializable(with = PersonalityIdSerializer::class)
value class PersonalityId(
    val value: String
)
