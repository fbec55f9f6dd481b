/*
 * Wraps an offer's id in a data class, so equal ids compare equal.
 */
package app.billing

internal data class SuperGrokOffer(val id: String)
