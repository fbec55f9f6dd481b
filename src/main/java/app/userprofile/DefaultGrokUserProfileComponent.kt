/*
 * Backs a profile-editing page. It keeps a saveable page state that holds an editable profile and
 * two flags, saving and ready, plus a shared flow of ShowError effects. Edit events rewrite the
 * profile inside that state. A collector started in init recomputes ready by comparing the edited
 * profile with the snapshot taken at construction. SaveClicked checks the names, writes only the
 * changed fields through deps one after another and stops at the first failure; it then either
 * emits an error effect or resets saving and calls host. Only logged-in profiles are edited or
 * saved, and anonymous ones pass through unchanged.
 */
package app.userprofile

import app.coroutines.collectIn
import app.coroutines.launchTask
import app.logging.Logger2
import result.Failure
import result.Result2
import result.Success
import common.toUnitResult
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import app.userprofile2.UserProfileDeps
import app.ui.util.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Default implementation of [GrokUserProfileComponent].
 *
 * Holds a [ChildPageLoaded] in state and emits [ShowError] effects
 * for consumers to react to.
 */
internal class DefaultGrokUserProfileComponent(
    componentContext: ComponentContext,
    private val host: () -> Unit,
    private val deps: UserProfileDeps,
    private val coroutineContext: CoroutineContext,
) : GrokUserProfileComponent, ComponentContext by componentContext {

    /** Initial profile data from the loaded page state. */
    private val state: UserProfileData = deps.profileState.state.value

    /** Coroutine scope bound to this component's lifecycle. */
    private val scope = coroutineScope(coroutineContext)

    /** Private mutable state flow for this feature's page state, kept across recreation. */
    private val _state: MutableStateFlow<ChildPageLoaded> by
        saveable(
            serializer = ChildPageLoaded.serializer(),
            state = { it.value },
            key = null,
            init = { savedState ->
                MutableStateFlow(
                    savedState ?: ChildPageLoaded(
                        saving = false,
                        ready = true,
                        profile = state,
                    )
                )
            },
        )

    /** Read-only view of the page state. */
    val stateFlow: StateFlow<ChildPageLoaded> = _state.asStateFlow()

    /**
     * Has no replay and no buffer. emit waits for the current collectors, and an effect emitted
     * while nobody collects is dropped.
     */
    private val _effects = MutableSharedFlow<ShowError>()

    /** One-off effects for consumers to observe. */
    val effects: SharedFlow<ShowError> = _effects.asSharedFlow()

    /**
     * A StateFlow hands its current value to a new collector, so the initial ready = true is
     * replaced at once. With no edits yet, changedFields is empty and ready becomes false.
     */
    init {
        _state.map { it.profile }.collectIn(scope) { profile ->
            if (profile is LoggedInUserProfileData) {
                // ready is true only when there is something to save. For an anonymous profile it
                // is left as it is. Example: editing "Ann" to "Ann " trims to an equal name, so
                // ready stays false.
                _state.update { it.copy(ready = changedFields(profile).isNotEmpty()) }
            }
        }
    }

    /**
     * Writes one field of value on deps.context and reduces the outcome to a Unit result.
     */
    private suspend fun save(value: LoggedInUserProfileData, field: ProfileField): Result2<Unit> {
        val context = deps.context
        return when (field) {
            // First and last name are sent together, because changedFields reports a change to
            // either one as NAME.
            ProfileField.NAME -> withContext(context) { deps.updateName(value.firstName, value.lastName) }
            ProfileField.BIRTH_DATE -> {
                val birthDate = value.birthDate
                // A null birth date counts as Success without calling deps.updateBirthDate.
                if (birthDate == null) {
                    Success(Unit)
                } else {
                    withContext(context) { deps.updateBirthDate(birthDate) }.toUnitResult()
                }
            }
        }
    }

    /** Runs [operation] for each field until one of them fails. */
    private suspend fun saveEach(fields: Iterable<ProfileField>, operation: suspend (ProfileField) -> Result2<Unit>): Result2<Unit> {
        // Starts as Success, so an empty field set returns Success without calling operation.
        var result: Result2<Unit> = Success(Unit)
        for (field in fields) {
            // Once a Failure is held, operation is not called for later fields and that first
            // Failure is returned. Example: if NAME fails, BIRTH_DATE is never written.
            result = when (result) {
                is Failure -> result
                is Success -> operation(field)
            }
        }
        return result
    }

    /**
     * Returns the fields that differ between the construction snapshot and value, or an empty set
     * when the snapshot is not a logged-in profile.
     */
    private fun changedFields(value: LoggedInUserProfileData): Set<ProfileField> {
        val currentProfile = state
        if (currentProfile !is LoggedInUserProfileData) {
            return emptySet()
        }

        // mutableSetOf keeps insertion order, so saveEach writes NAME before BIRTH_DATE.
        val changedFields = mutableSetOf<ProfileField>()
        // Names are compared after trimming, so "Ann " and "Ann" match, while null and "" do not,
        // since null stays null.
        if (currentProfile.firstName.normalizeNameField() != value.firstName.normalizeNameField()) {
            changedFields.add(ProfileField.NAME)
        } else if (currentProfile.lastName.normalizeNameField() != value.lastName.normalizeNameField()) {
            changedFields.add(ProfileField.NAME)
        }

        // Birth dates are compared with plain equality and no normalization.
        if (currentProfile.birthDate != value.birthDate) {
            changedFields.add(ProfileField.BIRTH_DATE)
        }

        return changedFields
    }

    private fun String?.normalizeNameField(): String? = this?.trim()

    fun onEvent(event: UserProfileEvent) {
        when (event) {
            is FirstNameChanged -> {
                // update retries its lambda if another update races with it, so the copy is always
                // built from the latest value.
                _state.update { current ->
                    val profile = current.profile
                    if (profile !is LoggedInUserProfileData) {
                        current
                    } else {
                        current.copy(profile = profile.copy(firstName = event.firstName))
                    }
                }
            }
            is LastNameChanged -> {
                _state.update { current ->
                    val profile = current.profile
                    if (profile !is LoggedInUserProfileData) {
                        current
                    } else {
                        current.copy(profile = profile.copy(lastName = event.lastName))
                    }
                }
            }
            is BirthDateChanged -> {
                _state.update { current ->
                    val profile = current.profile
                    if (profile !is LoggedInUserProfileData) {
                        current
                    } else {
                        current.copy(profile = profile.copy(birthDate = event.birthDate))
                    }
                }
            }
            SaveClicked -> {
                val current = _state.value
                // Returns early while a save is running or when nothing has changed, which also
                // blocks double submissions.
                if (current.saving || current.ready.not()) {
                    return
                }

                val profile = current.profile
                if (profile !is LoggedInUserProfileData) {
                    return
                }

                val pendingProfile = _state.value.profile as? LoggedInUserProfileData
                // The first name is checked before the last name, so when both are blank only
                // ChildPageLambda is reported and no save starts.
                val inlineError = when (pendingProfile) {
                    null -> null
                    else -> when {
                        pendingProfile.firstName.isNullOrBlank() -> ChildPageLambda
                        pendingProfile.lastName.isNullOrBlank() -> ChatRepository
                        else -> null
                    }
                }
                if (inlineError != null) {
                    // emit can suspend, so it runs in a launched task rather than directly inside
                    // onEvent.
                    scope.launchTask { _effects.emit(ShowError(inlineError)) }
                    return
                }

                val fields = changedFields(profile)
                if (fields.isEmpty()) {
                    return
                }

                scope.launch {
                    // Setting saving to true makes further SaveClicked events return early until
                    // it is reset.
                    _state.update { it.copy(saving = true) }
                    val result = saveEach(fields) { save(profile, it) }
                    val error = result.error
                    if (error != null) {
                        // On failure the effect carries DorvoTraState, saving is cleared so the
                        // user can retry, the error is logged and host is not called. Emitting in
                        // its own task lets saving reset without waiting for collectors.
                        scope.launchTask { _effects.emit(ShowError(DorvoTraState)) }
                        _state.update { it.copy(saving = false) }
                        // The message is passed as a supplier: the save-error text.
                        Logger2.error("DefaultGrokUserProfileComponent", error) { "Error saving user profile" }
                    }

                    // host is called only after every changed field has been saved.
                    if (result is Success) {
                        _state.update { it.copy(saving = false) }
                        host.invoke()
                    }
                }
            }
        }
    }
}
