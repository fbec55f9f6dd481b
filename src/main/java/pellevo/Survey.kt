/*
 * Describes a survey as a title string (tag 1), a name string (tag 2) and an ordered list of
 * SurveyElement entries (tag 3), with a ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Both strings follow proto3 defaults: an empty string is never written, and a missing one decodes
 * back to empty. Every list operation delegates to SurveyElement.ADAPTER one entry at a time,
 * while unrecognised tags are carried through in unknownFields.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import kotlin.jvm.JvmField

class Survey(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "surveyTitle",
    schemaIndex = 0,
  )
  val survey_title: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statsigSurveyName",
    schemaIndex = 1,
  )
  val statsig_survey_name: String = "",
  elements: List<SurveyElement> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Survey, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "pellevo.SurveyElement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The constructor's list is copied into an immutable one, so later changes to the caller's list,
   * such as decode's mutable list, cannot alter this message.
   */
  val elements: List<SurveyElement> = immutableCopyOf("elements", elements)

  @Deprecated("Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Survey) return false
    // Unknown fields and element order both affect equality: lists [a, b] and [b, a] make two
    // surveys unequal.
    if (unknownFields != other.unknownFields) return false
    if (survey_title != other.survey_title) return false
    if (statsig_survey_name != other.statsig_survey_name) return false
    if (elements != other.elements) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class with 0 meaning not yet computed; a result of exactly 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + survey_title.hashCode()
      result = result * 37 + statsig_survey_name.hashCode()
      result = result * 37 + elements.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are printed even when empty, unlike the list, which appears only when it has
    // entries.
    result += """survey_title=${sanitize(survey_title)}"""
    result += """statsig_survey_name=${sanitize(statsig_survey_name)}"""
    if (elements.isNotEmpty()) result += """elements=$elements"""
    return result.joinToString(prefix = "Survey{", separator = ", ", postfix = "}")
  }

  fun copy(
    survey_title: String = this.survey_title,
    statsig_survey_name: String = this.statsig_survey_name,
    elements: List<SurveyElement> = this.elements,
    unknownFields: ByteString = this.unknownFields,
  ): Survey = Survey(survey_title, statsig_survey_name, elements, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Survey> = object : ProtoAdapter<Survey>(
      FieldEncoding.LENGTH_DELIMITED, 
      Survey::class, 
      "type.googleapis.com/pellevo.Survey", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: Survey): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing, matching encode, which also skips it; for example, a title
        // of "" and no elements size to just the unknown-field bytes.
        if (value.survey_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.survey_title)
        if (value.statsig_survey_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.statsig_survey_name)
        // Adds each element's own tagged, length-prefixed size; an empty list adds 0.
        size += SurveyElement.ADAPTER.asRepeated().encodedSizeWithTag(3, value.elements)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Survey) {
        if (value.survey_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.survey_title)
        if (value.statsig_survey_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.statsig_survey_name)
        // Each element is written as a separate tag-3 record, in list order.
        SurveyElement.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.elements)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Survey) {
        // Reverse writing runs the forward steps backwards, so the final bytes still read tag 1,
        // tag 2, the elements in list order, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        SurveyElement.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.elements)
        if (value.statsig_survey_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.statsig_survey_name)
        if (value.survey_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.survey_title)
      }

      override fun decode(reader: ProtoReader): Survey {
        var survey_title: String = ""
        var statsig_survey_name: String = ""
        val elements = mutableListOf<SurveyElement>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or 2 appears more than once, the last value read is kept.
            1 -> survey_title = ProtoAdapter.STRING.decode(reader)
            2 -> statsig_survey_name = ProtoAdapter.STRING.decode(reader)
            // Every tag-3 record appends one element, so records spread across the input are
            // joined in the order they arrive.
            3 -> elements.add(SurveyElement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Survey(
          survey_title = survey_title,
          statsig_survey_name = statsig_survey_name,
          elements = elements,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept unchanged; each element goes through SurveyElement.ADAPTER's
      // redaction, and the unknown fields are cleared.
      override fun redact(`value`: Survey): Survey = value.copy(
        elements = value.elements.redactElements(SurveyElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
