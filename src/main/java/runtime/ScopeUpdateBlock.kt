package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The block that recomposes a restart scope (`endRestartGroup()?.updateBlock = block`): Compose's
 * updateScope. Written only; the decompiled restart lambdas are Function2 of the composer and the
 * changed int.
 */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Any?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("a scope's update block is write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }
