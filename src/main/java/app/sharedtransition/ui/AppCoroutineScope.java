/*
 * Holds one shared FeatureStateFlow, created at class load and seeded with ScopeState.initial.
 */
package app.sharedtransition.ui;

import flows.FeatureStateFlow;
import flows.FlowUtils;

public abstract class AppCoroutineScope {
    public static final FeatureStateFlow scope = new FeatureStateFlow(FlowUtils.mutableStateFlow(ScopeState.initial));
}
