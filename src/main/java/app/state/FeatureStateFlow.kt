package app.state

import app.customize.GrokCustomizationState
import kotlinx.coroutines.flow.StateFlow

/** The customization feature's state as its component reads it ([app.customize.StateStore.featureState]). */
typealias FeatureStateFlow = StateFlow<GrokCustomizationState>
