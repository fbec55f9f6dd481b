package app.feed

import app.effect.ActionRequirementEffect

/** Asks the screen's host to fulfil what [onboardingAction] requires before the media action runs. */
data class ActionRequirementFulfillment(val onboardingAction: ActionRequirementEffect) : UiEffect
