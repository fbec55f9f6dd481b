/*
 * Lists the five known file source kinds with their protobuf numbers 0 to 4, and maps numbers back
 * to constants for the enum's wire adapter.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class UploadedFileSourceType(
    override val value: Int,
) : WireEnum {
    SELF_UPLOAD_FILE_SOURCE(0),
    GOOGLE_DRIVE_FILE_SOURCE(1),
    ONE_DRIVE_FILE_SOURCE(2),
    IMAGINE_SELF_UPLOAD_FILE_SOURCE(3),
    IMAGINE_GENERATED_FILE_SOURCE(4),
    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): UploadedFileSourceType? = when (value) {
            0 -> SELF_UPLOAD_FILE_SOURCE
            1 -> GOOGLE_DRIVE_FILE_SOURCE
            2 -> ONE_DRIVE_FILE_SOURCE
            3 -> IMAGINE_SELF_UPLOAD_FILE_SOURCE
            4 -> IMAGINE_GENERATED_FILE_SOURCE
            else -> null
        }

        /**
         * Built with SELF_UPLOAD_FILE_SOURCE, value 0, as the proto3 identity value, and decodes
         * numbers through fromValue above.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UploadedFileSourceType> = object : EnumAdapter<UploadedFileSourceType>(
            UploadedFileSourceType::class,
            Syntax.PROTO_3,
            SELF_UPLOAD_FILE_SOURCE
        ) {
            override fun fromValue(value: Int): UploadedFileSourceType? = UploadedFileSourceType.fromValue(value)
        }
    }
}
