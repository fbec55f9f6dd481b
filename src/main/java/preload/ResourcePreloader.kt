package preload

import android.content.Context

/** Loads resources ahead of their first use, so the first screen finds them cached. */
object ResourcePreloader {
    /** Loads the drawable [id] through the context's resources, which keep it in their cache. */
    @JvmStatic
    fun preload(context: Context, id: Int) {
        context.getDrawable(id)
    }
}
