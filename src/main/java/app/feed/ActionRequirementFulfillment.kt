package app.feed

/** Asks the screen's host to fulfil what [onboardingAction] requires before the media action runs. */
data class ActionRequirementFulfillment(val onboardingAction: ActionRequirement) : UiEffect
