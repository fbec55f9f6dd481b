package Sh

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's String serializer under the name the hand-written serializers use. */
object y0 : KSerializer<String> by String.serializer() {
    /** The instance, as Java callers read it. */
    @JvmField
    val a: y0 = this
}
