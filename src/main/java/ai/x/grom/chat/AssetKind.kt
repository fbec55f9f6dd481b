package ai.x.grom.chat

/** What a finance card quotes: a company's stock or a coin. */
enum class AssetKind { STOCK, COIN }
