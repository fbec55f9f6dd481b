/*
 * Loads the config for an app id when the cache misses. The id must be non-empty and the call must
 * run on the holder's worker thread. A stored record's bytes are parsed and pushed into the holder
 * through updateConfig, and the entry is then read back from a copy of the holder's cache. When
 * nothing is stored, the result is null.
 */
package app.analytics.api

import app.common.Checks
import app.ui.dispatch.BaseDispatcher
import com.google.android.gms.internal.measurement.D_2
import java.util.LinkedHashMap

class CachedConfigLoader (
  val holder: ConfigHolder,
) :
 BaseDispatcher (20){
  override fun create(key: Any?): Any? {
    val appId = key as String
    Checks.requireNotEmpty(appId)
    holder.checkOnWorkerThread()
    Checks.requireNotEmpty(appId)
    val appsDao: AppsDao = holder.engine.database
    AnalyticsEngine.checkInitialized(appsDao)
    val stored = appsDao.findConfig(appId)
    val config: D_2?

    if (stored == null) {
      config = null
    } else {
      val logger = (holder.service as MeasurementService).logger
      MeasurementService.checkInitialized(logger)
      logger.debug.log(appId, "Populate EES config from database on cache miss. appId")
      holder.updateConfig(appId, holder.parseConfig(appId, stored.first as ByteArray))
      val cache = holder.eesCache
      // Copies the cache entries under its lock before reading the config back.
      val snapshot = synchronized(cache.lock) {
        val entries = (cache.storage.map as LinkedHashMap<*, *>).entries
        val copy = LinkedHashMap<Any?, Any?>(entries.size)
        for (entry in (cache.storage.map as LinkedHashMap<*, *>).entries) {
          copy[entry.key] = entry.value
        }
        copy
      }

      // Reads back what updateConfig just stored. If the cache holds nothing under appId, the
      // result is null.
      config = snapshot[appId] as D_2?
    }

    return config
  }

}
