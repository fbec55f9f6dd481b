/*
 * Holds a user's profile as a proto3 message and converts it to and from wire bytes through the
 * companion ADAPTER. Decoding starts every field at its default, overwrites it for each tag it
 * reads, and collects unrecognised tags into unknownFields. Both encoders skip empty strings and a
 * null createdAt, then carry unknownFields through unchanged, and encodedSize applies the same
 * skip rules. Instances are immutable: copy builds a changed one, and equals, hashCode and
 * toString cover all seven fields plus unknownFields.
 */
package user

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
 * Proto3 message from user.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class User(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val userId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val email: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val firstName: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val lastName: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val phone: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val profileImage: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 6,
  )
  public val createdAt: java.time.Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<User, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin and always throws AssertionError; use copy to change a field.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count, so two users with the same known fields but different unrecognised bytes
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is User) return false
    if (unknownFields != other.unknownFields) return false
    if (userId != other.userId) return false
    if (email != other.email) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (phone != other.phone) return false
    if (profileImage != other.profileImage) return false
    if (createdAt != other.createdAt) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, where 0 means not yet computed; a result
    // that is itself 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, so field order matters; a null
      // createdAt adds 0.
      result = result * 37 + userId.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + firstName.hashCode()
      result = result * 37 + lastName.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + profileImage.hashCode()
      result = result * 37 + (createdAt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty strings still appear, for example "email=", while createdAt is listed only when set;
   * unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """userId=${userId}"""
    result += """email=${email}"""
    result += """firstName=${firstName}"""
    result += """lastName=${lastName}"""
    result += """phone=${phone}"""
    result += """profileImage=${profileImage}"""
    if (createdAt != null) result += """createdAt=${createdAt}"""
    return result.joinToString(prefix = "User{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields are kept unless replaced, so a copied message still re-encodes what this build
   * could not read.
   */
  public fun copy(
    userId: String = this.userId,
    email: String = this.email,
    firstName: String = this.firstName,
    lastName: String = this.lastName,
    phone: String = this.phone,
    profileImage: String = this.profileImage,
    createdAt: java.time.Instant? = this.createdAt,
    unknownFields: ByteString = this.unknownFields,
  ): User = User(userId, email, firstName, lastName, phone, profileImage, createdAt, unknownFields)

  public companion object {
    // Length-delimited, as every embedded message is; the type URL and file name identify
    // user.proto's User.
    @JvmField
    public val ADAPTER: ProtoAdapter<User> = object : ProtoAdapter<User>(
      FieldEncoding.LENGTH_DELIMITED,
      User::class,
      "type.googleapis.com/user.User",
      Syntax.PROTO_3,
      null,
      "user.proto"
    ) {
      // Must match exactly what encode writes, so it uses the same default-skipping conditions and
      // adds the raw unknown bytes as they are.
      override fun encodedSize(`value`: User): Int {
        var size = value.unknownFields.size
        if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        if (value.firstName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.firstName)
        if (value.lastName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lastName)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone)
        if (value.profileImage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.profileImage)
        if (value.createdAt != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.createdAt)
        return size
      }

      // Writes known fields in ascending tag order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: User) {
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
        if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
        if (value.profileImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.profileImage)
        if (value.createdAt != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.createdAt)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the calls run backwards: unknown bytes
      // first, then tags 7 down to 1. The bytes come out in the same order as the forward
      // encoder's.
      override fun encode(writer: ReverseProtoWriter, `value`: User) {
        writer.writeBytes(value.unknownFields)
        if (value.createdAt != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.createdAt)
        if (value.profileImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.profileImage)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
        if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
        if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
      }

      // Missing tags keep these defaults, so an empty input decodes to a User with empty strings
      // and no createdAt.
      override fun decode(reader: ProtoReader): User {
        var userId: String = ""
        var email: String = ""
        var firstName: String = ""
        var lastName: String = ""
        var phone: String = ""
        var profileImage: String = ""
        var createdAt: java.time.Instant? = null
        // forEachTag returns the bytes gathered by readUnknownField for tags outside 1 to 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value wins, because each read overwrites the
            // local.
            1 -> userId = ProtoAdapter.STRING.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            3 -> firstName = ProtoAdapter.STRING.decode(reader)
            4 -> lastName = ProtoAdapter.STRING.decode(reader)
            5 -> phone = ProtoAdapter.STRING.decode(reader)
            6 -> profileImage = ProtoAdapter.STRING.decode(reader)
            7 -> createdAt = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return User(
          userId = userId,
          email = email,
          firstName = firstName,
          lastName = lastName,
          phone = phone,
          profileImage = profileImage,
          createdAt = createdAt,
          unknownFields = unknownFields
        )
      }

      // Only createdAt goes through a redacting adapter and unknownFields are dropped; the six
      // strings are copied unchanged.
      override fun redact(`value`: User): User = value.copy(
        createdAt = value.createdAt?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0, so every build declares the same serialized form version.
    private const val serialVersionUID: Long = 0L
  }
}
