package app.coroutines

import app.core2.Credentials
import app.core2.CredentialsState
import grok.settings.GrokCustomizationComponent
import grok.settings.SubscriptionStatus
import kotlinx.coroutines.flow.update
import melbedor.SubscriptionTier

/**
 * The settings component's reaction to a stored-session change (kind 1): the subscription status
 * that the settings rows show. A signed-in user with a SuperGrok or Premium+ plan has one;
 * a plan billed through Google Play can be managed from the app; everyone else may upgrade. The
 * anonymous user and no session give no status.
 */
class ComponentCallback(private val owner: Any, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        require(kind == 1) { "Unknown kind $kind" }
        val viewModel = owner as GrokCustomizationComponent
        val credentials = (value as? CredentialsState)?.credentials as? Credentials
        val status = credentials?.let {
            val active = it.subscriptions?.subscriptions.orEmpty()
            val top = active.firstOrNull { plan -> plan.tier in TOP_TIERS }
            SubscriptionStatus(
                hasSuperGrokOrPremiumPlus = top != null,
                canManageSuperGrok = top?.google != null,
                subscriptionProductId = null,
                subscriptionName = top?.tier?.name,
                isUpgradeEligible = top == null,
            )
        }
        viewModel.stateFlow.update { it.copy(subscriptionStatus = status) }
    }

    private companion object {
        val TOP_TIERS = setOf(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO,
            SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS,
        )
    }
}
