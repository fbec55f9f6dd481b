/*
 * Creates a view model by running the first initializer registered for the requested class with
 * the extras, and throws IllegalArgumentException when none matches.
 */
package app.viewmodel

import androidx.lifecycle.n0_2
import androidx.lifecycle.q0
import app.util.ClassNames

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : q0 {

    override fun create(modelClass: Class<*>, extras: CreationExtras): n0_2 {
        val kc = modelClass.kotlin
        val viewModel = initializers.find { it.clazz == kc }?.initializer?.invoke(extras) as n0_2?
        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${ClassNames.nameOf(kc)}"
        )
    }
}
