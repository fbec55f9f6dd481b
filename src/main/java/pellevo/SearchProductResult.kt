/*
 * Holds one search hit, an id string plus an optional Product, as an immutable proto3 message, and
 * supplies the companion ADAPTER that sizes, encodes, decodes and redacts it. Callers build
 * instances with the constructor or with copy. The adapter converts them to and from protobuf
 * bytes and leaves out an empty id or a null product entirely. Tags the decoder does not recognise
 * are kept as raw bytes in unknownFields. Those bytes are written back on encode and take part in
 * equals and hashCode.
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

import kotlin.jvm.JvmField

import okio.ByteString

class SearchProductResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "searchProductResultId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val search_product_result_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.Product#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val product: Product? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchProductResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed value has to be made with copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality also covers unknownFields, so two results with the same id and product but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchProductResult) return false
        if (unknownFields != other.unknownFields) return false
        if (search_product_result_id != other.search_product_result_id) return false
        if (product != other.product) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really comes out as 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + search_product_result_id.hashCode()
            result = result * 37 + (product?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is always listed and passed through sanitize, while product is shown only when
        // present.
        result += """search_product_result_id=${sanitize(search_product_result_id)}"""
        if (product != null) result += """product=$product"""
        return result.joinToString(prefix = "SearchProductResult{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        search_product_result_id: String = this.search_product_result_id,
        product: Product? = this.product,
        unknownFields: ByteString = this.unknownFields,
    ): SearchProductResult = SearchProductResult(search_product_result_id, product, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchProductResult> = object :
                ProtoAdapter<SearchProductResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            SearchProductResult::class, 
            "type.googleapis.com/pellevo.SearchProductResult", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The size must match exactly what encode writes. For example, an id of "abc" adds 5
            // bytes: one key byte for tag 1, one length byte and three UTF-8 bytes. An empty id
            // adds nothing.
            override fun encodedSize(value: SearchProductResult): Int {
                var size = value.unknownFields.size
                if (value.search_product_result_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.search_product_result_id)
                if (value.product != null) size +=
                        Product.ADAPTER.encodedSizeWithTag(2, value.product)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchProductResult) {
                if (value.search_product_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 
                        1, value.search_product_result_id)
                if (value.product != null) Product.ADAPTER.encodeWithTag(writer, 2, value.product)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes, then tag 2, then tag 1. This yields the same byte layout as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SearchProductResult) {
                writer.writeBytes(value.unknownFields)
                if (value.product != null) Product.ADAPTER.encodeWithTag(writer, 2, value.product)
                if (value.search_product_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 
                        1, value.search_product_result_id)
            }

            override fun decode(reader: ProtoReader): SearchProductResult {
                var search_product_result_id: String = ""
                var product: Product? = null
                // forEachTag reads every field of this message and returns the bytes of those
                // handed to readUnknownField. If tag 1 appears more than once, the last value
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> search_product_result_id = ProtoAdapter.STRING.decode(reader)
                        2 -> product = Product.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchProductResult(
                    search_product_result_id = search_product_result_id,
                    product = product,
                    unknownFields = unknownFields
                )
            }

            // Keeps the id, redacts the nested product through its own adapter, and drops all
            // unknown bytes.
            override fun redact(value: SearchProductResult): SearchProductResult = value.copy(
                product = value.product?.let(Product.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version of this Serializable message class.
        private const val serialVersionUID: Long = 0L
    }
}
