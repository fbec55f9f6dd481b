/*
 * Loads the list of selectable models from a FeatureConfigRepository. It picks the signed-in or
 * the authless namespace according to the type of credential found in configStore. Both fetch
 * paths pass the response to parseModels, which turns the "models" entry into TransientGrokModel
 * values, and then log the result at debug level. getAvailableModels is the entry point that
 * combines them.
 */
package app.grok.models

import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.core2.Credentials
import app.feedback.FeatureConfigRepository
import remoteconfig.ConfigNamespace as RequestAuth
import app.feedback.FeatureConfigRepository.Entry as SatisfactionEvent
import com.google.android.gms.internal.measurement.O1
import logging.LogLevel
import logging.Logger2

class GrokConfigManager(val configStore: CredentialStore, val apiClient: FeatureConfigRepository) {

  companion object {
    @JvmStatic
    fun parseModels(response: SatisfactionEvent): List<TransientGrokModel> {
      // This is a hard cast, so data that is not a Map throws ClassCastException. A Map with no
      // List or Array under "models" gives an empty list, and entries that are not maps are
      // dropped.
      val payload = response.data as Map<*, *>
      val modelsList = when (val raw = payload["models"]) {
        is List<*> -> raw.filterIsInstance<Map<*, *>>()
        is Array<*> -> raw.filterIsInstance<Map<*, *>>()
        else -> emptyList()
      }
      // Absent or wrongly typed fields fall back to defaults, except the last two, which stay
      // null. For example, a maxImageUploads stored as an Int fails the Long check and becomes 4.
      return modelsList.map { model ->
        TransientGrokModel(
          id = model["id"] as? String ?: "",
          isDefault = model["isDefault"] as? Boolean ?: false,
          badgeText = model["badgeText"] as? String ?: "",
          title = model["title"] as? String ?: "Grok",
          description = model["description"] as? String ?: "",
          normalModelIdentifier = model["normalModelIdentifier"] as? String ?: "",
          maxImageUploads = model["maxImageUploads"] as? Long ?: 4L,
          reasoningModelIdentifier = model["reasoningModelIdentifier"] as? String,
          deepSearchSupportsTrace = model["deepSearchSupportsTrace"] as? Boolean
        )
      }
    }
  }

  suspend fun getAvailableModels(): List<TransientGrokModel> {
    // A signed-in user whose authed list comes back empty gets the authless list instead, which
    // costs two fetches. Any other result of O1.e0 returns an empty list without fetching.
    return when (O1.e0(configStore)) {
      is Credentials -> return getUserModels().takeIf { it.isNotEmpty() } ?: getAnonModels()
      is AnonCredentials -> return getAnonModels()
      else -> return emptyList()
    }
  }

  suspend fun getAnonModels(): List<TransientGrokModel> {
    val response = apiClient.fetch(RequestAuth.AUTHLESS_GROK_MODELS)
    val models = parseModels(response)
    val sinks = Logger2.sinksFor(LogLevel.Debug)
    // The message is built only when sinksFor returns sinks for Debug, so nothing is formatted
    // when none are registered.
    if (sinks != null) {
      val message = "GrokConfigManager.getAnonModels: $models"
      for (sink in sinks) {
        sink.log(null, message, null)
      }
    }
    return models
  }

  suspend fun getUserModels(): List<TransientGrokModel> {
    val response = apiClient.fetch(RequestAuth.AUTHED_GROK_MODELS)
    val models = parseModels(response)
    val sinks = Logger2.sinksFor(LogLevel.Debug)
    if (sinks != null) {
      val message = "GrokConfigManager.getUserModels: $models"
      for (sink in sinks) {
        sink.log(null, message, null)
      }
    }
    return models
  }
}
