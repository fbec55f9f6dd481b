/*
 * Exposes the d_2 context by delegation and builds a pager state from a FileAttachment serializer,
 * a TaskRunner over the navigation args and a PlayerEventHandler bound to this component.
 */
package pages

import conversation.FileAttachment
import app.delegate.TypedDelegate
import navigation.NavArgs
import app.ui.util.d_2
import paging.Dependencies
import app.playback.state.PlayerEventHandler
import app.billing.events.ServiceBuilder
import app.task.TaskRunner
import app.util.AppHelpers

public class PagesComponent(
    componentContext: d_2,
    args: NavArgs,
    public val store: ServiceBuilder,
    public val deps: Dependencies,
) : d_2 by componentContext {
    /**
     * Declared before pagesHost because its initializer reads scope; if the two were swapped, it
     * would receive an uninitialized value.
     */
    public val scope: TypedDelegate = TypedDelegate(3)

    // 56 leaves the three optional parameters at their defaults.
    public val pagesHost = AppHelpers.createDefaultPagerState(
        this,
        scope,
        FileAttachment.serializer(),
        TaskRunner(args, 14),
        PlayerEventHandler(this, 5),
        56
    )
}
