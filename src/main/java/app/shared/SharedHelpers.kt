/*
 * Gathers unrelated static helpers in the companion of an abstract class whose two callbacks are
 * left to subclasses. The protocol buffer wire-format readers share one mutable registers object:
 * most take a byte offset, return the offset after what they consumed and leave the decoded value
 * in registers.a, b or c, while registers.d bounds nesting. The composable functions open a
 * restart group, fold argument changes into a dirty mask, skip or emit nodes through balanced
 * group calls, and register a restart block. Other helpers wrap TLS sessions and HTTP status
 * lines, choose serializers, fill EditorInfo extras, build layout protos and draw graphics layers.
 */
package app.shared

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import animation.TransitionState
import appearance.AppearanceDefaults
import brushes.Brushes
import app.content.ActionLambda
import app.content.CallbackLambda
import app.content.ComposeLambdaWrapper
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedChannel
import channels.OverflowPolicy
import clipping.Clips
import collectionutil.CollectionHelpers
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.J2_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.measurement.r2_2
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.gms.internal.measurement.zzmr
import com.google.android.gms.internal.play_billing.t0_2
import composehelpers.ComposeOutlines
import core.ComponentScope
import core.CoreUtils
import core.ListenerRegistry
import dimensions.DimensionSpec
import dimensions.ExactDimension
import dimensions.ExpandDimension
import dimensions.FillDimension
import dimensions.WrapDimension
import drawing.CanvasDrawScope
import drawing.DrawScopeHost
import dropdown.DropdownContent
import editing.ContentRestart
import editing.EditContentLambda
import editing.OffsetLambda
import editing.ToggleLambda
import editorcompat.Api35Impl
import effects.SelectionEffects
import emittables.Emittable
import emittables.EmittableGroup
import emittables.EmittableImage
import events.Payload
import glancemods.ModifierKeys
import glancemods.RemoteViewsRoot
import glancemods.SizeBox
import graphics.CanvasInterop
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.Errors
import graphics.PaintHelpers
import graphics.PathOps
import graphics.PathOutline
import graphics.Paths
import graphics.RectOutline
import graphics.RoundedOutline
import handlers.EventLambda
import handlers.UndeliveredHandler
import http.CipherSuiteKind
import http.HttpProtocol
import http.SessionHandshake
import httputil.HttpUtil
import iconsets.IconAssets
import icons.IconSpec
import icons.Icons
import interaction.Borders
import interaction.Clickables
import interactions.InteractionSource
import jsondecoding.JsonInput
import jsonencoding.JsonOutput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import lambdas.ControllerAction
import lambdas.SelectorRestart
import lambdas.TransitionRestart
import layers.GraphicsLayer
import layersets.MutableLayerSet
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.Paddings
import layout.Sizes
import layoutnodes.BoxNode
import layoutnodes.ColumnNode
import layoutnodes.ContentScaleValue
import layoutnodes.HeightModifier
import layoutnodes.HorizontalAlignmentValue
import layoutnodes.RowNode
import layoutnodes.SpacerNode
import layoutnodes.VerticalAlignmentValue
import layoutnodes.WidthModifier
import layoutproto.ContentScaleProto
import layoutproto.DimensionType
import layoutproto.HorizontalAlignmentProto
import layoutproto.LayoutNodeProto
import layoutproto.LayoutTypeProto
import layoutproto.VerticalAlignmentProto
import lists.EntryList
import material.MenuComponents
import material.TextComponents
import models.AllModelsEntry
import models.DividerEntry
import models.ModelClickLambda
import models.ModelComposables
import models.ModelEntry
import models.ModelItemRestart
import models.ModelListEntry
import models.ModelPickerState
import models.ModelSelectorState
import models.ModelTrailingContent
import models.SelectableRowRestart
import models.UpsellEntry
import modes.ModelMode
import modifiers.ModifierMaterializer
import modules.SerialModule
import navigation.BackFlagLambda
import navigation.KeyedCallback
import navigation.NavigatorLambda
import navigation.RequestKey
import navigation.ResourceUtils
import navigation.SerializerLambda
import network.ParsedStatusLine
import noop.NoOpLambda
import offsets.OffsetSpec
import panelayout.PaneLayout
import panes.PaneAction
import panes.PaneController
import panes.PaneRestart
import panestate.PaneEntry
import panestate.PaneType
import popup.PopupSettings
import prefs.PreferenceKey
import prefs.Preferences
import premium.UpsellRestart
import provider.ExternalFileProvider
import registry.ResultHost
import resolve.Resolvers
import rows.RowContent
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValue
import runtime.Updater
import search.SearchContent
import search.SearchRestart
import search.SearchState
import serializers.BuiltinSerializers
import serializers.HashMapSerializer
import serializers.ListSerializer
import serializers.MapSerializer
import serializers.ObjectArraySerializer
import serializers.PairLikeSerializer
import serializers.PlatformSerializers
import serializers.SerializerLookup
import serializers.SetSerializer
import serializers.TripleSerializer
import stackinit.InitialStack
import app.dispatch2.SwitchFunction
import app.dispatch2.SwitchFunction1
import app.dispatch2.SwitchLambda
import state.StackValue
import support.InitialConfigurationLambda
import support.NavigationSource
import support.TlsVersionParser
import suppliers.ListSupplier
import surroundingtext.Api30Impl
import text.LinkMarker
import text.RangeMath
import text.StyledText
import textnodes.TextNode
import textstyle.TextAlignValue
import textutil.StringExtensions
import textutil.StringPrefixUtils
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import theme.ThemeShapes
import theming.AppearanceConfig
import theming.AppearanceLocals
import theming.RestartLambda
import transitionmodel.TransitionModel
import transitions.Transitions
import transitionscope.TransitionScopeImpl
import deflate.Alignments
import deflate.EmptyModifier
import deflate.Modifier
import uinode.UiNodeSetters
import upsell.UpsellContent
import utf8.Utf8Decoding
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.ProtocolException
import java.security.cert.Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.reflect.KClass
import kotlin.reflect.KType
import runtime.endGroup
import runtime.currentLocals
import runtime.isSkipping
import runtime.defaultsInvalid
import runtime.changedBoolean
import runtime.changedInt
import runtime.getValue

public abstract class SharedHelpers {

    public abstract fun onFailure(throwable: Throwable)

    public abstract fun onPayload(payload: Payload)

    companion object {
        // Plain Int equality; overflowName uses it to test the overflow code against each known
        // value in turn.
        @JvmStatic
        public fun areIntsEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        // Turns a negotiated SSLSession into a SessionHandshake of TLS version, cipher suite,
        // local certificates and a supplier of peer certificates. A null cipher suite or null
        // protocol is reported as IllegalStateException. The all-NULL placeholder suites and the
        // protocol NONE are reported as IOException, so they reach callers along the same path as
        // other I/O failures.
        @JvmStatic
        @Throws(IOException::class)
        public fun handshakeOf(session: SSLSession): SessionHandshake {
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // Both spellings of the all-NULL suite are rejected before the lookup, because a
            // session using them carries no encryption.
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = CipherSuiteKind.lookup.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersionParser.parse(protocol)
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
            // authenticated. That case and a null array both give an empty list, so capturing the
            // handshake does not fail.
            val peerCertificates: List<Certificate> = try {
                val certificates = session.peerCertificates
                if (certificates != null) HttpUtil.immutableListOf(*certificates) else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            // Local certificates are optional; they are copied into an immutable list only when
            // present, and an empty list is used otherwise.
            val localCertificates = session.localCertificates
            return SessionHandshake(
                tlsVersion,
                suite,
                if (localCertificates != null) HttpUtil.immutableListOf(*localCertificates) else emptyList(),
                ListSupplier(peerCertificates, 9),
            )
        }

        // Returns the stored value for key, or defaultValue when get returns null. A stored
        // non-null value is returned as is, so the default never overrides a present entry.
        @JvmStatic
        public fun getOrDefault(preferences: Preferences, key: PreferenceKey, defaultValue: Serializable): Any {
            val value = preferences.get(key)
            return value ?: defaultValue
        }

        // Builds a content URI for file through ExternalFileProvider. The authority is the
        // application's package name plus a fixed suffix, so it changes whenever the package name
        // does.
        @JvmStatic
        public fun uriForFile(context: Context, file: File): Uri {
            return ExternalFileProvider.getUriForFile(context, context.packageName + ".xexternalfileprovider", file)
        }

        // Reports whether any annotated range holds a LinkMarker and passes RangeMath.intersects
        // against the whole text span 0..length. A null range list, an empty one, or ranges
        // holding only other items all give false. The loop returns at the first match.
        @JvmStatic
        public fun hasLinkAnnotations(styledText: StyledText): Boolean {
            val length = styledText.text.length
            val ranges = styledText.ranges
            if (ranges != null) {
                val size = ranges.size
                for (index in 0 until size) {
                    val range = ranges[index]
                    if (range.item is LinkMarker && RangeMath.intersects(0, length, range.start, range.end)) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        // Alternates the characters of first and second, starting with first. The length check
        // allows first to be the same length as second or one character longer; anything else
        // throws IllegalArgumentException. Example: "ab" and "cd" give "acbd", and "abc" and "xy"
        // give "axbyc", because the last index has no partner in second. "ab" and "abc" throw.
        @JvmStatic
        public fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            // The capacity is the exact length of the result, so the builder never has to grow.
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            var index = 0
            while (index < first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
                index++
            }
            return builder.toString()
        }

        // Parses an HTTP/1.0, HTTP/1.1 or ICY status line into protocol, numeric code and reason
        // text. Any other shape throws ProtocolException, and a line that ends right after the
        // code gets an empty message.
        @JvmStatic
        @Throws(IOException::class)
        public fun parseStatusLine(statusLine: String): ParsedStatusLine {
            val codeStart: Int
            var protocol = HttpProtocol.HTTP_1_0
            // "HTTP/1.x " is nine characters, so the code starts at index 9, index 7 holds the
            // minor version digit and index 8 must be a space. Example: "HTTP/1.1 404 Not Found"
            // has '1' at index 7, giving HTTP_1_1. A minor digit other than 0 or 1 throws.
            if (StringPrefixUtils.startsWith(statusLine, "HTTP/1.", false)) {
                codeStart = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val httpMinorVersion = statusLine[7] - '0'
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = HttpProtocol.HTTP_1_1
                }
            } else {
                // Lines starting with "ICY " keep the default HTTP_1_0 protocol, and their code
                // starts at index 4.
                if (!StringPrefixUtils.startsWith(statusLine, "ICY ", false)) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 4
            }
            // The code is exactly three characters. Example: in "HTTP/1.1 404 Not Found",
            // codeStart 9 and codeEnd 12 give "404". The character at 12 must be a space, and the
            // message starts at 13, giving "Not Found". "HTTP/1.1 200" stops at codeEnd and gets
            // "".
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // A non-numeric code such as "2x0" is rethrown as ProtocolException, so callers see
            // one exception type for every malformed line.
            val code: Int = try {
                Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStart + 4)
            } else {
                ""
            }
            return ParsedStatusLine(protocol, code, message)
        }

        // Wraps onComplete in a KeyedCallback keyed by a RequestKey for requestCode and registers
        // it with the host's listener registry. The cast means host.listeners must be a
        // ListenerRegistry, or a ClassCastException is thrown.
        @JvmStatic
        public fun registerResultListener(host: ResultHost, requestCode: Int, onComplete: Function2<Any?, Any?, Unit>) {
            val key = RequestKey(requestCode)
            val callback = KeyedCallback(key, onComplete)
            (host.listeners as ListenerRegistry).register(callback)
        }

        // Decodes one nested message of messageSetSchema. It takes an object from zza(), fills it
        // through parseMessageLevel with the given fieldNumber as the tag, passes it to d, and
        // leaves it in registers.c for the caller. The returned offset is wherever
        // parseMessageLevel stopped.
        @JvmStatic
        @Throws(zzmr::class)
        public fun parseRepeatedMessage(
            messageSetSchema: Q2_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            fieldNumber: Int,
            registers: b2_2,
        ): Int {
            val message = messageSetSchema.zza()

            val finalPosition =
                parseMessageLevel(message, messageSetSchema, data, position, limit, fieldNumber, registers)

            messageSetSchema.d(message)
            registers.c = message
            return finalPosition
        }

        // Parses the fields of target in place through the schema, which must be a J2_2 or the
        // cast throws. No length prefix is read here: position, limit and tag go straight to ck.r.
        // On return target is left in registers.c.
        @JvmStatic
        @Throws(zzmr::class)
        public fun parseMessageLevel(
            target: Any,
            schema: Q2_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            tag: Int,
            registers: b2_2,
        ): Int {
            val ck = schema as J2_2

            // registers.d is raised before descending and lowered after a normal return, so it
            // tracks the current depth. Reaching 100 aborts with zzmr. Example: with d at 99 on
            // entry, the increment makes 100 and the parse fails.
            if (++registers.d >= 100) {
                throw zzmr("Protocol message had too many levels of nesting.  May be malicious.  "
                        + "Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            val finalPosition = ck.r(target, data, position, limit, tag, registers)
            registers.d--
            registers.c = target
            return finalPosition
        }

        // Reads a length-prefixed embedded message: a varint length, then exactly that many bytes,
        // handed to schema.e as the range position..end. It returns end, so the caller resumes
        // right after the embedded bytes whatever schema.e did inside them.
        @JvmStatic
        @Throws(zzmr::class)
        public fun parseMessageField(
            target: Any,
            schema: Q2_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: b2_2,
        ): Int {
            var position = position
            var length: Int
            // A first byte with the top bit clear is a complete one-byte length from 0 to 127. A
            // negative byte means more varint bytes follow, and readVarint32Slow finishes the
            // decode from the next position. Example: byte 0x05 gives length 5 without the slow
            // path.
            length = data[position++].toInt()
            if (length < 0) {
                position = readVarint32Slow(length, data, position, registers)
                length = registers.a
            }
            val bytesLeft = limit - position
            // Rejects a decoded length that is negative or would run past limit. Example: length
            // 10 with only 6 bytes left before limit throws, rather than reading into the next
            // field.
            if (length < 0 || length > bytesLeft) {
                throw zzmr("While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.", 0)
            }
            if (++registers.d >= 100) {
                throw zzmr("Protocol message had too many levels of nesting.  May be malicious.  "
                        + "Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            val end = position + length
            schema.e(target, data, position, end, registers)
            registers.d--
            registers.c = target
            return end
        }

        // Reads a run of repeated length-prefixed messages that share one tag into target. The
        // first element follows a tag the caller already consumed. After that, each loop reads the
        // next tag, and when it differs the method returns the offset before that tag so the
        // caller reads it again. Example: tag 0x12 twice, then 0x18, adds two messages and returns
        // the offset of 0x18.
        @JvmStatic
        @Throws(zzmr::class)
        public fun parseRepeatedGroup(
            nestedGroupSchema: Q2_2,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            target: w2_2,
            registers: b2_2,
        ): Int {
            val group = nestedGroupSchema.zza()

            var position =
                parseMessageField(group, nestedGroupSchema, data, position, limit, registers)
            nestedGroupSchema.d(group)
            registers.c = group
            target.add(group)
            while (position < limit) {
                val startPos = position
                position = readVarint32(data, position, registers)
                if (tag != registers.a) {
                    return startPos
                }
                val nestedGroup = nestedGroupSchema.zza()
                position = parseMessageField(nestedGroup, nestedGroupSchema, data, position, limit, registers)
                nestedGroupSchema.d(nestedGroup)
                registers.c = nestedGroup
                target.add(nestedGroup)
            }
            return position
        }

        // Fast path: a non-negative first byte is the whole value, from 0 to 127, and the next
        // offset is position + 1. Otherwise the slow path continues from position + 1 with the
        // first byte already read.
        @JvmStatic
        public fun readVarint32(data: ByteArray, position: Int, registers: b2_2): Int {
            val firstPosition = position + 1
            val lastPosition = data[position]
            if (lastPosition >= 0) {
                registers.a = lastPosition.toInt()
                return firstPosition
            }
            return readVarint32Slow(lastPosition.toInt(), data, firstPosition, registers)
        }

        // Continues a varint whose first byte, with its continuation bit set, was already read.
        // Each byte adds its low seven bits at the next multiple of 7, and a non-negative byte
        // ends the value. Example: bytes 0xAC 0x02 give firstByte -84 and low bits 44, then 2 shl
        // 7 = 256 is added, so registers.a is 300 and the offset points past 0x02.
        @JvmStatic
        public fun readVarint32Slow(firstByte: Int, data: ByteArray, position: Int, registers: b2_2): Int {
            var position = position
            var x = firstByte and 127

            val secondByte = data[position++].toInt()
            if (secondByte >= 0) {
                registers.a = x or (secondByte shl 7)
                return position
            }
            x = x or ((secondByte and 127) shl 7)

            val thirdByte = data[position++].toInt()
            if (thirdByte >= 0) {
                registers.a = x or (thirdByte shl 14)
                return position
            }
            x = x or ((thirdByte and 127) shl 14)

            val fourthByte = data[position++].toInt()
            if (fourthByte >= 0) {
                registers.a = x or (fourthByte shl 21)
                return position
            }
            x = x or ((fourthByte and 127) shl 21)

            // The fifth byte supplies bits 28 and up; shl 28 keeps only its low four bits inside
            // the Int, so only 32 bits of the value survive.
            val fifthByte = data[position++].toInt()
            if (fifthByte >= 0) {
                registers.a = x or (fifthByte shl 28)
                return position
            }
            x = x or ((fifthByte and 127) shl 28)

            // Skip the remaining continuation bytes of an over-long varint.
            while (data[position++] < 0) {
            }
            // Bytes after the fifth leave x unchanged, so a ten-byte encoding of a negative int32
            // still decodes to that 32-bit value.
            registers.a = x
            return position
        }

        // Decodes a varint of up to 64 bits into registers.b. After the first two bytes, each
        // further byte adds seven bits at the next shift until a byte with the top bit clear.
        // Example: 0x80 0x80 0x01 gives 0, then 0 shl 7, then 1 shl 14 = 16384, and the returned
        // offset is three past the start.
        @JvmStatic
        public fun readVarint64(data: ByteArray, position: Int, registers: b2_2): Int {
            var position = position
            var x = data[position++].toLong()
            if (x >= 0) {
                registers.b = x
                return position
            }
            var y: Int
            var i4 = position + 1
            y = data[position].toInt()
            x = x and 0x7fL or ((y and 0x7f).toLong() shl 7)
            var shift = 7
            while (y < 0) {
                y = data[i4].toInt()
                shift += 7
                x = x or ((y and 0x7f).toLong() shl shift)
                i4++
            }
            registers.b = x
            return i4
        }

        // Assembles four bytes little-endian. Each byte is masked with 0xFF so the sign extension
        // of negative bytes cannot spill into higher bits. Example: 0x78 0x56 0x34 0x12 gives
        // 0x12345678. The offset is not advanced; callers add 4 themselves.
        @JvmStatic
        public fun readFixed32(position: Int, data: ByteArray): Int {
            return data[position].toInt() and 0xFF or
                    (data[position + 1].toInt() and 0xFF shl 8) or
                    (data[position + 2].toInt() and 0xFF shl 16) or
                    (data[position + 3].toInt() and 0xFF shl 24)
        }

        // Same little-endian assembly over eight bytes into a Long. The 0xffL masks matter because
        // Byte.toLong sign-extends. Callers advance by 8.
        @JvmStatic
        public fun readFixed64(position: Int, data: ByteArray): Long {
            return data[position].toLong() and 0xffL or
                    (data[position + 1].toLong() and 0xffL shl 8) or
                    (data[position + 2].toLong() and 0xffL shl 16) or
                    (data[position + 3].toLong() and 0xffL shl 24) or
                    (data[position + 4].toLong() and 0xffL shl 32) or
                    (data[position + 5].toLong() and 0xffL shl 40) or
                    (data[position + 6].toLong() and 0xffL shl 48) or
                    (data[position + 7].toLong() and 0xffL shl 56)
        }

        // Reads a length-prefixed UTF-8 string into registers.c and returns the offset after its
        // bytes. A zero length stores an empty string and returns at once. Otherwise the bytes are
        // bounds-checked against data.size and decoded by hand into a CharArray sized to the byte
        // count.
        @JvmStatic
        @Throws(zzmr::class)
        public fun readStringField(data: ByteArray, position: Int, registers: b2_2): Int {
            var position = position
            position = readVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw zzmr("CodedInputStream encountered an embedded string or message "
                        + "which claimed to have negative size.", 0)
            }
            if (length == 0) {
                registers.c = ""
                return position
            }
            val size = data.size
            // One sign test covers three bounds: position and length must be non-negative, and
            // position + length must not exceed size. Any violation makes an operand negative, so
            // the OR has its sign bit set. Example: size 10, position 8 and length 5 give 10 - 8 -
            // 5 = -3, and the method throws ArrayIndexOutOfBoundsException.
            if (((size - position - length) or (position or length)) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", size, position, length)
                )
            }
            val limit = position + length
            // UTF-8 never needs more chars than bytes: one to three bytes give one char and four
            // bytes give a surrogate pair of two. So length chars suffice, and charIndex counts
            // how many were filled for the final String.
            val chars = CharArray(length)
            var charIndex = 0
            // ASCII prefix is copied directly.
            while (position < limit) {
                val byte = data[position]
                if (!Utf8Decoding.isOneByte(byte)) {
                    break
                }
                position++
                chars[charIndex] = byte.toInt().toChar()
                charIndex++
            }
            // After the first non-ASCII byte, each iteration either decodes one multi-byte
            // sequence or copies an ASCII run in the inner loop, until the byte range is used up.
            while (position < limit) {
                val next = position + 1
                val byte1 = data[position]
                if (Utf8Decoding.isOneByte(byte1)) {
                    chars[charIndex] = byte1.toInt().toChar()
                    charIndex++
                    position = next
                    while (position < limit) {
                        val byte2 = data[position]
                        if (!Utf8Decoding.isOneByte(byte2)) {
                            break
                        }
                        position++
                        chars[charIndex] = byte2.toInt().toChar()
                        charIndex++
                    }
                    continue
                }
                // Signed bytes below -32 are 0x80..0xDF. This branch treats them as the start of a
                // two-byte sequence, and the check on next keeps the second byte inside the string
                // before handleTwoBytes receives it.
                if (byte1 < -32) {
                    if (next >= limit) {
                        throw zzmr("Protocol message had invalid UTF-8.", 0)
                    }
                    position += 2
                    Utf8Decoding.handleTwoBytes(byte1, data[next], chars, charIndex)
                    charIndex++
                } else if (byte1 >= -16) {
                    if (next >= limit - 2) {
                        throw zzmr("Protocol message had invalid UTF-8.", 0)
                    }
                    val byte2 = data[next]
                    val fourthIndex = position + 3
                    val byte3 = data[position + 2]
                    position += 4
                    Utf8Decoding.handleFourBytes(byte1, byte2, byte3, data[fourthIndex], chars, charIndex)
                    charIndex += 2
                } else {
                    if (next >= limit - 1) {
                        throw zzmr("Protocol message had invalid UTF-8.", 0)
                    }
                    val thirdIndex = position + 2
                    val byte2 = data[next]
                    position += 3
                    Utf8Decoding.handleThreeBytes(byte1, byte2, data[thirdIndex], chars, charIndex)
                    charIndex++
                }
            }
            // The string ends exactly at limit, which is the offset returned to the caller.
            registers.c = String(chars, 0, charIndex)
            return limit
        }

        // Reads a length-prefixed byte field into registers.c. It rejects negative lengths and
        // lengths longer than what remains of data. An empty field stores f2_2.Z without calling
        // f2_2.j, and the returned offset skips the copied bytes.
        @JvmStatic
        @Throws(zzmr::class)
        public fun readBytes(data: ByteArray, position: Int, registers: b2_2): Int {
            var position = position
            position = readVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw zzmr("CodedInputStream encountered an embedded string or message "
                        + "which claimed to have negative size.", 0)
            }
            if (length > data.size - position) {
                throw zzmr("While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.", 0)
            }
            if (length == 0) {
                registers.c = f2_2.Z
                return position
            }
            registers.c = f2_2.j(data, position, length)
            return position + length
        }

        // Reads one field whose tag was not recognised and records it in unknownFields through d.
        // It dispatches on the wire type in the low three bits of tag, after first refusing field
        // number zero (tag ushr 3). Varint values pass through registers.b, fixed-width values are
        // read in place, and groups recurse into a fresh child set.
        @JvmStatic
        @Throws(zzmr::class)
        public fun readUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: U2_2,
            registers: b2_2,
        ): Int {
            var position = position
            if (tag ushr 3 == 0) {
                throw zzmr("Protocol message contained an invalid tag (zero).", 0)
            }
            when (tag and 7) {
                // Wire type 0: a varint of up to 64 bits.
                0 -> {
                    position = readVarint64(data, position, registers)
                    unknownFields.d(tag, registers.b)
                    return position
                }

                // Wire type 1: eight bytes little-endian. They are read without advancing, so the
                // offset moves by 8 here.
                1 -> {
                    unknownFields.d(tag, readFixed64(position, data))
                    return position + 8
                }

                // Wire type 2: a varint length, then that many bytes, with the same negative and
                // overrun checks as readBytes.
                2 -> {
                    position = readVarint32(data, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw zzmr("CodedInputStream encountered an embedded string or message "
                                + "which claimed to have negative size.", 0)
                    }
                    if (length > data.size - position) {
                        throw zzmr("While parsing a protocol message, the input ended unexpectedly "
                                + "in the middle of a field.  This could mean either that the "
                                + "input has been truncated or that an embedded message "
                                + "misreported its own length.", 0)
                    }
                    if (length == 0) {
                        unknownFields.d(tag, f2_2.Z)
                    } else {
                        unknownFields.d(tag, f2_2.j(data, position, length))
                    }
                    return position + length
                }

                // Wire type 3 opens a group that ends at the tag with the same field number and
                // wire type 4. Example: tag 11 (field 1, type 3) gives 11 and 7.inv() = 8, then or
                // 4 = 12 as the end tag. The nesting counter guards the recursion.
                3 -> {
                    val endGroup = tag and 7.inv() or 4
                    val childUnknownFields = U2_2.a()
                    if (++registers.d >= 100) {
                        throw zzmr("Protocol message had too many levels of nesting.  May be malicious.  "
                                + "Use setRecursionLimit() to increase the recursion depth limit.", 0)
                    }
                    var fieldTag = 0
                    // Nested fields are read recursively into childUnknownFields until the end
                    // tag. If the bytes run out first, fieldTag differs from endGroup and the
                    // check below fails.
                    while (position < limit) {
                        position = readVarint32(data, position, registers)
                        fieldTag = registers.a
                        if (fieldTag == endGroup) {
                            break
                        }
                        position = readUnknownField(fieldTag, data, position, limit, childUnknownFields, registers)
                    }
                    // The depth is lowered before the check, so the counter is balanced whenever
                    // the group parsed. A position beyond limit or a missing end tag rejects the
                    // group.
                    registers.d--
                    if (position > limit || fieldTag != endGroup) {
                        throw zzmr("Failed to parse the message.", 0)
                    }
                    unknownFields.d(tag, childUnknownFields)
                    return position
                }

                // Wire type 5: four bytes little-endian, with the offset moved by 4 here.
                5 -> {
                    unknownFields.d(tag, readFixed32(position, data))
                    return position + 4
                }

                else -> throw zzmr("Protocol message contained an invalid tag (zero).", 0)
            }
        }

        // Advances past an unknown field without keeping it, following the same wire-type rules as
        // readUnknownField. Unlike that method, it does not touch registers.d when descending into
        // groups.
        @JvmStatic
        @Throws(zzmr::class)
        public fun skipUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: b2_2,
        ): Int {
            var position = position
            if (tag ushr 3 == 0) {
                throw zzmr("Protocol message contained an invalid tag (zero).", 0)
            }
            when (tag and 7) {
                0 -> return readVarint64(data, position, registers)
                1 -> return position + 8
                // Kotlin evaluates the call before reading registers.a, so the sum is the offset
                // after the length varint plus the length it decoded. Example: length byte 0x03 at
                // offset 5 returns 6 + 3 = 9.
                2 -> return readVarint32(data, position, registers) + registers.a
                // A group is skipped by reading tags and skipping each field recursively until the
                // matching end tag, computed as in readUnknownField.
                3 -> {
                    val endGroup = tag and 7.inv() or 4
                    var fieldTag = 0
                    while (position < limit) {
                        position = readVarint32(data, position, registers)
                        fieldTag = registers.a
                        if (fieldTag == endGroup) {
                            break
                        }
                        position = skipUnknownField(fieldTag, data, position, limit, registers)
                    }
                    if (position > limit || fieldTag != endGroup) {
                        throw zzmr("Failed to parse the message.", 0)
                    }
                    return position
                }

                5 -> return position + 4
                else -> throw zzmr("Protocol message contained an invalid tag (zero).", 0)
            }
        }

        // Reads a non-packed repeated varint field whose first tag was already consumed. The first
        // value is added, then each following field is added only if its tag equals tag. When a
        // different tag appears, position still points at it, because only nextPosition advanced
        // past the tag just read. target must be an r2_2, or the cast throws.
        @JvmStatic
        public fun readRepeatedField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            target: w2_2,
            registers: b2_2,
        ): Int {
            val target = target as r2_2

            var position = readVarint32(data, position, registers)
            target.zzh(registers.a)
            while (position < limit) {
                val nextPosition = readVarint32(data, position, registers)
                if (tag != registers.a) {
                    break
                }
                position = readVarint32(data, nextPosition, registers)
                target.zzh(registers.a)
            }
            return position
        }

        // Reads a packed varint field: a length prefix, then varints until the byte range ends,
        // each passed to target.zzh. The final check catches a last varint that ran past the
        // range. Example: length 3 with bytes 0x01 0x96 0x01 adds 1 and 150 and ends exactly at
        // fieldLimit.
        @JvmStatic
        @Throws(zzmr::class)
        public fun readPackedField(
            data: ByteArray,
            position: Int,
            target: w2_2,
            registers: b2_2,
        ): Int {
            var target = target as r2_2
            var position = readVarint32(data, position, registers)
            val fieldLimit = registers.a + position
            while (position < fieldLimit) {
                position = readVarint32(data, position, registers)
                target.zzh(registers.a)
            }
            if (position != fieldLimit) {
                throw zzmr("While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.", 0)
            }
            return position
        }

        // Builds the per-widget key from the id. Example: id 42 gives "appWidgetLayout-42".
        @JvmStatic
        public fun appWidgetLayoutKey(appWidgetId: Int): String {
            return "appWidgetLayout-" + appWidgetId
        }

        // Chooses a serializer for c. args holds the type-argument serializers in declaration
        // order: the element for lists, sets and arrays, key then value for maps, entries and
        // pairs, and three for triples. Collection, List, MutableList and ArrayList share
        // ListSerializer, while HashSet gets a SetSerializer variant distinct from Set, MutableSet
        // and LinkedHashSet. When nothing matches, the platform lookup tries c with the same
        // arguments and may still return null.
        @JvmStatic
        public fun serializerFor(
            c: KClass<*>,
            args: ArrayList<KSerializer<Any?>>,
            tReplaced: () -> KClass<*>?,
        ): KSerializer<*>? {
            var serializer: KSerializer<*>? = when (c) {
                Collection::class, List::class, MutableList::class, ArrayList::class -> ListSerializer(args[0])
                HashSet::class -> SetSerializer(args[0], 0)
                Set::class, MutableSet::class, LinkedHashSet::class -> SetSerializer(args[0], 1)
                HashMap::class -> HashMapSerializer(args[0], args[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(args[0], args[1])
                Map.Entry::class -> PairLikeSerializer(args[0], args[1], 0)
                Pair::class -> PairLikeSerializer(args[0], args[1], 1)
                Triple::class -> TripleSerializer(args[0], args[1], args[2])
                else -> {
                    // tReplaced is called only for array classes, where the element class cannot
                    // be taken from c. The array branch also needs args[0], or it throws
                    // IndexOutOfBoundsException.
                    if (c.java.isArray) {
                        val elementClass = tReplaced() as KClass<Any>
                        ObjectArraySerializer(elementClass, args[0])
                    } else {
                        null
                    }
                }
            }
            if (serializer == null) {
                val argumentSerializers = args.toTypedArray()
                serializer = PlatformSerializers.constructForTypeArgs(c.java, *argumentSerializers)
            }
            return serializer
        }

        // Tries the platform lookup on c without type arguments first and falls back to the
        // BuiltinSerializers map, which may also give null.
        @JvmStatic
        public fun serializerOrNull(c: KClass<*>): KSerializer<*>? {
            val builtIn =
                PlatformSerializers.constructForTypeArgs(c.java)
            return builtIn ?: (BuiltinSerializers.serializers[c] as KSerializer<*>?)
        }

        // x and y each pack two 32-bit halves, high half first, and x's halves are read as float
        // bit patterns. The result repacks the two sums as raw float bits, masking the low half so
        // that a negative float's sign extension does not overwrite the high half.
        @JvmStatic
        public fun addPackedFloats(x: Long, y: Long): Long {
            val first = java.lang.Float.intBitsToFloat((x shr 32).toInt()) + (y shr 32).toInt()
            val second = java.lang.Float.intBitsToFloat((x and 0xffffffffL).toInt()) + (y and 0xffffffffL).toInt()
            return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
        }

        // Rounds both packed floats to ints with Math.round and packs them back, high half first.
        // Example: halves 1.6f and -2.4f give 2 and -2, so the result is (2 shl 32) or 0xFFFFFFFE.
        @JvmStatic
        public fun roundPackedFloats(x: Long): Long {
            val first = Math.round(java.lang.Float.intBitsToFloat((x shr 32).toInt()))
            return (Math.round(java.lang.Float.intBitsToFloat((x and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                    (first.toLong() shl 32)
        }

        // Looks up a serializer for type in module and turns a miss into SerializationException
        // naming the type's class.
        @JvmStatic
        public fun serializerOrThrow(module: SerialModule, type: KType): KSerializer<*> {
            return Resolvers.findSerializer(module, type, true)
                ?: throw SerializationException(
                    SerializerLookup.notRegisteredMessage(SerializerLookup.kclassOf(type))
                )
        }

        // Resolves one serializer per type argument, in order. When
        // failOnMissingTypeArgumentSerializer is false, the first unresolved argument makes the
        // whole result null. When it is true, serializerOrThrow raises SerializationException
        // instead. An empty typeArguments list gives an empty list in both modes.
        @JvmStatic
        public fun typeArgumentSerializers(
            module: SerialModule,
            typeArguments: List<KType>,
            failOnMissingTypeArgumentSerializer: Boolean,
        ): ArrayList<KSerializer<*>>? {
            if (!failOnMissingTypeArgumentSerializer) {
                val result = ArrayList<KSerializer<*>>(CollectionHelpers.collectionSizeOrDefault(typeArguments, 10))
                for (type in typeArguments) {
                    val serializer = Resolvers.findSerializer(module, type, false)
                        ?: return null
                    result.add(serializer)
                }
                return result
            }

            val result = ArrayList<KSerializer<*>>(CollectionHelpers.collectionSizeOrDefault(typeArguments, 10))
            for (type in typeArguments) {
                result.add(serializerOrThrow(module, type))
            }
            return result
        }

        // Stores the text around the selection in EditorInfo for input methods. On API 30 and
        // above the work goes to Api30Impl. Below that, surroundingText must be non-null or the !!
        // throws NullPointerException. The text is then written to extras through
        // putSurroundingText, trimmed to at most 2048 chars, and cleared for invalid selections
        // and password types.
        @JvmStatic
        public fun setInitialSurroundingText(editorInfo: EditorInfo, surroundingText: CharSequence?) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                Api30Impl.setInitialSurroundingText(editorInfo, surroundingText)
            } else {
                val text = surroundingText!!
                if (sdkInt >= 30) {
                    Api30Impl.setInitialSurroundingText(editorInfo, text)
                } else {
                    // Orders the selection bounds so that selectionLower <= selectionUpper.
                    // Example: initialSelStart 10 and initialSelEnd 4 give 4 and 10.
                    var selectionUpper = editorInfo.initialSelStart
                    val initialSelEnd = editorInfo.initialSelEnd
                    val selectionLower = if (selectionUpper > initialSelEnd) initialSelEnd else selectionUpper
                    if (selectionUpper <= initialSelEnd) {
                        selectionUpper = initialSelEnd
                    }
                    val length = text.length
                    // A selection outside the text, including the -1 that EditorInfo holds when no
                    // selection is set, stores null text with zero offsets.
                    if (selectionLower >= 0 && selectionUpper <= length) {
                        val variation = editorInfo.inputType and 0xfff
                        // Password variations never expose their text.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Texts of up to 2048 chars are kept whole, with the selection offsets
                            // unchanged.
                            if (length <= 2048) {
                                putSurroundingText(editorInfo, text, selectionLower, selectionUpper)
                            } else {
                                // Longer text is cut to a 2048-char window. A selection longer
                                // than 1024 is dropped. Of the remaining budget, after is capped
                                // at budget minus min(selectionLower, 80% of budget), and before
                                // takes the rest. Example: length 5000, selection 3000..3010:
                                // budget 2038, after = min(1990, 2038 - 1630) = 408, before =
                                // min(3000, 1630) = 1630, giving window 1370..3418 with selection
                                // 1630..1640.
                                val selectionLength = selectionUpper - selectionLower
                                val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                                val textAfterLength = text.length - selectionUpper
                                val budget = 2048 - keptSelectionLength
                                var afterLength = Math.min(
                                    textAfterLength,
                                    budget - Math.min(selectionLower, (budget * 0.8).toInt())
                                )
                                var beforeLength = Math.min(selectionLower, budget - afterLength)
                                var beforeStart = selectionLower - beforeLength
                                // The window must not begin with the low half of a surrogate pair,
                                // so one char is dropped from the start. Likewise, a high
                                // surrogate at the end is dropped, so no pair is split.
                                if (Character.isLowSurrogate(text[beforeStart])) {
                                    beforeStart++
                                    beforeLength--
                                }
                                if (Character.isHighSurrogate(text[selectionUpper + afterLength - 1])) {
                                    afterLength--
                                }
                                val newSelectionEnd = beforeLength + keptSelectionLength
                                val totalLength = newSelectionEnd + afterLength
                                // When the selection was dropped, the before and after parts are
                                // joined and the selection collapses to the single offset
                                // beforeLength. Otherwise one contiguous slice of totalLength
                                // chars from beforeStart is stored.
                                putSurroundingText(
                                    editorInfo,
                                    if (keptSelectionLength != selectionLength) {
                                        TextUtils.concat(
                                            text.subSequence(beforeStart, beforeStart + beforeLength),
                                            text.subSequence(selectionUpper, afterLength + selectionUpper)
                                        )
                                    } else {
                                        text.subSequence(beforeStart, totalLength + beforeStart)
                                    },
                                    beforeLength,
                                    newSelectionEnd
                                )
                            }
                        } else {
                            putSurroundingText(editorInfo, null, 0, 0)
                        }
                    } else {
                        putSurroundingText(editorInfo, null, 0, 0)
                    }
                }
            }
        }

        // Records stylus handwriting support. On API 35 and above it goes through Api35Impl, and
        // on every level it is also put into the extras under the compat key, creating the Bundle
        // when absent.
        @JvmStatic
        public fun setStylusHandwriting(editorInfo: EditorInfo, supported: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                Api35Impl.setStylusHandwritingEnabled(editorInfo, supported)
            }

            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                supported
            )
        }

        // Writes surrounding text and selection offsets into EditorInfo.extras, creating the
        // Bundle if absent. The text is copied into a SpannableStringBuilder, so later edits to
        // the caller's text do not change what was stored. A null text stores null under the text
        // key.
        @JvmStatic
        public fun putSurroundingText(
            editorInfo: EditorInfo,
            surroundingText: CharSequence?,
            cursorOffset: Int,
            anchorOffset: Int,
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }

            editorInfo.extras
                .putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    if (surroundingText != null) SpannableStringBuilder(surroundingText) else null
                )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                cursorOffset
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                anchorOffset
            )
        }

        // Returns a read-only snapshot of list. Empty gives emptyList(), one element gives a
        // singletonList, and larger lists get an ArrayList copy behind an unmodifiable view, so
        // later changes to list do not show through.
        @JvmStatic
        public fun unmodifiableListCopy(list: List<*>): List<Any?> {
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        // Read-only snapshot of map with the same three size cases. For larger maps, the
        // LinkedHashMap copy keeps the source's iteration order.
        @JvmStatic
        public fun unmodifiableMapCopy(map: Map<*, *>): Map<Any?, Any?> {
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }

                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        // Maps a resolved dimension to its proto type. On API 31 and above only ExpandDimension is
        // kept and every other kind becomes WRAP. Below 31, each of the four kinds maps to its own
        // value, and any other kind throws IllegalStateException.
        @JvmStatic
        public fun toDimension(dimension: DimensionSpec): DimensionType = when {
            Build.VERSION.SDK_INT >= 31 ->
                if (dimension is ExpandDimension) DimensionType.EXPAND else DimensionType.WRAP

            else -> when (dimension) {
                is ExactDimension -> DimensionType.EXACT
                is WrapDimension -> DimensionType.WRAP
                is FillDimension -> DimensionType.FILL
                is ExpandDimension -> DimensionType.EXPAND
                else -> throw IllegalStateException(
                    "After resolution, no other type should be present"
                )
            }
        }

        // Maps a vertical alignment value to its proto: 0 to TOP, 1 to CENTER_VERTICALLY and 2 to
        // BOTTOM, compared through VerticalAlignmentValue.isSame. Any other value throws
        // IllegalStateException through error, with a readable description.
        @JvmStatic
        public fun toVerticalAlignment(value: Int): VerticalAlignmentProto {
            return when {
                VerticalAlignmentValue.isSame(value, 0) -> VerticalAlignmentProto.TOP
                VerticalAlignmentValue.isSame(value, 1) -> VerticalAlignmentProto.CENTER_VERTICALLY
                VerticalAlignmentValue.isSame(value, 2) -> VerticalAlignmentProto.BOTTOM
                else -> error("unknown vertical alignment ${VerticalAlignmentValue.describe(value)}")
            }
        }

        // Horizontal counterpart: 0 to START, 1 to CENTER_HORIZONTALLY and 2 to END. Any other
        // value throws IllegalStateException.
        @JvmStatic
        public fun toHorizontalAlignment(value: Int): HorizontalAlignmentProto {
            return when {
                HorizontalAlignmentValue.isSame(value, 0) -> HorizontalAlignmentProto.START
                HorizontalAlignmentValue.isSame(value, 1) -> HorizontalAlignmentProto.CENTER_HORIZONTALLY
                HorizontalAlignmentValue.isSame(value, 2) -> HorizontalAlignmentProto.END
                else -> error("unknown horizontal alignment ${HorizontalAlignmentValue.describe(value)}")
            }
        }

        // Names an overflow code for display: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5
        // MiddleEllipsis. Anything else, including 0, gives "Invalid".
        @JvmStatic
        public fun overflowName(overflow: Int): String = when {
            areIntsEqual(overflow, 1) -> "Clip"
            areIntsEqual(overflow, 2) -> "Ellipsis"
            areIntsEqual(overflow, 5) -> "MiddleEllipsis"
            areIntsEqual(overflow, 3) -> "Visible"
            areIntsEqual(overflow, 4) -> "StartEllipsis"
            else -> "Invalid"
        }

        // Emits the row that opens the full model list: a selectableRow with a title from string
        // resources, the ALL_MODELS icon and ROW_TRAILING content, with onClick passed through
        // unchanged.
        @JvmStatic
        public fun allModelsItem(changed: Int, modifier: Modifier?, onClick: Function0<Unit>, composer: Composer) {
            var modifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(325312169)
            // Argument slots are three bits wide and start at bit 1; here slot 0 is onClick. When
            // the caller left that slot unset, changedInstance decides: 4 means changed and 2
            // unchanged. The modifier's slot 1 is forced with 0x30, so it is never compared.
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            // The mask 0x13 picks bit 0 and the unchanged bit of slots 0 and 1. A result of 18
            // means neither slot changed and bit 0 is clear, so when the composer is also
            // skipping, the whole group is skipped.
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                modifier = EmptyModifier
                val title = ResourceUtils.stringResource(composerImpl, 2131820596)
                val icon = Icons.ALL_MODELS
                val trailing = ModelComposables.ROW_TRAILING
                // Shifting left by 3 moves each slot up one position to match selectableRow's
                // order, where onClick is slot 1 and modifier slot 2. Example: onClick unchanged
                // (2) becomes 16 under 0x70.
                val shifted = dirty shl 3
                selectableRow(
                    title, onClick, modifier, icon, null, trailing, true, false, composerImpl,
                    (shifted and 0x70) or 0xdb0000 or (shifted and 0x380), 16
                )
            }
            // A non-null scope gets an update block that reruns this function with the captured
            // onClick and modifier and the original changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposeLambdaWrapper(onClick, modifier, changed, 11)
            }
        }

        // Builds a channel from capacity, overflow policy and undelivered-element handler. Bits 1,
        // 2 and 4 of defaults reset those three parameters to 0, SUSPEND and null before the
        // capacity is examined.
        @JvmStatic
        public fun createChannel(
            capacity: Int,
            onBufferOverflow: OverflowPolicy?,
            onUndeliveredElement: UndeliveredHandler?,
            defaults: Int,
        ): BufferedChannel {
            var bufferCapacity = capacity
            var overflow = onBufferOverflow
            var onUndelivered = onUndeliveredElement
            if ((defaults and 1) != 0) {
                bufferCapacity = 0
            }
            if ((defaults and 2) != 0) {
                overflow = OverflowPolicy.SUSPEND
            }
            if ((defaults and 4) != 0) {
                onUndelivered = null
            }
            val channel: BufferedChannel
            // Capacity -2 falls through to a ChannelDefaults.CAPACITY buffer at the end, or to a
            // size-1 ConflatedChannel with the given policy when overflow is not SUSPEND.
            if (bufferCapacity != -2) {
                if (bufferCapacity != -1) {
                    // Int.MAX_VALUE ignores the policy and gives an unbounded BufferedChannel.
                    // Capacity 0 with a policy other than SUSPEND becomes a size-1
                    // ConflatedChannel. Any other positive capacity uses a buffer of that size,
                    // conflated when the policy is not SUSPEND.
                    channel = if (bufferCapacity != 0) {
                        if (bufferCapacity != Int.MAX_VALUE) {
                            if (overflow == OverflowPolicy.SUSPEND) {
                                BufferedChannel(onUndelivered, bufferCapacity)
                            } else {
                                ConflatedChannel(bufferCapacity, overflow, onUndelivered)
                            }
                        } else {
                            BufferedChannel(onUndelivered, Int.MAX_VALUE)
                        }
                    } else {
                        if (overflow == OverflowPolicy.SUSPEND) {
                            BufferedChannel(onUndelivered, 0)
                        } else {
                            ConflatedChannel(1, overflow, onUndelivered)
                        }
                    }
                } else {
                    // Capacity -1 is the conflated case. Only SUSPEND is accepted, and the result
                    // is a size-1 ConflatedChannel with DROP_OLDEST.
                    if (overflow != OverflowPolicy.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    channel = ConflatedChannel(1, OverflowPolicy.DROP_OLDEST, onUndelivered)
                }
            } else if (overflow == OverflowPolicy.SUSPEND) {
                channel = BufferedChannel(onUndelivered, ChannelDefaults.CAPACITY)
            } else {
                channel = ConflatedChannel(1, overflow, onUndelivered)
            }
            return channel
        }

        // Emits one model row. It resolves the icon from modelMode, drops a blank subtitle, builds
        // trailing content from showTrailing and selected, and combines available, onClick and
        // onUpsellClick into one remembered ToggleLambda. Nine slots are folded into dirtyAll, and
        // the modifier's slot 6 is forced with 0x180000.
        @JvmStatic
        public fun modelListItem(
            title: String,
            subtitle: String?,
            modelMode: ModelMode,
            selected: Boolean,
            available: Boolean,
            onClick: Function0<Unit>,
            modifier: Modifier?,
            onUpsellClick: Function0<Unit>?,
            showTrailing: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-117449776)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            // Slots follow parameter order: subtitle 1, modelMode 2 (compared by ordinal),
            // selected 3, available 4, onClick 5. Each writes 4 when the composer reports a change
            // and 2 otherwise, shifted into its slot. Example: a changed subtitle gives 4 shl 3 =
            // 32.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(modelMode.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(available)) 16384 else 8192)
            }
            var dirtyAll = (if ((changed and 0x30000) == 0) {
                dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onUpsellClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(showTrailing)) 67108864 else 33554432)
            }
            // 0x2492493 selects bit 0 and the unchanged bit of all nine slots. Equality with
            // 38347922, which is that mask minus 1, means no slot reported a change, so the body
            // can be skipped.
            val resolvedModifier: Modifier?
            if ((0x2492493 and dirtyAll) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier
                val empty = ComposerDefaults.EMPTY
                composerImpl.startReplaceGroup(-1746271574)
                // The handler is rebuilt when available (slot 4), onClick (slot 5) or
                // onUpsellClick (slot 7) holds 4, meaning changed, or when nothing is remembered
                // yet. Example: a changed onClick puts 131072 under 0x70000.
                val invalid = (if ((0xe000 and dirtyAll) == 16384) 1 else 0) or
                        (if ((0x70000 and dirtyAll) == 131072) 1 else 0) or
                        (if ((dirtyAll and 0x1c00000) != 8388608) 0 else 1)
                // rememberedValue gives ComposerDefaults.EMPTY on first composition. The new
                // lambda is stored, so later recompositions reuse the same instance, and
                // selectableRow sees an unchanged onClick.
                var clickHandler = composerImpl.rememberedValue()
                if (invalid != 0 || clickHandler === empty) {
                    clickHandler = ToggleLambda(available, onClick, onUpsellClick, 1)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                val onItemClick = clickHandler as Function0<Unit>
                composerImpl.endGroup(false)
                // The bits are rearranged into selectableRow's slot order. Title stays in slot 0.
                // Available moves from slot 4 to 6 (shl 6) and selected from 3 to 7 (shl 12). The
                // forced modifier bits of slot 6 land in slot 2 (shr 12), and 0x30000 fills the
                // trailing slot 5.
                selectableRow(
                    title,
                    onItemClick,
                    emptyModifier,
                    Resolvers.iconFor(modelMode),
                    if (subtitle != null && !StringExtensions.isBlank(subtitle)) subtitle else null,
                    ComposableLambdas.rememberLambda(-2018656778, ModelTrailingContent(showTrailing, selected), composerImpl),
                    available,
                    selected,
                    composerImpl,
                    (dirtyAll and 0xe) or 0x30000 or ((dirtyAll shr 12) and 0x380) or
                            ((dirtyAll shl 6) and 0x380000) or ((dirtyAll shl 12) and 0x1c00000),
                    0
                )
                resolvedModifier = emptyModifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModelItemRestart(
                    title, subtitle, modelMode, selected, available, onClick, resolvedModifier,
                    onUpsellClick, showTrailing, changed
                )
            }
        }

        // Emits a padded menu item with the ACTION label and trailing content that calls onClick.
        // Slot 0, the modifier, is forced with 6, so only onClick in slot 1 is compared and
        // forwarded through 0x70.
        @JvmStatic
        public fun leadingIconButton(changed: Int, modifier: Modifier?, onClick: Function0<Unit>, composer: Composer) {
            var modifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-251677298)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                modifier = EmptyModifier
                val padded = Paddings.all(modifier, 8f)
                MenuComponents.menuItem(
                    ModelComposables.ACTION_LABEL, onClick, padded, null, ModelComposables.ACTION_TRAILING,
                    false, null, null, null, composerImpl, (dirty and 0x70) or 0x6006, 488
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposeLambdaWrapper(modifier, onClick, changed, 13)
            }
        }

        // Centers either the detailed empty state or the icon alone inside a box built from
        // modifier. Bit 2 of defaults means showDetails was omitted: its slot is marked with 0x30,
        // and the value becomes false once the body runs.
        @JvmStatic
        public fun emptyStateBox(modifier: Modifier, showDetails: Boolean, composer: Composer, changed: Int, defaults: Int) {
            var showDetails = showDetails
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(909177119)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val detailsDefault = defaults and 2
            if (detailsDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showDetails)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (detailsDefault != 0) {
                    showDetails = false
                }
                // Node emission follows a fixed order. startReusableNode comes first, then the
                // node is created when inserting or reused otherwise. Measure policy, locals,
                // compound key hash, initializer and modifier are applied through Updater, then
                // the children are emitted, and endGroup(true) closes the node. Changing this
                // order would unbalance the composer's groups.
                val policy = BoxPolicies.boxPolicy(Alignments.CENTER, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
                val factory = UiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(policy, UiNodeSetters.SET_MEASURE_POLICY, composerImpl)
                Updater.set(locals, UiNodeSetters.SET_LOCALS, composerImpl)
                Updater.setKeyHash(composerImpl, keyHash, UiNodeSetters.SET_KEY_HASH)
                Updater.initialize(composerImpl, UiNodeSetters.SET_INITIALIZER)
                Updater.set(materialized, UiNodeSetters.SET_MODIFIER, composerImpl)
                // The two branches use different replace-group keys, so switching showDetails
                // replaces one child subtree with the other instead of reusing it.
                if (showDetails) {
                    composerImpl.startReplaceGroup(1726906776)
                    emptyStateContent(composerImpl, 0)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(1726961119)
                    emptyStateIcon(composerImpl, 0)
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchRestart(modifier, showDetails, changed, defaults)
            }
        }

        // Lays out search content across the full width of modifier and animates it through
        // state.contentState. The inner content is remembered from state, active, enabled and
        // content.
        @JvmStatic
        public fun searchContainer(
            state: SearchState,
            content: ComposableLambda,
            modifier: Modifier,
            active: Boolean,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1698237485)
            // For state, the 8 bit of slot 0 in changed chooses between changed, which compares by
            // equality, and changedInstance, which compares by identity.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(active)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) {
                dirty or (if (composerImpl.changedBoolean(enabled)) 16384 else 8192)
            } else {
                dirty
            }
            // 0x2493 covers bit 0 and the unchanged bit of the five argument slots, and 9362 is
            // that mask minus 1.
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val filled = Sizes.fillWidth(modifier, 1.0f)
                val policy = BoxPolicies.boxPolicy(Alignments.TOP_START, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(filled, composerImpl)
                val factory = UiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(policy, UiNodeSetters.SET_MEASURE_POLICY, composerImpl)
                Updater.set(locals, UiNodeSetters.SET_LOCALS, composerImpl)
                Updater.setKeyHash(composerImpl, keyHash, UiNodeSetters.SET_KEY_HASH)
                Updater.initialize(composerImpl, UiNodeSetters.SET_INITIALIZER)
                Updater.set(materialized, UiNodeSetters.SET_MODIFIER, composerImpl)
                val contentModifier = Sizes.fillWidth(EmptyModifier, 1.0f)
                val innerContent = ComposableLambdas.rememberLambda(
                    23885409, SearchContent(state, active, enabled, content), composerImpl
                )
                CoreUtils.animatedContent(state.contentState, contentModifier, innerContent, composerImpl, 432, 0)
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestart(state, content, modifier, active, enabled, changed)
            }
        }

        // Shows edit content while either editing or editingImage is true, with slide-and-fade
        // enter and exit transitions. The modifier's slot is forced with 0x6000. The two remember
        // blocks share a group key but sit at successive positions, so each keeps its own
        // OffsetLambda.
        @JvmStatic
        public fun editOverlay(
            editing: Boolean,
            editingImage: Boolean,
            onEditDismissed: Function0<Unit>,
            onEditImageDismissed: Function0<Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1836337327)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedBoolean(editing)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(editingImage)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onEditDismissed)) 256 else 128)
            }
            val dirtyAll = (if ((changed and 0xc00) == 0) {
                dirty or (if (composerImpl.changedInstance(onEditImageDismissed)) 2048 else 1024)
            } else {
                dirty
            }) or 0x6000
            val resolvedModifier: Modifier?
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier
                val visible = editing || editingImage
                composerImpl.startReplaceGroup(1849434622)
                var enterOffset = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (enterOffset === empty) {
                    enterOffset = OffsetLambda(4)
                    composerImpl.updateRememberedValue(enterOffset)
                }
                val enterOffsetFunction = enterOffset as Function1<Any?, Any?>
                composerImpl.endGroup(false)
                // Enter combines a slide through the remembered offset with a fade-in. Exit is
                // built the same way below, and both go to O1.d together with visible.
                val enter = Transitions.slideIn(enterOffsetFunction).plus(Transitions.fadeIn(null, 0.0f, 3))
                composerImpl.startReplaceGroup(1849434622)
                var exitOffset = composerImpl.rememberedValue()
                if (exitOffset === empty) {
                    exitOffset = OffsetLambda(4)
                    composerImpl.updateRememberedValue(exitOffset)
                }
                val exitOffsetFunction = exitOffset as Function1<Any?, Any?>
                composerImpl.endGroup(false)
                O1.d(
                    visible,
                    emptyModifier,
                    enter,
                    Transitions.slideOut(exitOffsetFunction, 1).plus(Transitions.fadeOut(null, 3)),
                    null,
                    ComposableLambdas.rememberLambda(
                        -970691881, EditContentLambda(editingImage, onEditImageDismissed, onEditDismissed), composerImpl
                    ),
                    composerImpl,
                    ((dirtyAll shr 9) and 0x70) or 0x30d80,
                    16
                )
                resolvedModifier = emptyModifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestart(
                    editing, editingImage, onEditDismissed, onEditImageDismissed, resolvedModifier, changed
                )
            }
        }

        // Lays the entries of entryList out in a column. Model entries become modelListItem rows
        // with remembered click and upsell handlers. The divider entry passes the theme divider
        // color at 20% alpha to t0_2.e, and the all-models and upsell markers get their own items.
        // Any other entry throws the exception built by ComposeOutlines.missingBranch.
        @JvmStatic
        public fun modelList(
            entryList: EntryList,
            onModelClicked: Function1<Any?, Unit>,
            onPremiumUpsellClick: Function1<Any?, Unit>,
            onAllModelsClicked: Function0<Unit>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(13440945)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(entryList) else composerImpl.changedInstance(entryList)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onModelClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPremiumUpsellClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAllModelsClicked)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) {
                dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            } else {
                dirty
            }
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val policy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.COLUMN_START, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
                val factory = UiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(policy, UiNodeSetters.SET_MEASURE_POLICY, composerImpl)
                Updater.set(locals, UiNodeSetters.SET_LOCALS, composerImpl)
                Updater.setKeyHash(composerImpl, keyHash, UiNodeSetters.SET_KEY_HASH)
                Updater.initialize(composerImpl, UiNodeSetters.SET_INITIALIZER)
                Updater.set(materialized, UiNodeSetters.SET_MODIFIER, composerImpl)
                composerImpl.startReplaceGroup(-1370697906)
                val entries = entryList.entries
                for (entry in entries as List<ModelListEntry>) {
                    if (entry is ModelEntry) {
                        composerImpl.startReplaceGroup(1813598251)
                        val title = entry.title
                        // The count covers every ModelEntry in the list, so it is the same for
                        // each row. It is recomputed for each model entry and passed to
                        // modelListItem as showTrailing.
                        val modelEntries = ArrayList<Any?>()
                        for (item in entries) {
                            if (item is ModelEntry) {
                                modelEntries.add(item)
                            }
                        }
                        val hasMultipleModels = modelEntries.size > 1
                        composerImpl.startReplaceGroup(-1633490746)
                        // The click handler is rebuilt when onModelClicked reports a change (32 in
                        // slot 1) or when the entry instance differs from the remembered one.
                        val clickInvalid = ((dirtyAll and 0x70) == 32) or composerImpl.changedInstance(entry)
                        var clickHandler = composerImpl.rememberedValue()
                        val empty = ComposerDefaults.EMPTY
                        if (clickInvalid || clickHandler === empty) {
                            clickHandler = ModelClickLambda(onModelClicked, entry, 0)
                            composerImpl.updateRememberedValue(clickHandler)
                        }
                        val onClick = clickHandler as Function0<Unit>
                        composerImpl.endGroup(false)
                        composerImpl.startReplaceGroup(-1633490746)
                        // Same rule for the upsell handler, driven by onPremiumUpsellClick in slot
                        // 2, whose changed value is 256.
                        val upsellInvalid = ((dirtyAll and 0x380) == 256) or composerImpl.changedInstance(entry)
                        var upsellHandler = composerImpl.rememberedValue()
                        if (upsellInvalid || upsellHandler === empty) {
                            upsellHandler = ModelClickLambda(onPremiumUpsellClick, entry, 1)
                            composerImpl.updateRememberedValue(upsellHandler)
                        }
                        val onUpsellClick = upsellHandler as Function0<Unit>
                        composerImpl.endGroup(false)
                        modelListItem(
                            title, entry.subtitle, entry.mode, entry.selected, entry.available, onClick, null,
                            onUpsellClick, hasMultipleModels, composerImpl, 0
                        )
                        composerImpl.endGroup(false)
                    } else if (entry == DividerEntry) {
                        composerImpl.startReplaceGroup(1859637946)
                        // Colors come from LOCAL_COLORS when provided. Otherwise the provided
                        // theme factory builds them from the appearance config, falling back to
                        // AppearanceDefaults.current when no config is provided.
                        var colors = composerImpl.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors?
                        if (colors == null) {
                            val factoryLocal = composerImpl.consume(ThemeLocals.LOCAL_FACTORY) as ThemeFactory
                            var config = composerImpl.consume(AppearanceLocals.LOCAL_CONFIG) as AppearanceConfig?
                            if (config == null) {
                                config = AppearanceDefaults.current(composerImpl)
                            }
                            colors = factoryLocal.create(config, composerImpl)
                        }
                        t0_2.e(0.0f, 0, 3, ColorValue.withAlpha(colors.divider, 0.2f), null, composerImpl)
                        composerImpl.endGroup(false)
                    } else if (entry == AllModelsEntry) {
                        composerImpl.startReplaceGroup(1859643505)
                        // onAllModelsClicked's slot 3 bits are shifted down by 9 into slot 0,
                        // where allModelsItem keeps its onClick.
                        allModelsItem((dirtyAll shr 9) and 0xe, null, onAllModelsClicked, composerImpl)
                        composerImpl.endGroup(false)
                    } else {
                        if (entry != UpsellEntry) {
                            throw ComposeOutlines.missingBranch(1859616803, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(1859646921)
                        // onPremiumUpsellClick's slot 2 bits shift down by 6 into
                        // premiumUpsellItem's slot 0.
                        premiumUpsellItem((dirtyAll shr 6) and 0xe, null, onPremiumUpsellClick, composerImpl)
                        composerImpl.endGroup(false)
                    }
                }
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ActionLambda(
                    entryList, onModelClicked, onPremiumUpsellClick, onAllModelsClicked, modifier, changed, 14
                )
            }
        }

        // Wraps modelList for a picker state, passing state.entryList and an empty modifier. The
        // modifier's slot here is forced with 0x6000.
        @JvmStatic
        public fun modelPicker(
            state: ModelPickerState,
            onModelClicked: Function1<Any?, Unit>,
            onPremiumUpsellClick: Function1<Any?, Unit>,
            onAllModelsClicked: Function0<Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1494854448)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onModelClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPremiumUpsellClick)) 256 else 128)
            }
            val dirtyAll = (if ((changed and 0xc00) == 0) {
                dirty or (if (composerImpl.changedInstance(onAllModelsClicked)) 2048 else 1024)
            } else {
                dirty
            }) or 0x6000
            val resolvedModifier: Modifier?
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier
                // Masking with 0xfff0 drops slot 0, because modelList compares entryList rather
                // than state. It keeps slots 1 to 3 for the three callbacks and slot 4 for the
                // forced modifier bits.
                modelList(
                    state.entryList, onModelClicked, onPremiumUpsellClick, onAllModelsClicked, emptyModifier,
                    composerImpl, dirtyAll and 0xfff0
                )
                resolvedModifier = emptyModifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ActionLambda(
                    state, onModelClicked, onPremiumUpsellClick, onAllModelsClicked, resolvedModifier, changed, 13
                )
            }
        }

        // Shows the model selector: a full-size padded box containing a 10-unit anchor box. Inside
        // the anchor is a dropdown menu that opens while state.isExpanded() is true. Its modifier
        // is a clickable region, clipped and outlined and capped at 288 wide. Toggle clicks and
        // dismissals reach onEvent through remembered EventLambda instances.
        @JvmStatic
        public fun modelSelector(
            state: ModelSelectorState,
            offset: OffsetSpec?,
            modifier: Modifier,
            onEvent: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1599638290)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(offset)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onEvent)) 2048 else 1024)
            }
            // 0x493 covers bit 0 and the unchanged bit of the four slots, and 1170 is that mask
            // minus 1.
            if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val maxMenuWidth = 288f
                val anchorAlignment = Alignments.ANCHOR
                val outerModifier = Paddings.insets(Paddings.sides(Sizes.fillSize(modifier, 1.0f), 4f, 0.0f, 0.0f, 0.0f, 14))
                val startAlignment = Alignments.TOP_START
                val policy = BoxPolicies.boxPolicy(startAlignment, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(outerModifier, composerImpl)
                val factory = UiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
                Updater.set(policy, setMeasurePolicy, composerImpl)
                val setLocals = UiNodeSetters.SET_LOCALS
                Updater.set(locals, setLocals, composerImpl)
                val boxedKeyHash: Int = keyHash
                val setKeyHash = UiNodeSetters.SET_KEY_HASH
                Updater.setKeyHash(composerImpl, boxedKeyHash, setKeyHash)
                val initializer = UiNodeSetters.SET_INITIALIZER
                Updater.initialize(composerImpl, initializer)
                val setModifier = UiNodeSetters.SET_MODIFIER
                Updater.set(materialized, setModifier, composerImpl)
                val boxScope = BoxScopeImpl
                val emptyModifier = EmptyModifier
                val anchorModifier = boxScope.align(Sizes.square(emptyModifier, 10f), anchorAlignment)
                val anchorPolicy = BoxPolicies.boxPolicy(startAlignment, false)
                val anchorKeyHash = composerImpl.compoundKeyHash.hashCode()
                val anchorLocals = composerImpl.currentLocals()
                val anchorMaterialized = ModifierMaterializer.materialize(anchorModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(anchorPolicy, setMeasurePolicy, composerImpl)
                Updater.set(anchorLocals, setLocals, composerImpl)
                Updater.setKeyHash(composerImpl, anchorKeyHash, setKeyHash)
                Updater.initialize(composerImpl, initializer)
                Updater.set(anchorMaterialized, setModifier, composerImpl)
                val expanded = state.isExpanded()
                val menuShape = ThemeShapes.medium(composerImpl)
                val containerColor = ColorValue.TRANSPARENT
                val popupSettings = PopupSettings(false, 14)
                val zeroElevation = 0f
                composerImpl.startReplaceGroup(1849434622)
                val rememberedSource = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // A remembered InteractionSource is reused when present; otherwise one comes from
                // ComposeOutlines.newInteractionSource.
                val interactionSource = (if (rememberedSource === empty) {
                    ComposeOutlines.newInteractionSource(composerImpl)
                } else {
                    rememberedSource
                }) as InteractionSource
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(5004770)
                // The value 2048 in slot 3 means onEvent changed, so both the toggle and dismiss
                // handlers are rebuilt. Otherwise the remembered ones are reused.
                val eventBits = dirty and 0x1c00
                val toggleInvalid = if (eventBits == 2048) 1 else 0
                var toggleHandler = composerImpl.rememberedValue()
                if (toggleInvalid != 0 || toggleHandler === empty) {
                    toggleHandler = EventLambda(onEvent, 4)
                    composerImpl.updateRememberedValue(toggleHandler)
                }
                val onToggle = toggleHandler as Function0<Unit>
                composerImpl.endGroup(false)
                val clickableModifier = Clips.clip(
                    boxScope.align(
                        Clickables.clickable(emptyModifier, interactionSource, null, false, null, null, onToggle, 28),
                        anchorAlignment
                    ),
                    ThemeShapes.medium(composerImpl)
                )
                val borderWidth = 1f
                var colors = composerImpl.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors?
                if (colors == null) {
                    val themeFactory = composerImpl.consume(ThemeLocals.LOCAL_FACTORY) as ThemeFactory
                    val config = composerImpl.consume(AppearanceLocals.LOCAL_CONFIG) as AppearanceConfig?
                    colors = themeFactory.create(config ?: AppearanceDefaults.current(composerImpl), composerImpl)
                }
                // The chain runs in a fixed order: the clickable is aligned, clipped to the medium
                // shape and outlined with the theme outline color, then offset through O1.r0 with
                // offset, and finally capped at maxMenuWidth.
                val menuModifier = Sizes.widthAtMost(
                    O1.r0(
                        Borders.outlinedBorder(clickableModifier, borderWidth, colors.outline, ThemeShapes.medium(composerImpl)),
                        offset,
                        composerImpl
                    ),
                    maxMenuWidth
                )
                composerImpl.startReplaceGroup(5004770)
                val dismissInvalid = if (eventBits == 2048) 1 else 0
                var dismissHandler = composerImpl.rememberedValue()
                if (dismissInvalid != 0 || dismissHandler === empty) {
                    dismissHandler = EventLambda(onEvent, 5)
                    composerImpl.updateRememberedValue(dismissHandler)
                }
                val onDismiss = dismissHandler as Function0<Unit>
                composerImpl.endGroup(false)
                MenuComponents.dropdownMenu(
                    expanded, onDismiss, menuModifier, 0L, null, popupSettings, menuShape, containerColor,
                    zeroElevation, zeroElevation, null,
                    ComposableLambdas.rememberLambda(1554060317, DropdownContent(4, state, onEvent), composerImpl),
                    composerImpl, 918749184, 48, 1048
                )
                // The first endGroup(true) closes the anchor node and the second closes the outer
                // box, matching the two startReusableNode calls.
                composerImpl.endGroup(true)
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectorRestart(state, offset, modifier, onEvent, changed, 2)
            }
        }

        @JvmStatic
        public fun placeholderIconButton(changed: Int, modifier: Modifier?, onClick: Function0<Unit>?, composer: Composer) {
            var modifier = modifier
            var onClick = onClick
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1089379906)
            val dirty = changed or 0x36
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                modifier = EmptyModifier
                composerImpl.startReplaceGroup(1849434622)
                var handler = composerImpl.rememberedValue()
                if (handler === ComposerDefaults.EMPTY) {
                    handler = NoOpLambda(14)
                    composerImpl.updateRememberedValue(handler)
                }
                onClick = handler as Function0<Unit>
                composerImpl.endGroup(false)
                val padded = Paddings.all(modifier, 8f)
                MenuComponents.menuItem(
                    ModelComposables.PLACEHOLDER_LABEL, onClick, padded, null, ModelComposables.PLACEHOLDER_TRAILING,
                    false, null, null, null, composerImpl, (dirty and 0x70) or 0x6006, 488
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComposeLambdaWrapper(modifier, onClick, changed, 12)
            }
        }

        // Emits a clickable menu item whose content shows icon, title, optional subtitle and the
        // selected state. The row gets symmetric padding of 8 and 4, a clip to the small shape and
        // SelectionEffects.selectionModifier(available). Selected rows also get a border in the
        // accent color at 25% alpha.
        @JvmStatic
        public fun selectableRow(
            title: String,
            onClick: Function0<Unit>,
            modifier: Modifier,
            icon: IconSpec,
            subtitle: String?,
            trailing: Function2<*, *, *>?,
            available: Boolean,
            selected: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1171653410)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // For icon, the 0x1000 bit of changed, which is the 8 value of slot 3, selects
                // identity comparison.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)) 2048 else 1024)
            }
            // Bit 0x10 of defaults marks subtitle as omitted. Its slot is forced, and the value is
            // replaced by null when the body runs.
            val subtitleDefault = defaults and 0x10
            var subtitleText: String?
            if (subtitleDefault != 0) {
                dirty = dirty or 0x6000
                subtitleText = subtitle
            } else if ((changed and 0x6000) == 0) {
                subtitleText = subtitle
                dirty = dirty or (if (composerImpl.changed(subtitle)) 16384 else 8192)
            } else {
                subtitleText = subtitle
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(trailing)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(available)) 1048576 else 524288)
            }
            val dirtyAll = if ((0xc00000 and changed) == 0) {
                dirty or (if (composerImpl.changedBoolean(selected)) 8388608 else 4194304)
            } else {
                dirty
            }
            // 0x492493 checks bit 0 and the unchanged bits of the eight argument slots, and
            // 4793490 is that mask minus 1.
            if ((0x492493 and dirtyAll) == 4793490 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (subtitleDefault != 0) {
                    subtitleText = null
                }
                val rowModifier: Modifier
                if (selected) {
                    composerImpl.startReplaceGroup(474124500)
                    val clipped = Clips.clip(Paddings.symmetric(8f, 4f, modifier), ThemeShapes.small(composerImpl))
                    var colors = composerImpl.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors?
                    if (colors == null) {
                        val themeFactory = composerImpl.consume(ThemeLocals.LOCAL_FACTORY) as ThemeFactory
                        val config = composerImpl.consume(AppearanceLocals.LOCAL_CONFIG) as AppearanceConfig?
                        colors = themeFactory.create(config ?: AppearanceDefaults.current(composerImpl), composerImpl)
                    }
                    rowModifier = Clips.combine(
                        Borders.border(clipped, ColorValue.withAlpha(colors.accent, 0.25f), ThemeShapes.small(composerImpl)),
                        SelectionEffects.selectionModifier(available)
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(474428548)
                    rowModifier = Clips.combine(
                        Clips.clip(Paddings.symmetric(8f, 4f, modifier), ThemeShapes.small(composerImpl)),
                        SelectionEffects.selectionModifier(available)
                    )
                    composerImpl.endGroup(false)
                }
                // onClick stays in slot 1, while trailing moves from slot 5 down to slot 4 through
                // shr 3 and the 0xe000 mask.
                MenuComponents.menuItem(
                    ComposableLambdas.rememberLambda(-1111856978, RowContent(1, icon, title, subtitleText, selected), composerImpl),
                    onClick, rowModifier, null, trailing, false, null, null, null, composerImpl,
                    (dirtyAll and 0x70) or 6 or ((dirtyAll shr 3) and 0xe000), 488
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectableRowRestart(
                    title, onClick, modifier, icon, subtitleText, trailing, available, selected, changed, defaults
                )
            }
        }

        // Draws the EMPTY_LIST asset at 0.3 fill width, tinted with a gradient from the icon tint
        // at 70% alpha to full tint, through n2_2.S. With no parameters, it skips only when
        // changed is 0 and the composer is skipping.
        @JvmStatic
        public fun emptyStateIcon(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2088493665)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val icon = IconAssets.EMPTY_LIST
                val tint = O1.c0(composerImpl).iconTint
                val sized = Sizes.fillWidth(EmptyModifier, 0.3f)
                val fadedTint = ColorValue.withAlpha(O1.c0(composerImpl).iconTint, 0.7f)
                val fullTint = O1.c0(composerImpl).iconTint
                val gradientColors = arrayOf(ColorValue(fadedTint), ColorValue(fullTint))
                n2_2.S(
                    icon, null,
                    IconAssets.tinted(sized, Brushes.verticalGradient(CoreUtils.colorList(gradientColors), 0.0f, 0.0f, 14)),
                    tint, false, composerImpl, 48, 16
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(changed, 5)
            }
        }

        // Emits the premium upsell menu item. The label content is remembered around
        // onPremiumUpsellClick. The click handler wrapping that callback is rebuilt only when the
        // callback reports a change (4 in slot 0) or nothing is remembered yet. The modifier's
        // slot 1 is forced with 0x30.
        @JvmStatic
        public fun premiumUpsellItem(changed: Int, modifier: Modifier?, onPremiumUpsellClick: Function1<Any?, Unit>, composer: Composer) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-645371580)
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onPremiumUpsellClick)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            val resolvedModifier: Modifier?
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = EmptyModifier
                val label = ComposableLambdas.rememberLambda(2035497236, UpsellContent(onPremiumUpsellClick, 4), composerImpl)
                composerImpl.startReplaceGroup(5004770)
                val invalid = if ((dirty and 0xe) == 4) 1 else 0
                var handler = composerImpl.rememberedValue()
                if (invalid != 0 || handler === ComposerDefaults.EMPTY) {
                    handler = CallbackLambda(onPremiumUpsellClick, 15)
                    composerImpl.updateRememberedValue(handler)
                }
                val onClick = handler as Function0<Unit>
                composerImpl.endGroup(false)
                MenuComponents.menuItem(
                    label, onClick, resolvedModifier, null, null, false, null, null, null, composerImpl,
                    ((dirty shl 3) and 0x380) or 6, 504
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = UpsellRestart(onPremiumUpsellClick, resolvedModifier, changed)
            }
        }

        // Builds the detailed empty state: a centered column with items spaced 16 apart, padded
        // through Paddings.horizontalVertical with 32 and 0. It holds the gradient-tinted
        // EMPTY_STATE image, a headline title, and body text aligned by TextAlignValue(3); both
        // strings come from string resources.
        @JvmStatic
        public fun emptyStateContent(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1229007321)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val centered = Alignments.COLUMN_CENTER
                val spacing = Arrangements.spacedBy(16f)
                val emptyModifier = EmptyModifier
                val padded = Paddings.horizontalVertical(emptyModifier, 32f, 0.0f, 2)
                val policy = ColumnPolicies.columnPolicy(spacing, centered, composerImpl, 54)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(padded, composerImpl)
                val factory = UiNodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(policy, UiNodeSetters.SET_MEASURE_POLICY, composerImpl)
                Updater.set(locals, UiNodeSetters.SET_LOCALS, composerImpl)
                Updater.setKeyHash(composerImpl, keyHash, UiNodeSetters.SET_KEY_HASH)
                Updater.initialize(composerImpl, UiNodeSetters.SET_INITIALIZER)
                Updater.set(materialized, UiNodeSetters.SET_MODIFIER, composerImpl)
                val icon = IconAssets.EMPTY_STATE
                val tint = O1.c0(composerImpl).iconTint
                val sized = Sizes.fillWidth(emptyModifier, 0.3f)
                val fadedTint = ColorValue.withAlpha(O1.c0(composerImpl).iconTint, 0.7f)
                val fullTint = O1.c0(composerImpl).iconTint
                val gradientColors = arrayOf(ColorValue(fadedTint), ColorValue(fullTint))
                n2_2.S(
                    icon, null,
                    IconAssets.tinted(sized, Brushes.verticalGradient(CoreUtils.colorList(gradientColors), 0.0f, 0.0f, 14)),
                    tint, false, composerImpl, 48, 16
                )
                val title = ResourceUtils.stringResource(composerImpl, 2131821085)
                val titleStyle = O1.o0(composerImpl).headline
                TextComponents.text(
                    title, null, O1.c0(composerImpl).primaryText, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 131066
                )
                val body = ResourceUtils.stringResource(composerImpl, 2131821084)
                val bodyStyle = O1.o0(composerImpl).body
                TextComponents.text(
                    body, null, O1.c0(composerImpl).secondaryText, null, 0L, null, null, null, 0L, null,
                    TextAlignValue(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 130042
                )
                composerImpl.endGroup(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = io.intercom.android.sdk.views.compose.l(changed, 2)
            }
        }

        // Renders the pane matching paneType through PaneLayout. The controller's current entry is
        // used only when its key equals paneType.key. Draft text lives in remembered state, which
        // is overwritten whenever the matching entry has draft text. Two PaneAction handlers and
        // one close handler are remembered against controller, paneType and onClose.
        @JvmStatic
        public fun controlledPane(
            paneType: PaneType,
            controller: PaneController,
            modifier: Modifier?,
            lineLimit: Int,
            onClose: Function0<Unit>,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var lineLimit = lineLimit
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1399223552)
            val typeDirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInt(paneType.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            var dirty = (if ((changed and 0x30) == 0) {
                typeDirty or (if (composerImpl.changedInstance(controller)) 32 else 16)
            } else {
                typeDirty
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                // Bit 8 of defaults marks lineLimit as omitted. Its slot is then recorded as
                // unchanged without a comparison, and the body sets lineLimit to 1.
                val lineBits = if ((defaults and 8) == 0 && composerImpl.changedInt(lineLimit)) 2048 else 1024
                dirty = dirty or lineBits
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClose)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 checks bit 0 and the unchanged bits of the six slots, and 74898 is that mask
            // minus 1.
            val resolvedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // Defaults are resolved between startDefaults and endDefaults. When bit 0 of
                // changed is set and the composer reports valid defaults, the group is skipped and
                // the passed values stand. In either case an omitted lineLimit has its slot bits
                // cleared.
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    resolvedModifier = modifier
                } else {
                    val emptyModifier = EmptyModifier
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                        lineLimit = 1
                    }
                    resolvedModifier = emptyModifier
                }
                composerImpl.endDefaults()
                val entryState = controller.currentEntry
                var entry: PaneEntry? = null
                // The collected entry is kept only when its key matches this pane's type. An entry
                // for another pane behaves like no entry, so hasEntry is false.
                val value = Updater.collectState(entryState, null, composerImpl, 0, 1).getValue() as PaneEntry?
                if (value != null) {
                    val key = paneType.key
                    if (value.key == key) {
                        entry = value
                    }
                }
                composerImpl.startReplaceGroup(1849434622)
                var rememberedDraft = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (rememberedDraft === empty) {
                    rememberedDraft = Updater.stateOf("")
                    composerImpl.updateRememberedValue(rememberedDraft)
                }
                val draftState = rememberedDraft as MutableValue
                composerImpl.endGroup(false)
                // Draft text is copied into the remembered state only when present. A missing
                // draft leaves the previously shown text in place.
                if (entry != null) {
                    val draft = entry.draft
                    if (draft != null) {
                        val text = draft.text()
                        if (text != null) {
                            draftState.setValue(text)
                        }
                    }
                }
                val hasEntry = entry != null
                val draftText = draftState.getValue() as String
                composerImpl.startReplaceGroup(-1633490746)
                val controllerChanged = composerImpl.changedInstance(controller)
                val typeBits = dirty and 0xe
                // typeBits equal to 4 means paneType changed. That, or a changed controller
                // instance, rebuilds both PaneAction handlers, which differ only in their last
                // argument.
                val firstInvalid = controllerChanged or (typeBits == 4)
                var firstAction = composerImpl.rememberedValue()
                if (firstInvalid || firstAction === empty) {
                    firstAction = PaneAction(controller, paneType, 0)
                    composerImpl.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as Function0<Unit>
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(-1633490746)
                val secondInvalid = composerImpl.changedInstance(controller) or (typeBits == 4)
                var secondAction = composerImpl.rememberedValue()
                if (secondInvalid || secondAction === empty) {
                    secondAction = PaneAction(controller, paneType, 1)
                    composerImpl.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as Function0<Unit>
                composerImpl.endGroup(false)
                composerImpl.startReplaceGroup(-1746271574)
                // The close handler additionally depends on onClose, whose changed value is 16384
                // in slot 4.
                val closeInvalid = (typeBits == 4) or composerImpl.changedInstance(controller) or ((dirty and 0xe000) == 16384)
                var closeAction = composerImpl.rememberedValue()
                if (closeInvalid || closeAction === empty) {
                    closeAction = ControllerAction(controller, paneType, onClose, 7)
                    composerImpl.updateRememberedValue(closeAction)
                }
                val onCloseAction = closeAction as Function0<Unit>
                composerImpl.endGroup(false)
                PaneLayout.render(
                    draftText, hasEntry, onFirstAction, onSecondAction, resolvedModifier, onCloseAction, lineLimit,
                    false, 0L, content, composerImpl,
                    ((dirty shl 6) and 0xe000) or ((dirty shl 9) and 0x380000) or ((dirty shl 12) and 0x70000000)
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PaneRestart(paneType, controller, resolvedModifier, lineLimit, onClose, content, changed, defaults)
            }
        }

        // Gives content a TransitionScopeImpl built from model and transition, each passed through
        // Updater.rememberUpdated. The scope is rebuilt when the composer reports a change in
        // either returned object. content receives the slot bits shifted right by 3 and masked
        // with 0x70.
        @JvmStatic
        public fun transitionScope(
            model: TransitionModel,
            transition: TransitionState,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(955120261)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(transition)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
            }
            // 0x93 covers bit 0 and the unchanged bits of the three slots, and 146 is that mask
            // minus 1.
            if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val modelState = Updater.rememberUpdated(model, composerImpl)
                val shifted = dirty shr 3
                val transitionState = Updater.rememberUpdated(transition, composerImpl)
                composerImpl.startReplaceGroup(1408895207)
                val invalid = composerImpl.changed(modelState) or composerImpl.changed(transitionState)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === ComposerDefaults.EMPTY) {
                    remembered = TransitionScopeImpl(modelState, transitionState)
                    composerImpl.updateRememberedValue(remembered)
                }
                val scopeImpl = remembered as TransitionScopeImpl
                composerImpl.endGroup(false)
                content.invoke(scopeImpl, composerImpl, shifted and 0x70)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TransitionRestart(model, transition, content, changed, 16)
            }
        }

        // Rejects a map entry with a null key or value, naming the null side in the message.
        // Example: key "a" with a null value throws with "null value in entry: a=null".
        @JvmStatic
        public fun checkNotNullEntry(k: Any?, v: Any?) {
            if (k == null) {
                throw NullPointerException("null key in entry: null=$v")
            } else if (v == null) {
                throw NullPointerException("null value in entry: $k=null")
            }
        }

        // Throws IllegalArgumentException for negative values. Example: checkNonNegative(-1,
        // "count") reports "count cannot be negative but was: -1".
        @JvmStatic
        public fun checkNonNegative(value: Int, name: String) {
            if (value < 0)
                throw IllegalArgumentException("$name cannot be negative but was: $value")
        }

        // Converts one hex digit in either case to 0..15. Example: 'b' gives 'b' - 'a' + 10 = 11,
        // and 'F' gives 15. Any other char throws IllegalArgumentException.
        @JvmStatic
        public fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        // Fails with IllegalStateException from checkNotNull unless encoder is a JsonOutput. The
        // message names the actual encoder class.
        @JvmStatic
        public fun requireJsonEncoder(encoder: Encoder) {
            checkNotNull(encoder as? JsonOutput) {
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            }

        }

        // Returns decoder as JsonInput, or throws IllegalStateException naming the actual decoder
        // class.
        @JvmStatic
        public fun requireJsonDecoder(decoder: Decoder): JsonInput =
            checkNotNull(decoder as? JsonInput) {
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            }

        // Creates a child stack under parentDecomposeContext through O1.D, keyed by key. The same
        // handler backs both SerializerLambda instances, which differ only in their second
        // argument. defaultRootConfiguration goes both into InitialStack and into SwitchFunction1
        // together with the restore serializer, and manualClose is wrapped in BackFlagLambda.
        @JvmStatic
        public fun createChildStack(
            parentDecomposeContext: ComponentScope,
            storeFactory: NavigationSource?,
            handler: KSerializer<*>?,
            defaultRootConfiguration: Function0<Any?>,
            key: String,
            manualClose: Boolean,
            onBackPressed: Function2<Any?, Any?, Any?>,
        ): StackValue {
            val saveSerializer = SerializerLambda(handler, 4)
            val restoreSerializer = SerializerLambda(handler, 5)
            return O1.D(
                parentDecomposeContext,
                storeFactory,
                key,
                InitialStack(1, defaultRootConfiguration),
                SwitchFunction(saveSerializer, 6),
                SwitchFunction1(3, restoreSerializer, defaultRootConfiguration),
                SwitchLambda(9),
                SwitchLambda(10),
                NavigatorLambda(2),
                BackFlagLambda(manualClose, 2),
                onBackPressed,
            )
        }

        @JvmStatic
        public fun createDefaultChildStack(
            parentContext: ComponentScope,
            storeFactory: NavigationSource?,
            handler: KSerializer<*>?,
            initialConfiguration: Any,
            manualClose: Boolean,
            onBackPressed: Function2<Any?, Any?, Any?>,
            defaults: Int,
        ): StackValue {
            // Bit 0x10 of defaults means manualClose was omitted, and it then becomes false. The
            // initial configuration is wrapped in InitialConfigurationLambda, and the stack uses
            // the fixed key "DefaultChildStack".
            val handleBackButton = if ((defaults and 0x10) != 0) false else manualClose
            return createChildStack(
                parentDecomposeContext = parentContext,
                storeFactory = storeFactory,
                handler = handler,
                defaultRootConfiguration = InitialConfigurationLambda(initialConfiguration, 0),
                key = "DefaultChildStack",
                manualClose = handleBackButton,
                onBackPressed = onBackPressed,
            )
        }

        // Converts an emitted element tree into a LayoutNodeProto, depth first. It records type,
        // width, height, the presence of action and flag modifiers, per-type alignment or image
        // details, and then the children in order. Rows and columns whose modifier passes G1_2.F
        // become radio variants. Unknown element types throw IllegalArgumentException, and an
        // unknown content scale or alignment throws IllegalStateException through error.
        @JvmStatic
        public fun toProtoElement(element: Emittable): LayoutNodeProto {
            val node = LayoutNodeProto.newBuilder()
            val type = when (element) {
                is BoxNode -> LayoutTypeProto.BOX
                is RowNode -> if (G1_2.F(element.modifier)) {
                    LayoutTypeProto.RADIO_ROW
                } else {
                    LayoutTypeProto.ROW
                }

                is ColumnNode -> if (G1_2.F(element.modifier)) {
                    LayoutTypeProto.RADIO_COLUMN
                } else {
                    LayoutTypeProto.COLUMN
                }

                is TextNode -> LayoutTypeProto.TEXT
                is SpacerNode -> LayoutTypeProto.SPACER
                is EmittableImage -> LayoutTypeProto.IMAGE
                is RemoteViewsRoot -> LayoutTypeProto.REMOTE_VIEWS_ROOT
                is SizeBox -> LayoutTypeProto.SIZE_BOX
                else -> throw IllegalArgumentException(
                    "Unknown element type ${element.javaClass.canonicalName}"
                )
            }

            // Every setter in this method is preceded by node.d() and receives node.Y cast to
            // LayoutNodeProto; new fields follow the same pairing.
            node.d()
            LayoutNodeProto.setType(node.Y as LayoutNodeProto, type)

            // A missing width or height modifier defaults to WrapDimension before toDimension. On
            // API 31 and above, anything except ExpandDimension is recorded as WRAP anyway.
            val widthModifier = element.getModifier().find(null, ModifierKeys.WIDTH) as WidthModifier?
            val wrap: DimensionSpec = WrapDimension
            val layoutWidth = toDimension(if (widthModifier != null) widthModifier.width else wrap)
            node.d()
            LayoutNodeProto.setWidth(node.Y as LayoutNodeProto, layoutWidth)

            val heightModifier = element.getModifier().find(null, ModifierKeys.HEIGHT) as HeightModifier?
            val layoutHeight = toDimension(if (heightModifier != null) heightModifier.height else wrap)
            node.d()
            LayoutNodeProto.setHeight(node.Y as LayoutNodeProto, layoutHeight)

            // Only the presence of an ACTION or FLAG modifier is recorded, never its content.
            val isClickable = element.getModifier().find(null, ModifierKeys.ACTION) != null
            node.d()
            LayoutNodeProto.setHasAction(node.Y as LayoutNodeProto, isClickable)

            if (element.getModifier().find(null, ModifierKeys.FLAG) != null) {
                node.d()
                LayoutNodeProto.setHasModifierFlag(node.Y as LayoutNodeProto)
            }

            when (element) {
                is EmittableImage -> {
                    val scale = element.contentScale
                    val contentScale = when {
                        ContentScaleValue.isSame(scale, 1) -> ContentScaleProto.FIT
                        ContentScaleValue.isSame(scale, 0) -> ContentScaleProto.CROP
                        ContentScaleValue.isSame(scale, 2) -> ContentScaleProto.FILL_BOUNDS
                        else -> error("Unknown content scale ${ContentScaleValue.describe(element.contentScale)}")
                    }
                    node.d()
                    LayoutNodeProto.setImageScale(node.Y as LayoutNodeProto, contentScale)

                    // Image details are stored as booleans: a description unless
                    // CoreUtils.isDecorative reports the image as decorative, and whether a color
                    // filter or alpha is set.
                    val hasDescription = !CoreUtils.isDecorative(element)
                    node.d()
                    LayoutNodeProto.setHasImageDescription(node.Y as LayoutNodeProto, hasDescription)

                    val hasColorFilter = element.colorFilter != null
                    node.d()
                    LayoutNodeProto.setHasImageColorFilter(node.Y as LayoutNodeProto, hasColorFilter)

                    val hasAlpha = element.alpha != null
                    node.d()
                    LayoutNodeProto.setHasImageAlpha(node.Y as LayoutNodeProto, hasAlpha)
                }

                is ColumnNode -> {
                    val alignment = toHorizontalAlignment(element.horizontalAlignment)
                    node.d()
                    LayoutNodeProto.setHorizontalAlignment(node.Y as LayoutNodeProto, alignment)
                }

                is RowNode -> {
                    val verticalAlignment = toVerticalAlignment(element.verticalAlignment)
                    node.d()
                    LayoutNodeProto.setVerticalAlignment(node.Y as LayoutNodeProto, verticalAlignment)
                }

                is BoxNode -> {
                    // Boxes record both axes of contentAlignment, reusing the row and column
                    // alignment mappers.
                    val alignment = toHorizontalAlignment(element.contentAlignment.horizontal)
                    node.d()
                    LayoutNodeProto.setHorizontalAlignment(node.Y as LayoutNodeProto, alignment)

                    val verticalAlignment = toVerticalAlignment(element.contentAlignment.vertical)
                    node.d()
                    LayoutNodeProto.setVerticalAlignment(node.Y as LayoutNodeProto, verticalAlignment)
                }

                else -> {}
            }

            // Children are converted recursively before being added, so the subtree is built
            // bottom-up and keeps the group's child order.
            if (element is EmittableGroup) {
                val children = element.children.map { toProtoElement(it) }
                node.d()
                LayoutNodeProto.addAllChildren(node.Y as LayoutNodeProto, children)
            }
            return node.b() as LayoutNodeProto
        }

        // Draws layer onto the receiver's canvas, and does nothing if the layer was released. A
        // software canvas gets an explicit save or saveLayer, translation, matrix, outline
        // clipping and drawing through a CanvasDrawScope. A hardware-accelerated canvas lets
        // impl.drawOnto do the work. When the receiver is drawing into a parent layer, layer is
        // recorded as one of that parent's child dependencies.
        @JvmStatic
        public fun drawLayer(
            receiver: DrawScopeHost,
            layer: GraphicsLayer,
        ) {
            val canvas = receiver.getDrawContext().getCanvas()
            val parentLayer = receiver.getDrawContext().graphicsLayer as GraphicsLayer?
            if (!layer.released) {
                layer.updateIfNeeded()
                val impl = layer.impl
                // The content is recorded through impl.record, with the layer's density, direction
                // and draw block, when impl reports that nothing is recorded yet.
                if (!impl.isRecorded()) {
                    try {
                        impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
                    } catch (e: Throwable) {
                    }
                }
                // A shadow elevation above zero turns Z ordering on for the canvas around the
                // draw, and it is turned off at the end.
                val useZ = impl.getShadowElevation() > 0.0f
                if (useZ) {
                    canvas.enableZ()
                }
                val nativeCanvas = CanvasInterop.nativeCanvas(canvas)
                val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
                if (!hardwareAccelerated) {
                    // topLeft and size each pack two ints, with x or width in the high 32 bits and
                    // y or height in the low 32. Example: topLeft (10 shl 32) or 20 with size (100
                    // shl 32) or 50 gives the rect 10,20 to 110,70.
                    val topLeft = layer.topLeft
                    val left = (topLeft shr 32).toInt().toFloat()
                    val top = (topLeft and 0xffffffffL).toInt().toFloat()
                    val size = layer.size
                    val right = (size shr 32).toInt() + left
                    val bottom = top + (size and 0xffffffffL).toInt()
                    val alpha = impl.getAlpha()
                    val colorFilter = impl.getColorFilter()
                    val blendMode = impl.getBlendMode()
                    // A plain save is enough when alpha is 1, the blend mode matches PaintHelpers
                    // value 3, there is no color filter and the compositing strategy is not 1.
                    // Otherwise saveLayer is used, with a Paint that is cached on the layer and
                    // reset to those values.
                    if (!(alpha < 1.0f) && PaintHelpers.blendModeEquals(blendMode, 3) && colorFilter == null &&
                        !CoreUtils.strategyEquals(impl.getCompositingStrategy(), 1)
                    ) {
                        nativeCanvas.save()
                    } else {
                        var paint = layer.paint
                        if (paint == null) {
                            paint = PaintHelpers.createPaint()
                            layer.paint = paint
                        }
                        paint.setAlpha(alpha)
                        paint.setBlendMode(blendMode)
                        paint.setColorFilter(colorFilter)
                        nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
                    }
                    nativeCanvas.translate(left, top)
                    nativeCanvas.concat(impl.getMatrix())
                }
                // Outline clipping happens only on software canvases when layer.clip is set. Rect,
                // rounded and path outlines each get their own clip, and any other outline throws
                // NoWhenBranchMatchedException.
                val clipToOutline = !hardwareAccelerated && layer.clip
                if (clipToOutline) {
                    canvas.save()
                    val outline = layer.getOutline()
                    if (outline is RectOutline) {
                        DrawCanvas.clipRect(canvas, outline.rect)
                    } else if (outline is RoundedOutline) {
                        // The rounded clip path is cached on the layer and rewound before reuse,
                        // so redraws do not allocate a new path.
                        var path = layer.clipPath
                        if (path != null) {
                            path.nativePath.rewind()
                        } else {
                            path = Paths.create()
                            layer.clipPath = path
                        }
                        PathOps.addRoundRect(path, outline.roundRect)
                        canvas.clipPath(path, 1)
                    } else {
                        if (outline !is PathOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        canvas.clipPath(outline.path, 1)
                    }
                }
                // Dependency tracking holds one child in single until a second one arrives, then
                // moves both into a MutableLayerSet. A layer found in oldDependencies is removed
                // from it, and one equal to oldSingle clears oldSingle; neither counts again. Only
                // a newly seen layer increments parentLayerUsages. Adding outside tracking fails
                // through Errors.throwIllegalState.
                if (parentLayer != null) {
                    val tracker = parentLayer.childTracker
                    if (!tracker.tracking) {
                        Errors.throwIllegalState("Only add dependencies during a tracking")
                    }
                    val dependencies = tracker.dependencies as MutableLayerSet?
                    if (dependencies != null) {
                        dependencies.add(layer)
                    } else if (tracker.single as GraphicsLayer? != null) {
                        val layerSet = MutableLayerSet()
                        val single = tracker.single as GraphicsLayer?
                        layerSet.add(single!!)
                        layerSet.add(layer)
                        tracker.dependencies = layerSet
                        tracker.single = null
                    } else {
                        tracker.single = layer
                    }
                    val oldDependencies = tracker.oldDependencies as MutableLayerSet?
                    val newlyAdded: Boolean
                    if (oldDependencies != null) {
                        newlyAdded = !oldDependencies.remove(layer)
                    } else if (tracker.oldSingle as GraphicsLayer? !== layer) {
                        newlyAdded = true
                    } else {
                        tracker.oldSingle = null
                        newlyAdded = false
                    }
                    if (newlyAdded) {
                        layer.parentLayerUsages++
                    }
                }
                // The software path points the cached CanvasDrawScope's context at this layer's
                // density, direction, canvas, size and layer. The finally block restores the
                // previous context values and the canvas save even if drawInto throws.
                if (!CanvasInterop.nativeCanvas(canvas).isHardwareAccelerated) {
                    var drawScope = layer.drawScope
                    if (drawScope == null) {
                        drawScope = CanvasDrawScope()
                        layer.drawScope = drawScope
                    }
                    val density = layer.density
                    val layoutDirection = layer.layoutDirection
                    val layerSize = ResourceUtils.toSize(layer.size)
                    val context = drawScope.drawContext
                    val previousDensity = context.getDensity()
                    val previousLayoutDirection = context.getLayoutDirection()
                    val previousCanvas = context.getCanvas()
                    val previousSize = context.getSize()
                    val previousLayer = context.graphicsLayer as GraphicsLayer?
                    context.setDensity(density)
                    context.setLayoutDirection(layoutDirection)
                    context.setCanvas(canvas)
                    context.setSize(layerSize)
                    context.graphicsLayer = layer
                    canvas.save()
                    try {
                        layer.drawInto(drawScope)
                    } finally {
                        canvas.restore()
                        context.setDensity(previousDensity)
                        context.setLayoutDirection(previousLayoutDirection)
                        context.setCanvas(previousCanvas)
                        context.setSize(previousSize)
                        context.graphicsLayer = previousLayer
                    }
                } else {
                    impl.drawOnto(canvas)
                }
                // Restores run in reverse order of the saves above: the outline clip first, then Z
                // ordering, then the native save or saveLayer.
                if (clipToOutline) {
                    canvas.restore()
                }
                if (useZ) {
                    canvas.disableZ()
                }
                if (!hardwareAccelerated) {
                    nativeCanvas.restore()
                }
            }
        }
    }

}
