/*
 * Describes a model using four plain strings, an optional string, a repeated string list and an
 * optional ModelMode value, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Plain strings are left out of the encoding when empty. mode_description and model_mode
 * are written whenever they are non-null, so null stays distinct from an empty or zero value.
 * decode gathers each field into locals, appends every tag 6 entry to one list and passes
 * everything to the constructor. Unrecognised tags, and any model_mode number the ModelMode
 * adapter cannot map, are kept in unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import ei.ModelMode
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from models.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ModelDescription(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val model_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modeName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val mode_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modeDescription",
    schemaIndex = 4,
  )
  public val mode_description: String? = null,
  tags: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "ei.ModelMode#ADAPTER",
    jsonName = "modelMode",
    schemaIndex = 6,
  )
  public val model_mode: ModelMode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModelDescription, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the class body so it can hold the result of immutableCopyOf
   * applied to the constructor argument.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  public val tags: List<String> = immutableCopyOf("tags", tags)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The fields are compared one by one after the unknown bytes. tags is compared as a list, so
   * order and duplicates both count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModelDescription) return false
    if (unknownFields != other.unknownFields) return false
    if (model_id != other.model_id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (mode_name != other.mode_name) return false
    if (mode_description != other.mode_description) return false
    if (tags != other.tags) return false
    if (model_mode != other.model_mode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Each step multiplies the running total by 37 before adding the next field's hash, starting
    // from the hash of unknownFields.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + model_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + mode_name.hashCode()
      // A null optional field contributes 0 here, so a null mode_description and an empty one hash
      // differently only through the string's own hash.
      result = result * 37 + (mode_description?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      result = result * 37 + (model_mode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """model_id=${sanitize(model_id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    result += """mode_name=${sanitize(mode_name)}"""
    // The optional fields and an empty tags list are left out of the text, while the four plain
    // strings are always listed, even when empty.
    if (mode_description != null) result += """mode_description=${sanitize(mode_description)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (model_mode != null) result += """model_mode=$model_mode"""
    return result.joinToString(prefix = "ModelDescription{", separator = ", ", postfix = "}")
  }

  /**
   * Any tags list passed here goes through immutableCopyOf in the constructor again, and omitted
   * arguments keep the current values.
   */
  public fun copy(
    model_id: String = this.model_id,
    name: String = this.name,
    description: String = this.description,
    mode_name: String = this.mode_name,
    mode_description: String? = this.mode_description,
    tags: List<String> = this.tags,
    model_mode: ModelMode? = this.model_mode,
    unknownFields: ByteString = this.unknownFields,
  ): ModelDescription = ModelDescription(model_id, name, description, mode_name, mode_description, tags, model_mode, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelDescription> = object : ProtoAdapter<ModelDescription>(
      FieldEncoding.LENGTH_DELIMITED,
      ModelDescription::class,
      "type.googleapis.com/pellevo.ModelDescription",
      Syntax.PROTO_3,
      null,
      "models.proto"
    ) {
      override fun encodedSize(`value`: ModelDescription): Int {
        var size = value.unknownFields.size
        // An empty plain string adds nothing. A non-null mode_description is always sized, so ""
        // still costs 2 bytes: the key for tag 5 and a zero length.
        if (value.model_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.mode_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mode_name)
        if (value.mode_description != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mode_description)
        // Each element is sized as its own tag 6 record, and an empty list adds 0. For example,
        // ["a", "bc"] adds 3 + 4 = 7.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.tags)
        if (value.model_mode != null) size += ModelMode.ADAPTER.encodedSizeWithTag(7, value.model_mode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ModelDescription) {
        // Known fields go out in ascending tag order and the unknown bytes go last. Each condition
        // here must match the one in encodedSize, or the length written for a nested message would
        // be wrong.
        if (value.model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.mode_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mode_name)
        if (value.mode_description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mode_description)
        // Writes one tag 6 record per element in list order, and nothing for an empty list.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.tags)
        if (value.model_mode != null) ModelMode.ADAPTER.encodeWithTag(writer, 7, value.model_mode)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ModelDescription) {
        // This writer prepends each record, so it emits the unknown bytes first and then tags 7
        // down to 1, which gives the same final order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.model_mode != null) ModelMode.ADAPTER.encodeWithTag(writer, 7, value.model_mode)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.tags)
        if (value.mode_description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mode_description)
        if (value.mode_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mode_name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.model_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
      }

      override fun decode(reader: ProtoReader): ModelDescription {
        var model_id: String = ""
        var name: String = ""
        var description: String = ""
        var mode_name: String = ""
        var mode_description: String? = null
        val tags = mutableListOf<String>()
        var model_mode: ModelMode? = null
        // Tags may arrive in any order. For single-valued tags the last occurrence wins, while
        // every tag 6 occurrence is appended to the list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> model_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> mode_name = ProtoAdapter.STRING.decode(reader)
            5 -> mode_description = ProtoAdapter.STRING.decode(reader)
            6 -> tags.add(ProtoAdapter.STRING.decode(reader))
            // A model_mode number with no ModelMode constant is not dropped. It is stored as a
            // varint unknown field under tag 7, and model_mode keeps whatever value it already
            // had, null if none.
            7 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list filled during decoding goes to the constructor, which stores the result
        // of immutableCopyOf in the tags property.
        return ModelDescription(
          model_id = model_id,
          name = name,
          description = description,
          mode_name = mode_name,
          mode_description = mode_description,
          tags = tags,
          model_mode = model_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, including any model_mode numbers that decode could not
      // map. All declared fields are kept.
      override fun redact(`value`: ModelDescription): ModelDescription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
