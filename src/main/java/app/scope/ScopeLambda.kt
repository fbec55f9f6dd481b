package app.scope

import androidx.compose.runtime.mutableIntStateOf

/**
 * A remembered value's initializer; [caseId] names which value (29: the weather card's selected
 * day, an int state starting at the first day).
 */
class ScopeLambda(val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        29 -> mutableIntStateOf(0)
        else -> throw IllegalStateException("ScopeLambda: no value for case $caseId")
    }
}
