package app.request

/**
 * The user a data-gateway request is made for: the id, whether the user is signed in or
 * anonymous, the subscription, and the optional e-mail and handle.
 */
class UserData(
    @JvmField val userId: String,
    @JvmField val userType: UserType,
    @JvmField val subscription: Subscription,
    @JvmField val email: String? = null,
    @JvmField val handle: String? = null,
)

/** How the user is known to the back end; [value] is what the gateway's headers send. */
enum class UserType(@JvmField val value: String) {
    Anonymous("anonymous"),
    Authenticated("authenticated"),
}

/** The user's subscription, in the order the gateway's header names them. */
enum class Subscription {
    Free,
    Basic,
    Premium,
    PremiumPlus,
    SuperGrok,
    SuperGrokPro,
}
