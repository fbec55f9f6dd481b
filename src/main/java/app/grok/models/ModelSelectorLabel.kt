package app.grok.models

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modes.ModelMode

/**
 * The model selector's label: the model's name without its bracketed part, which is shown under
 * it as a subtitle when [showSubtitle] is set; [showIcon] adds the menu mark after the name.
 * [modelMode] is the mode the model runs in.
 */
class ModelSelectorLabel(
    private val modelName: String,
    private val showIcon: Boolean,
    private val showSubtitle: Boolean,
    private val modelMode: ModelMode,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        val bracketed = ModelSelectorComposables.BRACKETED_TEXT_REGEX.find(modelName)
        val name = if (bracketed != null) modelName.removeRange(bracketed.range).trim() else modelName
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(name, color = color, maxLines = 1)
                if (showSubtitle && bracketed != null) {
                    Text(bracketed.groupValues[1], color = color.copy(alpha = 0.6f), style = LocalTextStyle.current.copy(fontSize = LocalTextStyle.current.fontSize * 0.8f), maxLines = 1)
                }
            }
            if (showIcon) Text("▾", color = color, modifier = Modifier.padding(start = 4.dp))
        }
    }
}
