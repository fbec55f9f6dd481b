/*
 * Holds six display readings (a dark-mode flag, a pixel ratio, and window and screen sizes) as an
 * immutable Wire message, and converts it to and from protobuf bytes through ADAPTER. Encoding can
 * run as encodedSize plus a forward encode, or as the reverse-writer encode. Both emit the known
 * fields in tag order and put any unknown-field bytes after them, and decode rebuilds an instance
 * from such bytes. equals, hashCode and copy all include unknownFields, so two instances that
 * differ only in carried unknown data are unequal.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class DeviceEnvInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val darkMode: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val devicePixelRatio: Double = 0.0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val windowWidth: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val windowHeight: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val screenWidth: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val screenHeight: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceEnvInfo, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin callers and throws AssertionError if reached. Change an instance by calling
   * copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, then each field. Pixel ratios are compared as primitive
   * doubles, so 0.0 and -0.0 count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceEnvInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (darkMode != other.darkMode) return false
    if (devicePixelRatio != other.devicePixelRatio) return false
    if (windowWidth != other.windowWidth) return false
    if (windowHeight != other.windowHeight) return false
    if (screenWidth != other.screenWidth) return false
    if (screenHeight != other.screenHeight) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base-class hashCode slot, where 0 means not yet
   * computed, so a message whose hash really is 0 is recomputed on every call. Each step
   * multiplies the running result by 37 and adds the next field's hash. For example, darkMode true
   * adds Boolean's 1231.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + darkMode.hashCode()
      result = result * 37 + devicePixelRatio.hashCode()
      result = result * 37 + windowWidth.hashCode()
      result = result * 37 + windowHeight.hashCode()
      result = result * 37 + screenWidth.hashCode()
      result = result * 37 + screenHeight.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists all six fields even at their defaults and leaves out unknownFields, e.g.
   * DeviceEnvInfo{darkMode=false, devicePixelRatio=2.0, windowWidth=0, windowHeight=0,
   * screenWidth=0, screenHeight=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """darkMode=$darkMode"""
    result += """devicePixelRatio=$devicePixelRatio"""
    result += """windowWidth=$windowWidth"""
    result += """windowHeight=$windowHeight"""
    result += """screenWidth=$screenWidth"""
    result += """screenHeight=$screenHeight"""
    return result.joinToString(prefix = "DeviceEnvInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(darkMode = true) changes one field and
   * keeps the rest, unknown bytes included.
   */
  public fun copy(
    darkMode: Boolean = this.darkMode,
    devicePixelRatio: Double = this.devicePixelRatio,
    windowWidth: Int = this.windowWidth,
    windowHeight: Int = this.windowHeight,
    screenWidth: Int = this.screenWidth,
    screenHeight: Int = this.screenHeight,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceEnvInfo = DeviceEnvInfo(darkMode, devicePixelRatio, windowWidth, windowHeight, screenWidth, screenHeight, unknownFields)

  public companion object {
    // LENGTH_DELIMITED means a DeviceEnvInfo nested inside another message is written as a
    // length-prefixed block. The type URL is the name used when it is packed into an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceEnvInfo> = object : ProtoAdapter<DeviceEnvInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceEnvInfo::class,
      "type.googleapis.com/pellevo.DeviceEnvInfo",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Must count exactly the bytes encode writes, so it skips the same default values. Example:
      // darkMode true, devicePixelRatio 2.0 and windowWidth 1920 give 2 (tag and bool) + 9 (tag
      // and 8-byte double) + 3 (tag and two-byte varint for 1920) = 14 bytes, plus any unknown
      // bytes.
      override fun encodedSize(`value`: DeviceEnvInfo): Int {
        var size = value.unknownFields.size
        if (value.darkMode != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.darkMode)
        // A value of -0.0 compares equal to 0.0 here, so it is skipped and reads back as 0.0.
        if (value.devicePixelRatio != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.devicePixelRatio)
        // A negative int32 is written as a ten-byte varint, so windowWidth = -1 costs 11 bytes
        // with its tag.
        if (value.windowWidth != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.windowWidth)
        if (value.windowHeight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.windowHeight)
        if (value.screenWidth != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.screenWidth)
        if (value.screenHeight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.screenHeight)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceEnvInfo) {
        if (value.darkMode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.darkMode)
        if (value.devicePixelRatio != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.devicePixelRatio)
        if (value.windowWidth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.windowWidth)
        if (value.windowHeight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.windowHeight)
        if (value.screenWidth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.screenWidth)
        if (value.screenHeight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.screenHeight)
        // Unknown bytes go last, after the known fields, so re-encoding a decoded message also
        // writes back the fields this class has no property for.
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tag 6 down to tag 1. This produces the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceEnvInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.screenHeight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.screenHeight)
        if (value.screenWidth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.screenWidth)
        if (value.windowHeight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.windowHeight)
        if (value.windowWidth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.windowWidth)
        if (value.devicePixelRatio != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.devicePixelRatio)
        if (value.darkMode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.darkMode)
      }

      // Each local starts at its field's default, so a tag missing from the input keeps the
      // default. If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): DeviceEnvInfo {
        var darkMode: Boolean = false
        var devicePixelRatio: Double = 0.0
        var windowWidth: Int = 0
        var windowHeight: Int = 0
        var screenWidth: Int = 0
        var screenHeight: Int = 0
        // forEachTag runs the block once per field tag and returns the bytes gathered by
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> darkMode = ProtoAdapter.BOOL.decode(reader)
            2 -> devicePixelRatio = ProtoAdapter.DOUBLE.decode(reader)
            3 -> windowWidth = ProtoAdapter.INT32.decode(reader)
            4 -> windowHeight = ProtoAdapter.INT32.decode(reader)
            5 -> screenWidth = ProtoAdapter.INT32.decode(reader)
            6 -> screenHeight = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceEnvInfo(
          darkMode = darkMode,
          devicePixelRatio = devicePixelRatio,
          windowWidth = windowWidth,
          windowHeight = windowHeight,
          screenWidth = screenWidth,
          screenHeight = screenHeight,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; every known field is kept as is.
      override fun redact(`value`: DeviceEnvInfo): DeviceEnvInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
