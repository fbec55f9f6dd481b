/*
 * Persists the chosen voice, personality and voice speed as string preferences, and rebuilds the
 * full voice configuration from the remote config plus those stored choices. Each setter updates
 * the store and then returns loadVoiceState, so callers get a config built after their change.
 * loadVoiceState keeps only voices with known ids and marks the stored one selected. It drops
 * mature presets for users not verified over age, and empties the personality list when the
 * selected voice disables personalities. When no stored id matches, the first entry of a list is
 * marked selected.
 */
package app.voice.repo

import app.core2.ClientProvider
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.voice2.Personality
import app.voice2.Voice
import auth.AuthInitUseCase
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import verification.AgeVerificationStatus
import f.ActionContext
import g0.DataStoreProvider
import kotlin.coroutines.CoroutineContext
import model.VoiceId as VoiceRepositoryImpl
import re.LogLevel
import re.Logger2
import voice.config.CustomPersonalityConfig
import voice.config.PresetPersonalityConfig
import voice.config.VoiceDataSource
import voice.config.VoiceSpeed
import zh.z_2

class VoicePrefsRepository(
    prefsDelegate: DataStoreProvider,
    val authInitUseCase: AuthInitUseCase,
    val clientProvider: ClientProvider,
    val featureConfigRepository: FeatureConfigRepository,
    private val voiceDataSource: VoiceDataSource,
    private val ttsConfig: ActionContext,
    val ioDispatcher: CoroutineContext,
    val feedbackReporter: FeedbackReporter,
) {
    /**
     * All getters and setters go through this one store, so a setter's write and the
     * loadVoiceState call that follows use the same data.
     */
    private val prefs = DataStoreProvider.create(prefsDelegate, "grok_voice_prefs")

    /**
     * Each key holds a string, and voice speed is kept as the enum constant's name.
     */
    private val voiceIdKey = O1.O0("voice_id")
    val personalityIdKey = O1.O0("personality_id")
    private val voiceSpeedKey = O1.O0("voice_speed")

    suspend fun getPersonalityId(): PersonalityId? {
        val prefs = z_2.p(prefs.data)
        // Returns null when nothing is stored, which later makes loadVoiceState fall back to the
        // first personality.
        return prefs[personalityIdKey]?.let { PersonalityId(it) }
    }

    suspend fun getVoiceId(): VoiceRepositoryImpl {
        val prefs = z_2.p(prefs.data)
        // A fixed default id is used when none is stored; if that id is not among the remote
        // voices, the first voice is selected instead.
        return VoiceRepositoryImpl(prefs[voiceIdKey] ?: "Ara")
    }

    suspend fun getVoiceSpeed(): VoiceSpeed {
        val prefs = z_2.p(prefs.data)
        val speed = prefs[voiceSpeedKey]
        // An unknown or outdated stored name makes valueOf throw, and runCatching turns that into
        // null, so VoiceSpeed.DEFAULT is returned instead of an error.
        return speed?.let { runCatching { VoiceSpeed.valueOf(it) }.getOrNull() } ?: VoiceSpeed.DEFAULT
    }

    suspend fun loadVoiceState(): GrokVoiceConfig {
        val remoteConfig = voiceDataSource.getConfig()
        val voiceId = getVoiceId()
        // When nothing matches the stored id, the first entry becomes the selected one
        val voices = remoteConfig.voices.filter { it.id in VoiceRepositoryImpl.Companion.validIds }.map {
            Voice(VoiceRepositoryImpl(it.id), it.name, it.description, false, it.mature)
        }.let {
            it.map { voice -> voice.copy(selected = voice.id == voiceId) }
        }.let { it.takeIf { v -> v.any { it.selected } } ?: it.mapIndexed { i, v -> if (i == 0) v.copy(selected = true) else v } }
        // Only the selected voice's flag matters here, and when it is set the personality list
        // below is empty.
        val disablePersonalities = voices.any { it.selected && it.disablePersonalities }
        Logger2.sinksFor(LogLevel.Info)?.forEach { it.log(null, "GrokVoiceRepoImpl", "Voices $voices") }

        // Age status is read once and hides mature presets unless it is OVER_AGE; custom entries
        // are never removed by this filter.
        val ofAge = ttsConfig.getAgeVerificationStatus()

        val personalityId = getPersonalityId()
        val personalities = if (disablePersonalities) emptyList() else remoteConfig.personalities.filterNot {
            it is PresetPersonalityConfig && it.mature && ofAge != AgeVerificationStatus.OVER_AGE
        }.map {
            // Custom entries use their config's id (built from its fields) as the personality id, so the
            // stored id is matched against it.
            when (it) {
                is CustomPersonalityConfig -> Personality(
                    selected = false,
                    mature = false,
                    id = it.id,
                    defaultName = it.name,
                    kids = false
                )

                is PresetPersonalityConfig -> Personality(selected = false, mature = it.mature, id = it.id, defaultName = it.title, kids = it.kids)
            }
        }.map {
            it.copy(selected = it.id == personalityId)
        }.let {
            // Same rule as for voices: a matching stored id wins, otherwise the first entry is
            // selected, and an empty list stays empty.
            it.takeIf { p -> p.any { it.selected } } ?: it.mapIndexed { i, p ->
                if (i == 0) {
                    p.copy(selected = true)
                } else p
            }
        }

        val loadedVoiceSpeed = getVoiceSpeed()

        return GrokVoiceConfig(
            remoteConfig,
            personalities,
            voices,
            loadedVoiceSpeed,
        )
    }

    /**
     * The raw string is handed to SendInstructionsLambda without checking it against known
     * personalities before the reload.
     */
    suspend fun setPersonalityId(value: String): GrokVoiceConfig {
        n2_2.t0(prefs) {
            with(SendInstructionsLambda(this, value)) { it.invoke() }
        }

        return loadVoiceState()
    }

    /**
     * The id is stored unchecked, and an unknown id only makes loadVoiceState select the first
     * voice.
     */
    suspend fun setVoiceId(value: String): GrokVoiceConfig {
        n2_2.t0(prefs) {
            it[voiceIdKey] = value
        }

        return loadVoiceState()
    }

    /**
     * Storing speed.name is what lets getVoiceSpeed recover the value with valueOf.
     */
    suspend fun setVoiceSpeed(speed: VoiceSpeed): GrokVoiceConfig {
        n2_2.t0(prefs) {
            it[voiceSpeedKey] = speed.name
        }
        return loadVoiceState()
    }
}
