package app.media.actions

import app.agegating.AgeGatingRepository
import app.ageverification.AgeVerificationRequirement
import app.ageverification.AgeVerificationRequirements
import app.feed.Action
import app.feed.ActionRequest
import app.feed.ActionRequirementEvent
import app.feed.ActionRequirementResult
import app.feed.ActionRequirementScreenState
import app.feed.ActionRequirementUiState
import app.feed.AgeVerificationFailureDialog
import app.feed.Close
import app.feed.MakeVideoAction
import app.feed.PermissionsRequiredEvent
import app.feed.ResultEvent
import app.feed.ResultHolder
import app.feed.ResultUiEvent
import app.feed.ShareAction
import app.feed.Video
import app.permissions.Permission
import app.permissions.PermissionChecker
import image.args.CustomPrompt
import image.args.CaldaZaMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checks age verification and runtime permissions before a media action runs, and exposes
 * the resulting dialog state and one-off events.
 */
class PermissionStateHolder(
    val repository: AgeGatingRepository,
    val permissionHelper: PermissionChecker,
    val scope: CoroutineScope,
) {
    /**
     * A null UI state means no requirement dialog is showing.
     */
    val state: MutableStateFlow<ActionRequirementScreenState> =
        MutableStateFlow(ActionRequirementScreenState(null))

    /**
     * This is the same mutable flow, not a read-only view, so holders of stateFlow can also write
     * to it.
     */
    val stateFlow = state

    /**
     * No replay and no buffer. An event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<ActionRequirementEvent>()

    val eventFlow = events.asSharedFlow()

    /**
     * Returns the age verification requirement of [action] that the current age status does
     * not meet, or null when no check applies or the status already satisfies it.
     */
    suspend fun resolveAgeVerificationState(action: Action): AgeVerificationRequirement? {
        // Only video generation needs an age check
        val requirement = if (action is MakeVideoAction) {
            val mode = action.mode
            when {
                // A video mode that does not require the check falls through to null, so no age
                // check runs.
                mode is CaldaZaMode && mode.requiresAgeCheck() -> AgeVerificationRequirements.caldaZa.value
                mode is CustomPrompt -> AgeVerificationRequirements.customPrompt.value
                else -> null
            }
        } else {
            null
        }

        // No requirement, or one that accepts no status at all
        if (requirement == null || requirement.statuses.isEmpty()) return null

        // The repository is only queried when a non-empty requirement applies.
        val status = repository.getCurrentStatus()

        if (requirement.statuses.contains(status)) {
            return null
        }

        return requirement
    }

    /**
     * Returns an [ActionRequirementResult] when age verification fails, a [ResultHolder] with
     * the permissions still missing, or null when the request can run right away.
     */
    suspend fun resolvePermissions(request: ActionRequest): Any? {
        if (request.action is MakeVideoAction) {
            val requirement = resolveAgeVerificationState(request.action)
            if (requirement != null) {
                return ActionRequirementResult(requirement, request)
            }
        }

        // Close on a Video needs [WRITE_EXTERNAL_STORAGE, POST_NOTIFICATIONS]. ShareAction needs
        // only WRITE_EXTERNAL_STORAGE. Other actions need nothing and end up as null.
        val perms = buildList {
            if (request.action is Close || request.action is ShareAction) {
                add(Permission.WRITE_EXTERNAL_STORAGE)
            }
            if (request.action is Close && request.item is Video) {
                add(Permission.POST_NOTIFICATIONS)
            }
        }

        // Only the permissions not yet granted are kept. If all are granted, the result is null
        // and the request can run.
        return perms
            .filter { !permissionHelper.isGranted(it) }
            .takeIf { it.isNotEmpty() }
            ?.let { ResultHolder(it, request) }
    }

    fun updateState(uiState: ActionRequirementUiState) {
        // Replaces the whole screen state, so any earlier dialog state is discarded.
        state.update { ActionRequirementScreenState(uiState) }
    }

    /**
     * Refreshes the age status, then shows the failure dialog or lets the request run.
     */
    fun checkStatus(
        status: Int,
        result: ActionRequirementResult,
    ) {
        // Runs asynchronously: the caller gets no result, and the outcome arrives as state or an
        // event.
        scope.launch {
            // Refresh must finish before the status is read, or the check would use the stale
            // value.
            repository.refresh(status)
            val currentStatus = repository.getCurrentStatus()

            if (!result.requirement.statuses.contains(currentStatus)) {
                updateState(AgeVerificationFailureDialog(result))
            } else {
                events.emit(ResultUiEvent(result.request))
            }
        }
    }

    fun emitResult(event: ActionRequirementEvent) {
        scope.launch {
            // The event must be a ResultEvent. Any other type throws ClassCastException inside the
            // launched coroutine.
            events.emit(ResultUiEvent((event as ResultEvent).result.request.request))
        }
    }

    fun emitPermissionsRequired(result: ResultHolder) {
        scope.launch {
            events.emit(PermissionsRequiredEvent(result))
        }
    }
}
