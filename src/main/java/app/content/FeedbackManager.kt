package app.content

/** The feedback flow's manager, as [ProviderAdapter] kind 1 adapts it. */
interface FeedbackManager
