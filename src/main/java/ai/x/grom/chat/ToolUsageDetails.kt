package ai.x.grom.chat

/** The tools a response used, as its steps add up (the sheet opened from an answer's tool usage shows it). */
typealias ToolUsageDetails = app.chat4.AnimationState
