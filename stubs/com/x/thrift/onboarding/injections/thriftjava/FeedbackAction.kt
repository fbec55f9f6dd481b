// Stand-in for the onboarding thrift union FeedbackAction (com.x.thrift, not served): only the dismiss variant is used.
package com.x.thrift.onboarding.injections.thriftjava

sealed class FeedbackAction {
    // Dismisses the prompt, with the config that says what to show.
    data class DismissAction(val value: FeedbackActionConfig) : FeedbackAction()
}
