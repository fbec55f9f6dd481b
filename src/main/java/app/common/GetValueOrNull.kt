package app.common

import result.Result2
import result.Success

/** The value of a [Success]; null for a failure. */
fun getValueOrNull(result: Result2<*>): Any? = (result as? Success<*>)?.value
