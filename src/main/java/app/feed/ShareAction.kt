/*
 * Action that carries only the destination to share to.
 */
package app.feed

internal data class Share(val destination: ShareDestination) : ImagineAction
