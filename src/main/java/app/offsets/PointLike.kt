package app.offsets

/** A point as Compose packs an Offset: the x float's bits in the high 32 bits, y's in the low 32. */
data class PointLike(val packed: Long)
