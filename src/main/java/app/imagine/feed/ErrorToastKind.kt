package app.imagine.feed

import app.media.actions.ShowErrorMessage

/** Which error message a failed media action's toast shows. */
enum class ErrorToastKind { Generic, Network, Rate }

/**
 * The toast kind of a failed media action. The action errors name the action that failed, not
 * whether the network or a rate limit caused it, so each shows the generic message.
 */
internal val ShowErrorMessage.kind: ErrorToastKind
    get() = ErrorToastKind.Generic
