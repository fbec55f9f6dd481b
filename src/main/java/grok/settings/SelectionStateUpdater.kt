/*
 * Replaces the state's userProfileData with the given profile through an atomic update, so
 * concurrent state changes are not lost.
 */
package grok.settings

import app.userprofile2.UserProfileData
import kotlinx.coroutines.flow.update

class SelectionStateUpdater(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke(selection: UserProfileData) {
        viewModel.stateFlow.update { it.copy(userProfileData = selection) }
    }
}
