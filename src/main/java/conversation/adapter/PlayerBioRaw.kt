/*
 * Player profile data that is encoded through PlayerBioRawSerializer. Only usedName is required,
 * and every other field defaults to null.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable(with = PlayerBioRawSerializer::class)
data class PlayerBioRaw(
    val usedName: String,
    val position: String? = null,
    val jerseyNumber: String? = null,
    val age: Int? = null,
    val heightFeetInches: String? = null,
    val heightCentimeters: String? = null,
    val weightLbs: Double? = null,
    val weightKgs: Double? = null,
    val college: String? = null,
    val birthplace: String? = null,
    val image: PlayerImageRaw? = null
)
