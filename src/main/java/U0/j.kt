package U0

/** A permission request's result: a, whether every permission was granted; b, the request. */
data class j(@JvmField val a: Boolean, @JvmField val b: m_2)
