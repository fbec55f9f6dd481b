package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A quoted asset (stock, fund or coin): its ticker, name, kind and latest price.
@Serializable
data class FinanceEntity(
    val symbol: String,
    val name: String? = null,
    val assetType: String? = null,
    val exchange: String? = null,
    val price: StockPrice? = null,
    val previousClose: Double? = null,
)

internal val FinanceEntitySerializer: KSerializer<FinanceEntity> = FinanceEntity.serializer()
