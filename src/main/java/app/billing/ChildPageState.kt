package app.billing

/** A one-off effect of the subscription screen: a result to show, or a purchase flow to start. */
sealed class ChildPageState

data object PurchaseSuccess : ChildPageState()

data object PurchaseFailed : ChildPageState()

data object PurchaseCancelled : ChildPageState()

data object RestoreSuccess : ChildPageState()

data object RestoreFailed : ChildPageState()

data object GenericError : ChildPageState()
