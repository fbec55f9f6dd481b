@file:Suppress("ClassName")

package U0

/** A permission request waiting for its result: a, the names of the permissions asked for. */
class m_2(@JvmField val a: Array<String>)
