/*
 * Checks the product-config JSON serializers: decoding a registry response, a round trip through
 * encoding, and failures on missing required elements. One shared JSON fragment supplies every
 * list and map element of a product config. Removing flowConfigIds from it must produce a
 * MissingFieldException that names the field. The reactive prompt context is also checked for a
 * required contentContext and an optional display location.
 */
package serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductConfigSerializersTest {
    /**
     * The fragment has no surrounding braces so it can be spliced after "name"; the line break and
     * spaces inside it are legal JSON whitespace.
     */
    private val lists = """"flowConfigs":[{"id":"f"}],"taskConfigs":[],"subtaskConfigs":[],"injectionCandidates":[],
        "fatigueGroups":[],"supportedPromptFormats":{"a":1},"flowConfigIds":["f"]"""

    @Test
    fun registryResponseDecodesEachProductAndRoundTrips() {
        val text = """{"productConfigInfoMap":{"home":{"name":"Home",$lists}}}"""
        val response = Json.decodeFromString(ProductRegistryProductConfigInfoResponseSerializer, text)
        val home = response.productConfigInfoMap.getValue("home")
        assertEquals("Home", home.name)
        // No identifier is given, so it decodes to its empty-string default.
        assertEquals("", home.identifier)
        assertEquals(listOf("f"), home.flowConfigIds)
        val again = Json.encodeToString(ProductRegistryProductConfigInfoResponseSerializer, response)
        // Encoding and decoding again must produce an equal response.
        assertEquals(response, Json.decodeFromString(ProductRegistryProductConfigInfoResponseSerializer, again))
    }

    @Test
    fun missingRequiredElementsAreRejected() {
        // The replaced text is the leading comma plus the flowConfigIds entry, which leaves the
        // rest of the JSON valid.
        val noIds = """{"name":"Home",${lists.replace(""","flowConfigIds":["f"]""", "")}}"""
        val error = runCatching { Json.decodeFromString(ProductConfigInfoSerializer, noIds) }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
        assertTrue(error!!.message!!.contains("flowConfigIds"))
        // An empty object lacks contentContext, so decoding must fail.
        assertTrue(runCatching { Json.decodeFromString(ReactivePromptContextSerializer, "{}") }.exceptionOrNull() is MissingFieldException)
        val context = Json.decodeFromString(ReactivePromptContextSerializer, """{"contentContext":"post"}""")
        assertEquals(ContentContext(JsonPrimitive("post")), context.contentContext)
        // The display location is absent from the input and decodes to null.
        assertNull(context.reactiveDisplayLocation)
    }
}
