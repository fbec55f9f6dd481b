package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The block that recomposes a restart scope (`endRestartGroup()?.block = block`), as [updateBlock]. */
var ScopeUpdateScope.block: (Composer, Int) -> Any?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("a scope's update block is write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }
