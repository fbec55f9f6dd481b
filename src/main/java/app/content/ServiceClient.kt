package app.content

/** A bound service's client, as [ProviderAdapter] kind 2 adapts it. */
interface ServiceClient
