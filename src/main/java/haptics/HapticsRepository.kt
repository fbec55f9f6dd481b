package haptics

import kotlinx.coroutines.flow.Flow

/** The user's app settings that the settings screen changes: theme variant, haptics, issue reporting. */
interface HapticsRepository {
    /** The stored theme variant's name, now and after each change. */
    fun settings(): Flow<String>

    suspend fun setHapticSetting(enabled: Boolean)

    suspend fun setThemeVariant(name: String)

    suspend fun setReportSetting(enabled: Boolean)
}
