package Ae

import android.content.Context

/** The options the performance class reporter is built with: the context that Play services are looked up in. */
class a_2(@JvmField val a: Context)
