package app.feed

/** An event of an action requirement's UI (granted, dismissed...). */
interface ActionRequirementEvent
