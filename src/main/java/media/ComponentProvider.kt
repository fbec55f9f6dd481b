package media

import grok.media.GrokMediaContainerRepository
import java.util.function.Supplier

/** What the liked-media sync builds its pager from: the media calls and the container store. */
class ComponentProvider(val providers: Providers) {
    class Providers(
        val apiClient: Supplier<ApiClient>,
        val file: Supplier<GrokMediaContainerRepository>,
    )
}
