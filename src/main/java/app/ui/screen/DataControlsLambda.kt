package app.ui.screen

import app.model.SettingsState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the current state out of the saved state flow.
 */
class DataControlsValueLambda : (MutableStateFlow<DataControlsState>) -> DataControlsState {

    /**
     * Returns the value at call time, so later updates to the flow are not reflected.
     */
    override fun invoke(p1: MutableStateFlow<DataControlsState>): DataControlsState {
        return p1.value
    }

}

/**
 * Restores the state flow from a saved state, or from defaults when nothing was saved.
 */
class DataControlsLambda : (DataControlsState?) -> MutableStateFlow<DataControlsState> {

    override fun invoke(p1: DataControlsState?): MutableStateFlow<DataControlsState> {
        // With nothing saved, memory settings start disabled and all four user settings start
        // false.
        return MutableStateFlow(p1 ?: DataControlsState(false, SettingsState(false, false, false, false)))
    }

}
