package app.content

/** The store of the permissions the user was asked for, as [ProviderAdapter] kind 0 adapts it. */
interface PermissionsStore
