/*
 * Fills the LazyGridScope passed to invoke in a fixed order: a top spacer keyed "top_space", a
 * gallery section when featureConfig.showGallery is set, a templates section when showTemplates is
 * set and items is non-empty, then each loaded FeedGroup as an optional sticky header followed by
 * its items. Header keys are "header_" plus the group id, with content type "prompt", which
 * ScrollToHeaderCoroutine matches when scrolling to a section. RefreshContent builds and caches
 * instances, passing its items as sections and its templates as items.
 */
package app.feed.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.content.IndexedAccessor
import app.dispatch.StateUpdateAction
import image.args.ContainerId
import app.functions.ActionDispatcher
import app.functions.LambdaDispatcher
import app.ui2.ContentLambda
import app.feed.FeedGroup
import model.ImagineFeatureConfig
import age.verification.ui.OptionHandler
import permissions.PermissionState
import app.customize.PresetListContent
import app.sharedtransition.ui.LayoutResolver
import app.data.result.DataResult
import app.data.result.DataSuccess
import scopes.AppScope
import app.about.libs.SelectorFunction
import spacers.SpacerContent

public class GridContentBuilder(
    @JvmField public val config: LayoutResolver,
    @JvmField public val imageState: PaddingValues,
    @JvmField public val featureConfig: ImagineFeatureConfig,
    @JvmField public val selectedId: LazyGridState,
    @JvmField public val uiState: DataResult<*>,
    @JvmField public val permissionState: PermissionState,
    @JvmField public val selectedKey: String?,
    @JvmField public val sections: List<*>,
    @JvmField public val items: List<*>,
    @JvmField public val onRetry: Function0<*>,
    @JvmField public val onClick: Function1<*, *>,
    @JvmField public val scope: AppScope,
    @JvmField public val dataStore: MutableState,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val list = p1 as LazyGridScope
        val t = SelectorFunction(29)
        val c = SpacerContent(this.imageState, 15)
        val small = H4.j(-1065797123, c, true)
        LazyGridScope.s(list, t, "top_space", small, 1)

        // The gallery gets sections, permissionState, onClick and onRetry, and is added even when
        // sections is empty, unlike the templates below.
        if (this.featureConfig.showGallery) {
            val t2 = SelectorFunction(27)
            val c2 = ContentLambda(this.sections, this.permissionState, this.onClick, this.onRetry, 4)
            val big = H4.j(-255626461, c2, true)
            list.r("gallery_section", t2, "gallery", big)
        }

        if (this.featureConfig.showTemplates) {
            val sectionItems = this.items
            if (sectionItems.isNotEmpty()) {
                val t3 = SelectorFunction(28)
                val p = PresetListContent(sectionItems, 1, this.onClick)
                val big = H4.j(2075816380, p, true)
                list.r("templates_section", t3, "templates", big)
            }
        }

        val items = (this.uiState as DataSuccess<*>).getOrNull() as List<FeedGroup>?
        if (items == null) return

        // selectedFeature is read from dataStore once per group, so it is the same value across
        // one call, and the cast fails if anything other than a ContainerId or null is stored
        // there.
        for (it in items) {
            val selectedValue = this.dataStore.value
            val selectedFeature = selectedValue as ContainerId?

            val updateSelection = StateUpdateAction(this.dataStore, 25)
            val optionHandler = OptionHandler(this.onClick, 4)
            val columns = this.imageState.c()
            val header = it.header

            if (header != null) {
                val headerLabel = it.id

                // A header is marked selected only when its id equals selectedKey, and a null
                // selectedKey leaves every header unselected; with selectedKey "a" and groups "a"
                // and "b", only the first is selected.
                val isSelected = if (this.selectedKey == null) false else this.selectedKey == headerLabel
                val stickyKey = "header_$headerLabel"
                val stickyContent = StickyHeaderContent(this.selectedId, stickyKey, columns, header, headerLabel, isSelected, this.scope, this.onClick)
                val stickyWrapper = H4.j(2087889211, stickyContent, true)

                // Register the header's index before adding it as a sticky item
                var k = list.f
                // list.f is created on first use and stored back, so later groups in the same pass
                // reuse that instance.
                if (k == null) {
                    k = F3.K_2()
                    list.f = k
                }
                val siblingsHolder = list.d.c
                k.c(siblingsHolder)
                val action24 = ActionDispatcher(25)
                val promptWrapper = U3.h_2(siblingsHolder, 1, stickyWrapper)
                val promptContent = H4.j(46791243, promptWrapper, true)
                list.r(stickyKey, action24, "prompt", promptContent)
            }

            // Groups without a header still add their items; each lambda below gets the same
            // itemsList, and its size is the count passed to list.t.
            val source26 = LambdaDispatcher(26)
            val itemsList = it.items
            val af = Dispatch(2, source26, itemsList)
            val promptText = IndexedAccessor(18, itemsList)
            val featureItemAction = ItemContent(itemsList, selectedFeature, this.scope, it, this.onClick, updateSelection, optionHandler, this.config)

            list.t(itemsList.size, af, null, promptText, H4.j(-1942245546, featureItemAction, true))
        }
    }
}
