package app.grok.router

import app.customize.PresetViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function reference without arguments to a settings page's action, chosen by [kind] (11, the
 * only kind built: [PresetViewModel.onDismissRequest]).
 */
class SettingsActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        require(kind == 11) { "Unknown kind $kind" }
        (receiver as PresetViewModel).onDismissRequest()
        return Unit
    }
}
