package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Where and when a forecast was made, as the weather service reports it. All optional.
@Serializable
data class ForecastMetadata(
    val attributionURL: String? = null,
    val expireTime: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val readTime: String? = null,
    val reportedTime: String? = null,
    val units: String? = null,
    val version: Int? = null,
)

internal val ForecastMetadataSerializer: KSerializer<ForecastMetadata> = ForecastMetadata.serializer()
