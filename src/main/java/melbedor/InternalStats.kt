/*
 * Wraps one string, stats_json, in a proto3 message so it can travel as protobuf. The adapter
 * treats the text as an opaque string and does not parse or check it as JSON. ADAPTER writes the
 * string under tag 1 when it is non-empty, followed by any unknown bytes, and decoding restores
 * both. Equality, hashing and copy all take the unknown bytes into account.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class InternalStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "statsJson",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val stats_json: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InternalStats, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalStats) return false
    if (unknownFields != other.unknownFields) return false
    if (stats_json != other.stats_json) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once as unknownFields hash * 37 + stats_json hash and cached; a cached
    // value of 0 counts as unset.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stats_json.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The text goes through sanitize before it is inserted between the braces.
    result += """stats_json=${sanitize(stats_json)}"""
    return result.joinToString(prefix = "InternalStats{", separator = ", ", postfix = "}")
  }

  public fun copy(stats_json: String = this.stats_json, unknownFields: ByteString =
      this.unknownFields): InternalStats = InternalStats(stats_json, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InternalStats> = object : ProtoAdapter<InternalStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternalStats::class, 
      "type.googleapis.com/melbedor.InternalStats", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: InternalStats): Int {
        var size = value.unknownFields.size
        // The size must equal what encode writes. For a 10-byte UTF-8 string that is 1 key byte +
        // 1 length byte + 10 = 12, plus the unknown bytes.
        if (value.stats_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.stats_json)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InternalStats): Unit {
        // The known field is written before the unknown bytes, so re-encoded output puts unknown
        // fields after tag 1 even if the input had them first.
        if (value.stats_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stats_json)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: InternalStats): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.stats_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stats_json)
      }

      public override fun decode(reader: ProtoReader): InternalStats {
        // Stays "" when tag 1 is absent from the input.
        var stats_json: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> stats_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InternalStats(stats_json, unknownFields)
      }

      // Keeps the stats_json text; only the unknown bytes are removed.
      public override fun redact(`value`: InternalStats): InternalStats =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
