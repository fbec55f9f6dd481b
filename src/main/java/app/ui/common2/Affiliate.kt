@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.common2

import app.models.TimelineUrl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AffiliateSerializer::class)
data class Affiliate(
    val contentDescription: String,
    val badgeImageUrl: String,
    val onClickOpenUrl: TimelineUrl? = null
) : UsernameBadgeType {
    companion object {
        /**
         * Slot 2 feeds element 2's serializer (TimelineUrl is a sealed class). Slots 0 and 1 stay
         * null because the strings use String.serializer(). PUBLICATION may build it more than
         * once under contention, but only one result is kept.
         */
        val lazySerializers = arrayOfNulls<Lazy<KSerializer<TimelineUrl>>>(3).apply {
            this[2] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                TimelineUrl.serializer()
            }
        }
    }
}
