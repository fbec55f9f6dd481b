package app.agegating

import f.ActionContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import verification.AgeVerificationStatus

/**
 * The user's age status as the media actions and the settings check it: read from [source] each time
 * it is asked for (the age gate's answer may have changed it since) and on each [refresh].
 */
class AgeGatingRepository(private val source: ActionContext) {
    private val current = MutableStateFlow<AgeVerificationStatus?>(null)

    /** The last status read; null before the first read. */
    val status: StateFlow<AgeVerificationStatus?> = current.asStateFlow()

    suspend fun getCurrentStatus(): AgeVerificationStatus = load()

    /** Reads the status again, after the age check that [requestCode] started has closed. */
    suspend fun refresh(requestCode: Int) {
        load()
    }

    private suspend fun load(): AgeVerificationStatus =
        source.getAgeVerificationStatus().also { current.value = it }
}
