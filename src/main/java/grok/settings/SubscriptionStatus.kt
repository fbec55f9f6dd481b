/*
 * Holds five subscription facts and compares them by content. equals and hashCode cover the same
 * five fields, so equal instances always hash alike and the class behaves consistently as a hash
 * key.
 */
package grok.settings

/**
 * Composite subscription state used by settings actions and dialogs.
 */
class SubscriptionStatus(
    val hasSuperGrokOrPremiumPlus: Boolean,
    val canManageSuperGrok: Boolean,
    val subscriptionProductId: String?,
    val subscriptionName: String?,
    val isUpgradeEligible: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubscriptionStatus) {
            return false
        }
        if (hasSuperGrokOrPremiumPlus != other.hasSuperGrokOrPremiumPlus) {
            return false
        }
        if (canManageSuperGrok != other.canManageSuperGrok) {
            return false
        }
        if (isUpgradeEligible != other.isUpgradeEligible) {
            return false
        }
        if (subscriptionProductId != other.subscriptionProductId) {
            return false
        }
        if (subscriptionName != other.subscriptionName) {
            return false
        }
        return true
    }

    /**
     * Uses the standard 31-multiplier fold, with a null string counting as 0. For example, with
     * all flags false and both strings null, the result steps through 1237, 39584, 1228341 and
     * 38078571 to 1180435701.
     */
    override fun hashCode(): Int {
        var result = hasSuperGrokOrPremiumPlus.hashCode()
        result = result * 31 + canManageSuperGrok.hashCode()
        result = result * 31 + isUpgradeEligible.hashCode()
        result = result * 31 + (subscriptionProductId?.hashCode() ?: 0)
        result = result * 31 + (subscriptionName?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the booleans before the strings, the same order that equals and hashCode use, rather
     * than the constructor's order.
     */
    override fun toString(): String =
        "SubscriptionStatus(hasSuperGrokOrPremiumPlus=$hasSuperGrokOrPremiumPlus" +
            ", canManageSuperGrok=$canManageSuperGrok, isUpgradeEligible=$isUpgradeEligible" +
            ", subscriptionProductId=$subscriptionProductId, subscriptionName=$subscriptionName)"
}
