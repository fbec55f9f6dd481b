// Stand-in for the onboarding thrift struct FeedbackActionConfig (com.x.thrift, not served): what a feedback action asks and answers.
package com.x.thrift.onboarding.injections.thriftjava

data class FeedbackActionConfig(
    val prompt: String? = null,
    val confirmation: String? = null,
    val hasUndoAction: Boolean? = null,
    val feedbackUrl: String? = null,
)
