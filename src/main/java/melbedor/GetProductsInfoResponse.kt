/*
 * Models a proto3 response that holds the products for at most one provider (google, apple, stripe
 * or x) in a oneof. Each is a nested Products message under tags 1 to 4. The init check enforces
 * the one-provider rule for the constructor, copy and decode alike. The adapter writes each set
 * field with its tag and appends the unknown bytes, then reads fields back by tag. Redaction runs
 * each nested Products through its own adapter and drops the unknown bytes.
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
import com.squareup.wire.internal.countNonNull
import kotlin.jvm.JvmField
import okio.ByteString
import prod_charger.Products

public class GetProductsInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "prod_charger.Products#ADAPTER",
    oneofName = "provider",
    schemaIndex = 0,
  )
  public val google: Products? = null,
  @field:WireField(
    tag = 2,
    adapter = "prod_charger.Products#ADAPTER",
    oneofName = "provider",
    schemaIndex = 1,
  )
  public val apple: Products? = null,
  @field:WireField(
    tag = 3,
    adapter = "prod_charger.Products#ADAPTER",
    oneofName = "provider",
    schemaIndex = 2,
  )
  public val stripe: Products? = null,
  @field:WireField(
    tag = 4,
    adapter = "prod_charger.Products#ADAPTER",
    oneofName = "provider",
    schemaIndex = 3,
  )
  public val x: Products? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProductsInfoResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // Passing two non-null values, such as google and apple, throws IllegalArgumentException;
    // leaving all four null is allowed.
    require(countNonNull(google, apple, stripe, x) <= 1) {
      "At most one of google, apple, stripe, x may be non-null"
    }
  }

  /**
   * Always throws, so instances are built through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProductsInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (google != other.google) return false
    if (apple != other.apple) return false
    if (stripe != other.stripe) return false
    if (x != other.x) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so it is built once
    // per instance unless it really comes out as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in tag order with multiplier 37, and a null field adds 0 at its step.
      result = result * 37 + (google?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (stripe?.hashCode() ?: 0)
      result = result * 37 + (x?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (google != null) result += """google=$google"""
    if (apple != null) result += """apple=$apple"""
    if (stripe != null) result += """stripe=$stripe"""
    if (x != null) result += """x=$x"""
    // Only non-null fields appear, so a response with just apple set prints as
    // "GetProductsInfoResponse{apple=...}".
    return result.joinToString(prefix = "GetProductsInfoResponse{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the same init check. For example, copy(stripe = p) on a response that
   * already has google set leaves two fields non-null and throws, so the other field must be
   * passed as null.
   */
  public fun copy(
    google: Products? = this.google,
    apple: Products? = this.apple,
    stripe: Products? = this.stripe,
    x: Products? = this.x,
    unknownFields: ByteString = this.unknownFields,
  ): GetProductsInfoResponse = GetProductsInfoResponse(google, apple, stripe, x, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetProductsInfoResponse> = object : ProtoAdapter<GetProductsInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetProductsInfoResponse::class,
      "type.googleapis.com/melbedor.GetProductsInfoResponse",
      Syntax.PROTO_3,
      null,
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: GetProductsInfoResponse): Int {
        var size = value.unknownFields.size
        // At most one of these four terms is non-zero, since null fields size to 0.
        size += Products.ADAPTER.encodedSizeWithTag(1, value.google)
        size += Products.ADAPTER.encodedSizeWithTag(2, value.apple)
        size += Products.ADAPTER.encodedSizeWithTag(3, value.stripe)
        size += Products.ADAPTER.encodedSizeWithTag(4, value.x)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetProductsInfoResponse) {
        Products.ADAPTER.encodeWithTag(writer, 1, value.google)
        Products.ADAPTER.encodeWithTag(writer, 2, value.apple)
        Products.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        Products.ADAPTER.encodeWithTag(writer, 4, value.x)
        writer.writeBytes(value.unknownFields)
      }

      // Tags are written highest first because the reverse writer fills from the end. The finished
      // bytes then match the forward encode order.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetProductsInfoResponse) {
        writer.writeBytes(value.unknownFields)
        Products.ADAPTER.encodeWithTag(writer, 4, value.x)
        Products.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        Products.ADAPTER.encodeWithTag(writer, 2, value.apple)
        Products.ADAPTER.encodeWithTag(writer, 1, value.google)
      }

      public override fun decode(reader: ProtoReader): GetProductsInfoResponse {
        val token = reader.beginMessage()
        var google: Products? = null
        var apple: Products? = null
        var stripe: Products? = null
        var x: Products? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Each tag sets only its own variable, and a repeated tag keeps the last value. If a
            // payload carries two different provider tags, two fields end up set and the
            // constructor's check throws.
            1 -> google = Products.ADAPTER.decode(reader)
            2 -> apple = Products.ADAPTER.decode(reader)
            3 -> stripe = Products.ADAPTER.decode(reader)
            4 -> x = Products.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Closes the nested message and collects every tag outside 1 to 4 as unknown bytes.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetProductsInfoResponse(
          google = google,
          apple = apple,
          stripe = stripe,
          x = x,
          unknownFields = unknownFields
        )
      }

      // Null fields stay null, set fields are replaced by their redacted form, and the unknown
      // bytes are emptied.
      public override fun redact(`value`: GetProductsInfoResponse): GetProductsInfoResponse = value.copy(
        google = value.google?.let(Products.ADAPTER::redact),
        apple = value.apple?.let(Products.ADAPTER::redact),
        stripe = value.stripe?.let(Products.ADAPTER::redact),
        x = value.x?.let(Products.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
