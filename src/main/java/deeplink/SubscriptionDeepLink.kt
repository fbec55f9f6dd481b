package deeplink

/** Opens the subscription plans. */
data object SubscriptionDeepLink : DeepLink
