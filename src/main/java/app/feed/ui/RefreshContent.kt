/*
 * Renders the feed grid through the Composer passed as p2. It builds the grid's modifier and
 * trailing values, caches a GridContentBuilder that is rebuilt only when an input changes, and
 * hands it to C9.g_2.j together with sectionsCount.
 */
package app.feed.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ui.focus.highlight.FocusHighlightHelpers
import model.GroupKey
import model.ImagineFeatureConfig
import permissions.PermissionState
import app.sharedtransition.ui.LayoutResolver
import app.data.result.DataResult
import scopes.AppScope
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.d
import z4.i
import z4.N
import z4.l0

public class RefreshContent(
    @JvmField public val layoutResolver: LayoutResolver,
    @JvmField public val config: PaddingValues,
    @JvmField public val featureConfig: ImagineFeatureConfig,
    @JvmField public val sectionsCount: LazyGridState,
    @JvmField public val pagedSections: DataResult<*>,
    @JvmField public val permissionState: PermissionState,
    @JvmField public val label: String?,
    @JvmField public val items: List<*>,
    @JvmField public val templates: List<*>,
    @JvmField public val onRetry: Function0<*>,
    @JvmField public val onClick: Function1<*, *>,
    @JvmField public val scope: AppScope,
    @JvmField public val dataStore: MutableState,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val intPart = (p3 as Number).toInt()
        val c = p2 as Composer

        // With intPart 16, the mask gives 16, and if app.init.C() is true only app.init.T() runs;
        // with intPart 17, the mask gives 17 and the body always runs.
        if ((intPart and 17) == 16 && app.init.C()) {
            app.init.T()
            return
        }

        val spacing = n1.c_2.a
        val gridState = V3.b_2()
        val hightlighted = FocusHighlightHelpers.rootModifier()
        val h = S3.e1_2.d(hightlighted, 1.0f)
        c.a0(-2131773084)
        // Only the fourth value comes from config, through config.a(); the first three are zero.
        val bottomPlus = S3.w0_2.c(0.0f, 0.0f, 0.0f, this.config.a(), 7)
        c.q(false)

        // Rebuild the grid content only when one of its inputs changed
        c.a0(-1224400529)
        val labelValue = this.label
        // The non-short-circuit or makes all thirteen comparisons run on every call, even after
        // one is true; label is compared wrapped in GroupKey, or as null when absent.
        val changed = c.g(this.config) or c.i(this.featureConfig) or c.i(this.items) or c.i(this.permissionState) or
            c.g(this.onClick) or c.g(this.onRetry) or c.i(this.templates) or c.i(this.pagedSections) or
            c.g(this.layoutResolver) or c.g(if (labelValue != null) GroupKey(labelValue) else null) or
            c.g(this.sectionsCount) or c.g(this.scope) or c.g(this.dataStore)
        var supplier = app.init.N()
        if (changed || supplier === z4.o_2.a) {
            // The fields map into the builder like this: config becomes imageState, sectionsCount
            // becomes selectedId, pagedSections becomes uiState, items becomes sections and
            // templates becomes items.
            supplier = GridContentBuilder(this.layoutResolver, this.config, this.featureConfig, this.sectionsCount, this.pagedSections, this.permissionState, labelValue, this.items, this.templates, this.onRetry, this.onClick, this.scope, this.dataStore)
            c.l0(supplier)
        }
        c.q(false)

        C9.g_2.j(gridState, h, this.sectionsCount, bottomPlus, false, null, null, null, false, null, supplier as Function1<*, *>, c, 0, 0, 1008)
    }
}
