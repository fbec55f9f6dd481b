package app.grok.models

import app.feed.OnPhotoSelectedForEdit
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import values.ModelId
import values.UriString

// caseIndex selects which of the adapted callbacks this instance performs
class ModelCallbackAdapter(val callback: (Any?) -> Any, val caseIndex: Int) : (Any?) -> Any {
    /**
     * Each case casts T to the type it expects, so a mismatched argument throws
     * ClassCastException. Only case 1 returns the callback result, as text; the others discard it
     * and return Unit.
     */
    override fun invoke(T: Any?) : Any = when (this.caseIndex) {
        0 -> {
            // Wrap the model id into OnModelClicked
            callback.invoke(OnModelClicked(T as ModelId))
            Unit
        }
        1 -> {
            // Map the type through the callback and return the result as text
            callback.invoke(T as KotlinType).toString()
        }
        2 -> {
            // Wrap the uri into OnPhotoSelectedForEdit
            callback.invoke(OnPhotoSelectedForEdit(T as UriString))
            Unit
        }
        3 -> {
            // Pass the uri on unchanged
            callback.invoke(T as UriString)
            Unit
        }
        4 -> {
            // Wrap the uri in a single-element list
            callback.invoke(listOf(T as UriString))
            Unit
        }
        else -> {
            // Wrap the uri in a single-element list
            callback.invoke(listOf(T as UriString))
            Unit
        }
    }
}
