/*
 * Event that carries a new birth date as an Instant, serialized by BirthDateChangedSerializer.
 */
package app.userprofile

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable(with = BirthDateChangedSerializer::class)
data class BirthDateChanged(val birthDate: Instant) : UserProfileEvent
