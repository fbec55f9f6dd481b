/*
 * Checks ModelDescriptionMapper.toModel. With useMode true, it takes mode_name and
 * mode_description in place of name and description. model_id becomes normalModelIdentifier and
 * the tags are joined with ", ". enabled is passed through and selected starts false. A blank
 * mode_name falls back to the name.
 */
package app.grok.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pellevo.ModelDescription

class ModelDescriptionMapperTest {
    private val description = ModelDescription(
        model_id = "grok-4",
        name = "Grok 4",
        description = "Smartest",
        mode_name = "Expert",
        mode_description = "Thinks hard",
        tags = listOf("new", "beta"),
    )

    @Test
    fun modeNamesAreUsedOnlyWhenAsked() {
        val withMode = ModelDescriptionMapper.toModel(description, enabled = true, useMode = true)
        assertEquals("Expert", withMode.name)
        assertEquals("Thinks hard", withMode.description)
        assertEquals("grok-4", withMode.normalModelIdentifier)
        assertEquals("new, beta", withMode.tags)
        assertFalse(withMode.selected)

        val plain = ModelDescriptionMapper.toModel(description, enabled = false, useMode = false)
        assertEquals("Grok 4", plain.name)
        assertEquals("Smartest", plain.description)
        assertFalse(plain.enabled)
    }

    @Test
    fun blankModeNameFallsBackToTheModelName() {
        // mode_name is only a space, so even with useMode true the name "Plain" is used; no mode
        // is recognised, giving MODEL_MODE_UNKNOWN.
        val model = ModelDescriptionMapper.toModel(ModelDescription(model_id = "m", name = "Plain", mode_name = " "), true, true)
        assertEquals("Plain", model.name)
        assertEquals(ei.ModelMode.MODEL_MODE_UNKNOWN, model.mode)
    }
}
