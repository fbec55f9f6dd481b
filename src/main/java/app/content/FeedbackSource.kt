package app.content

/** Where feedback reports come from, as [ProviderAdapter] kind 4 adapts it. */
interface FeedbackSource
