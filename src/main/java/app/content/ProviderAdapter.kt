package app.content

/**
 * One binding handed on under the type its readers take: [delegate] is the object, [kind] which of
 * the adapted types it is (0 permissions store, 1 feedback manager, 2 service client, 3 feedback
 * host, 4 feedback source).
 */
class ProviderAdapter(val delegate: Any, val kind: Int)
