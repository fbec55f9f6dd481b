package app.util2

/** The chat's task overlay callbacks: [onDismiss] when it closes, [onResult] with what its task gives. */
class ActionLambda(val onDismiss: () -> Unit, val onResult: (Any?) -> Unit)
