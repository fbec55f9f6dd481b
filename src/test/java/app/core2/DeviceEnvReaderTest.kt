/*
 * Builds a DeviceEnvReader over the Robolectric app and a settings provider whose flow emits one
 * fixed Preferences snapshot, optionally holding an appearance under SettingsRequest.APPEARANCE.
 * "DIM" reads as dark on a day system and "STANDARD" as light under "+night". With no stored
 * appearance, the system's night qualifier decides.
 */
package app.core2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import chatdata.ChatDataProvider
import chatdata.SettingsDataSource
import chatdata.SettingsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device environment sent with a request: dark mode from the stored appearance, else the system's. */
@RunWith(RobolectricTestRunner::class)
class DeviceEnvReaderTest {
    private fun reader(appearance: String?): DeviceEnvReader {
        // A mutable copy of empty preferences; a null appearance leaves the key out so the reader
        // falls back to the system.
        val prefs = emptyPreferences().toMutablePreferences().apply {
            if (appearance != null) this[SettingsRequest.APPEARANCE] = appearance
        }
        val settings = object : ChatDataProvider {
            override val dataSource = object : SettingsDataSource {
                // flowOf emits the one snapshot and completes.
                override fun dataFlow(): Flow<Preferences> = flowOf(prefs)
            }
        }
        return DeviceEnvReader(RuntimeEnvironment.getApplication(), settings)
    }

    @Test
    fun theStoredAppearanceDecidesDarkModeOverTheSystem() = runBlocking {
        val env = reader("DIM").readDeviceEnv()
        assertTrue(env.darkMode)
        // In this setup the window width and the screen width come out equal.
        assertEquals(env.windowWidth, env.screenWidth)
        // Switches the Robolectric configuration to night for the rest of this test; the reader
        // below runs after the switch.
        RuntimeEnvironment.setQualifiers("+night")
        assertFalse(reader("STANDARD").readDeviceEnv().darkMode)
    }

    @Test
    fun withNoStoredAppearanceTheSystemNightModeIsUsed() = runBlocking {
        assertFalse(reader(null).readDeviceEnv().darkMode)
        // The same reader setup now sees the night qualifier, so the answer flips to dark.
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(reader(null).readDeviceEnv().darkMode)
    }
}
