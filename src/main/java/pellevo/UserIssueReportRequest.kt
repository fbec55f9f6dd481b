/*
 * Holds an issue report request as a proto3 message with three string fields and a feedback type,
 * and converts it to and from protobuf bytes through the companion ADAPTER. Any field left at its
 * default (empty string or general_feedback) is skipped when encoding, so encodedSize, both encode
 * overloads and decode must agree on the same four tags and defaults. Bytes under tags this class
 * does not know are kept in unknownFields on decode and written back on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property defaults to its proto3 identity value, so a message built with no arguments
 * encodes to nothing beyond its unknownFields.
 */
class UserIssueReportRequest(
  @Deprecated(message = "reportJSONString is deprecated")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val reportJSONString: String = "",
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val reportWithDumpJSONString: String = "",
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val report: String = "",
  @WireField(
      tag = 4,
      adapter = "pellevo.UserFeedbackType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      jsonName = "feedbackType",
  )
  val feedback_type: UserFeedbackType = UserFeedbackType.general_feedback,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserIssueReportRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed message.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages with equal fields but different unknownFields bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserIssueReportRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reportJSONString != other.reportJSONString) return false
    if (reportWithDumpJSONString != other.reportWithDumpJSONString) return false
    if (report != other.report) return false
    if (feedback_type != other.feedback_type) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that really comes out as 0 is recomputed on every call; each step folds in one more field as
   * result * 37 + that field's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reportJSONString.hashCode()
      result = result * 37 + reportWithDumpJSONString.hashCode()
      result = result * 37 + report.hashCode()
      result = result * 37 + feedback_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before printing, while feedback_type is printed through
   * its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reportJSONString=${sanitize(reportJSONString)}"""
    result += """reportWithDumpJSONString=${sanitize(reportWithDumpJSONString)}"""
    result += """report=${sanitize(report)}"""
    result += """feedback_type=$feedback_type"""
    return result.joinToString(prefix = "UserIssueReportRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, unknownFields included.
   */
  fun copy(
    reportJSONString: String = this.reportJSONString,
    reportWithDumpJSONString: String = this.reportWithDumpJSONString,
    report: String = this.report,
    feedback_type: UserFeedbackType = this.feedback_type,
    unknownFields: ByteString = this.unknownFields,
  ): UserIssueReportRequest = UserIssueReportRequest(reportJSONString, reportWithDumpJSONString, report,
      feedback_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserIssueReportRequest> = object : ProtoAdapter<UserIssueReportRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserIssueReportRequest::class, 
      "type.googleapis.com/pellevo.UserIssueReportRequest", 
      Syntax.PROTO_3, 
      null, 
      "settings.proto"
    ) {
      // Returns the exact byte count encode writes; for example, a message holding only report
      // "abc" gives 5: one tag byte, one length byte and three data bytes.
      override fun encodedSize(value: UserIssueReportRequest): Int {
        var size = value.unknownFields.size
        if (value.reportJSONString != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reportJSONString)
        if (value.reportWithDumpJSONString != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reportWithDumpJSONString)
        if (value.report != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.report)
        if (value.feedback_type != UserFeedbackType.general_feedback) size += UserFeedbackType.ADAPTER.encodedSizeWithTag(4, value.feedback_type)
        return size
      }

      // Writes fields in ascending tag order and then appends unknownFields; the default checks
      // mirror encodedSize so the declared size stays correct.
      override fun encode(writer: ProtoWriter, value: UserIssueReportRequest) {
        if (value.reportJSONString != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reportJSONString)
        if (value.reportWithDumpJSONString != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reportWithDumpJSONString)
        if (value.report != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.report)
        if (value.feedback_type != UserFeedbackType.general_feedback) UserFeedbackType.ADAPTER.encodeWithTag(writer, 4, value.feedback_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite order
      // (unknown fields first, tag 1 last) to give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserIssueReportRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.feedback_type != UserFeedbackType.general_feedback) UserFeedbackType.ADAPTER.encodeWithTag(writer, 4, value.feedback_type)
        if (value.report != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.report)
        if (value.reportWithDumpJSONString != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reportWithDumpJSONString)
        if (value.reportJSONString != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reportJSONString)
      }

      // Every field starts at its default, so an absent tag decodes to the value encode would have
      // omitted; a repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): UserIssueReportRequest {
        var reportJSONString = ""
        var reportWithDumpJSONString = ""
        var report = ""
        var feedback_type = UserFeedbackType.general_feedback
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> reportJSONString = ProtoAdapter.STRING.decode(reader)
            2 -> reportWithDumpJSONString = ProtoAdapter.STRING.decode(reader)
            3 -> report = ProtoAdapter.STRING.decode(reader)
            // An enum number with no UserFeedbackType constant leaves feedback_type at
            // general_feedback and keeps the raw number as an unknown varint field, so re-encoding
            // writes it out again.
            4 -> try { feedback_type = UserFeedbackType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserIssueReportRequest(
          reportJSONString = reportJSONString,
          reportWithDumpJSONString = reportWithDumpJSONString,
          report = report,
          feedback_type = feedback_type,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknownFields are cleared; all four known fields, including the report strings, are
      // kept.
      override fun redact(value: UserIssueReportRequest): UserIssueReportRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
