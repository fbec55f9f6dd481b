package app.sharedtransition.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import app.ui.style.TabRowStyle
import app.ui.tabs.TabRowContentLambda

/** The app's tab row defaults. */
object TabDefaults {
    /**
     * The selected tab's indicator (given the selected index): an outlined box behind the tab
     * ([TabRowContentLambda.indicator]) in the default style's indicator colour.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val indicator: @Composable TabIndicatorScope.(Int) -> Unit = { selectedIndex ->
        val draw = TabRowContentLambda.indicator(selectedIndex, TabRowStyle.Default.colors())
        draw()
    }
}
