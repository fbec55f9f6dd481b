/*
 * Runs one of many small actions, chosen by kind, against a single target. Each branch casts
 * target to the type it expects and returns that branch's result. Kind 0 paces event posting on a
 * ConfigStore, reading and updating lastTick under its lock so runs on different threads see a
 * consistent interval. Kind 22 decodes an image in two passes: a bounds-only read picks sample
 * size, density scaling and pixel config, then a full decode is flipped or rotated according to
 * the header data. Kinds 2, 9 and 27 never touch target's type, and every kind above 28 expects a
 * SecurityException.
 */
package app.dispatch4

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q0
import app.actions.ActionFactory
import app.actions.ActionHolder
import app.actions.ActionKey
import app.imagefeed.CacheHolder
import app.channels.ChannelOwner
import app.conversation2.ActiveCall
import app.conversation2.ElevationSpec
import app.init.HashCombiner
import app.modes.ModeSelector
import app.oauth.OAuthHolder
import app.progress.ProgressSource
import app.resources.ClosableResource
import app.state.StateHolderViewModel
import app.support.InputHolder
import app.support.MultiRoleHandler
import app.task.ChannelReader
import app.task.StreamSource
import app.toggle.ToggleState
import app.video.work.ApiFactory
import app.voice2.SyncController
import async.continuations.ElevationSource
import crashreporting.settings.TimedEvent
import pellevo.ChatClient
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import media.images.MediaLoader
import voice.config.CustomPersonalityConfig
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

/**
 * A kind paired with a target of the wrong type fails with ClassCastException inside invoke, not
 * at construction.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Clock values are treated as nanoseconds, as the 1_000_000_000 and 1_000_000 divisors
            // show; budget is the interval per tick at owner.rate, so a rate of zero throws
            // ArithmeticException on the integer division.
            val owner = target as ConfigStore
            val now = owner.clock().toLong()
            var elapsed = 0L
            var budget = 0L
            synchronized(owner.lock) {
                elapsed = now - owner.lastTick
                budget = 1_000_000_000L / owner.rate
            }
            owner.scope.launch {
                // Example: rate 60 gives budget 16,666,666 ns; with elapsed 5,000,000 the delay is
                // 11,666,666 / 1,000,000 = 11 ms, truncated to whole milliseconds. When the budget
                // is already spent, it only yields and stamps the original now.
                if (elapsed < budget) {
                    delay((budget - elapsed) / 1_000_000L)
                    val woke = owner.clock().toLong()
                    // The wake time is read again after the delay so the event and lastTick carry
                    // when the post actually happened.
                    owner.events.sink.post(TimedEvent(woke, 1))
                    synchronized(owner.lock) {
                        owner.lastTick = woke
                    }
                } else {
                    yield()
                    owner.events.sink.post(TimedEvent(now, 1))
                    synchronized(owner.lock) {
                        owner.lastTick = now
                    }
                }
            }
            Unit
        }

        1 -> wh.K_2.c()
        2 -> "Cannot remove image $target: container would be empty if remove"
        // The factory is registered under DEFAULT before the callback runs, so the callback can
        // already find it.
        3 -> (target as ActionHolder).run {
            registry.put(ActionKey.DEFAULT, ActionFactory(4))
            config.callback()
            Unit
        }

        // Passes the inverse of the current enabled flag, so each call flips the state once.
        4 -> (target as ToggleState).let {
            it.onToggle(!it.enabled)
            Unit
        }
        5 -> (target as ActiveCall).snapshot()
        6 -> ElevationSpec(target as ElevationSource, 0.0f)
        // Ordinals 0 to 3 map to the same int; any other ordinal throws
        // NoWhenBranchMatchedException.
        7 -> when ((target as ModeSelector).mode().ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        8 -> {
            // The mkdir result is ignored; the grok_images path is built under public whether or
            // not it was created, and that path is then passed through the following calls and
            // returned.
            val cacheDir = (target as CacheHolder).context.cacheDir
            val file = File(cacheDir, "public")
            if (!file.exists()) {
                file.mkdir()
            }
            val absolutePath = File(file, "grok_images").absolutePath
            val path = ii.a_2.h(absolutePath, false)
            val fileSystem = vi.p_2.x
            if (!wi.l.b(fileSystem, path)) {
                wi.l.a(fileSystem, path)
            }
            path
        }
        9 -> "Container not found for like: $target"
        10 -> (target as ProgressSource).current()
        11 -> (target as ClosableResource).close()
        12 -> {
            // From API 34 the send carries a bundle built from basic ActivityOptions and a
            // CanceledException is only logged; below 34 the plain send is unguarded, so that
            // exception reaches the caller.
            val pendingIntent = (target as RemoteAction).actionIntent
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(
                        androidx.media3.datasource.d_2.e(ActivityOptions.makeBasic()).toBundle()
                    )
                } catch (pendingException: PendingIntent.CanceledException) {
                    val message = "error sending pendingIntent: $pendingIntent error: $pendingException"
                    Log.e("TaskRunner", message, pendingException)
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }

        13 -> {
            (target as SyncController).sync()
            Unit
        }
        14 -> (target as StateHolderViewModel).state.value
        15 -> HelpCenterViewModel.a(target as HelpCenterViewModel)
        16 -> InboxViewModel.a(target as InboxViewModel)
        17 -> QuestionState.a(target as QuestionState)
        18 -> TicketsScreenViewModel.a(target as TicketRepository)
        19 -> {
            (target as ChannelOwner).offer(Unit)
            Unit
        }
        20 -> if (((target as MediaLoader).context
                .getSystemService("activity") as ActivityManager).memoryClass > 128) 256 else 128
        21 -> (target as CustomPersonalityConfig).voiceId
        22 -> (target as j8.d_2).run {
            // Bounds and headers are read through peek, which wraps source.d() in a new stream
            // each time, while the final pixel decode consumes source itself.
            val bitmapOptions = BitmapFactory.Options()
            val input = a
            val bitmapChannel = ChannelReader(input.g0(), 1)
            val source = vi.b_2.c(bitmapChannel)

            fun peek(): InputStream = vi.i_2(source.d(), 1)

            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(peek(), null, bitmapOptions)
            // Any error stored in bitmapChannel during the bounds pass is rethrown here, before
            // outWidth, outHeight and outMimeType are trusted.
            bitmapChannel.error?.let { throw it }

            bitmapOptions.inJustDecodeBounds = false
            val imageOptions = b
            val mime = bitmapOptions.outMimeType
            fun headers(): j8.j {
                val stream = vi.i_2(source.d(), 1)
                val headerChannel = StreamSource(stream, 2)
                val reader = K6.g_2(headerChannel)
                return j8.j(reader.q(), reader.l())
            }

            // decodeInfo.a acts as a horizontal-flip flag and decodeInfo.b as rotation degrees, as
            // the transform at the end shows. Ordinal 0 never reads headers, 2 always does, and 1
            // does only when the MIME type is in j8.m_2.a; otherwise j8.j.c is used.
            val decodeInfo = when (d.ordinal) {
                1 -> if (mime != null && mime in j8.m_2.a)
                    headers()
                else
                    j8.j.c

                2 -> headers()
                0 -> j8.j.c
                else -> throw NoWhenBranchMatchedException()
            }
            bitmapChannel.error?.let { throw it }

            bitmapOptions.inMutable = false
            imageOptions.c_3?.let { bitmapOptions.inPreferredColorSpace = it }
            bitmapOptions.inPremultiplied = imageOptions.h
            var desiredConfig: Bitmap.Config? = imageOptions.b
            val degrees = decodeInfo.b
            // A flip or rotation is later drawn through a Matrix onto a Canvas, so a null or
            // HARDWARE config becomes ARGB_8888. For example, 90 degrees with HARDWARE gives
            // ARGB_8888, while no transform keeps HARDWARE.
            desiredConfig =
                if ((decodeInfo.a || degrees > 0) && (desiredConfig == null || desiredConfig == Bitmap.Config.HARDWARE))
                    Bitmap.Config.ARGB_8888
                else
                    desiredConfig

            // JPEG has no alpha channel, so when imageOptions.g is set, RGB_565 halves the memory
            // per pixel without losing transparency.
            if (imageOptions.g &&
                desiredConfig == Bitmap.Config.ARGB_8888 &&
                bitmapOptions.outMimeType == "image/jpeg"
            ) {
                desiredConfig = Bitmap.Config.RGB_565
            }
            // A source whose bounds pass reported RGBA_F16 keeps that config unless HARDWARE was
            // requested.
            bitmapOptions.inPreferredConfig = if (
                bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                desiredConfig != Bitmap.Config.HARDWARE
            ) {
                Bitmap.Config.RGBA_F16
            } else {
                desiredConfig
            }

            val resources = a.a()
            val resourceDrawable = resources is j8.x_2
            val context = imageOptions.a
            val requestSize = imageOptions.d
            // When the source is j8.x_2 and requestSize equals t8.i_2.c, BitmapFactory scales from
            // the resource's density to the screen density instead of sampling.
            if (resourceDrawable && requestSize == t8.i_2.c) {
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = true
                bitmapOptions.inDensity = (resources as j8.x_2).c
                bitmapOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val intrinsicWidth = bitmapOptions.outWidth
                val intrinsicHeight = bitmapOptions.outHeight
                // Non-positive bounds, for example when the bounds pass could not read a size,
                // make it decode at full size with no scaling.
                if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                } else {
                    // For 90 or 270 degrees the sides are swapped so targets compare against the
                    // image as it will be shown; for example, 4000x3000 rotated 90 becomes
                    // 3000x4000.
                    val decodedWidth =
                        if (degrees == 90 || degrees == 270) intrinsicHeight else intrinsicWidth
                    val decodedHeight =
                        if (degrees == 90 || degrees == 270) intrinsicWidth else intrinsicHeight
                    val targetWidth =
                        if (requestSize == t8.i_2.c) decodedWidth else x8.f_2.e(
                            requestSize.a,
                            imageOptions.e
                        )
                    val targetHeight =
                        if (requestSize == t8.i_2.c) decodedHeight else x8.f_2.e(
                            requestSize.b,
                            imageOptions.e
                        )
                    // highestOneBit rounds the integer ratio down to a power of two; for example,
                    // 4000/1000 gives 4 and 3000/1000 gives 2. A ratio below 1 gives 0, which
                    // coerceAtLeast(1) lifts to 1.
                    val widthSample =
                        java.lang.Integer.highestOneBit(decodedWidth / targetWidth)
                    val heightSample =
                        java.lang.Integer.highestOneBit(decodedHeight / targetHeight)
                    // Ordinal 0 takes the smaller sample so both sides stay at least the target,
                    // filling it. Ordinal 1 takes the larger sample, fitting inside it.
                    val sampleSize = when (imageOptions.e.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)

                    bitmapOptions.inSampleSize = sampleSize
                    // Worked example: 4000x3000 to 1000x1000 with ordinal 0 samples by 2, giving
                    // scales 0.5 and 0.667. The larger, 0.667, yields about 1333x1000. With
                    // ordinal 1 it samples by 4, giving 1.0 and 1.333, and the smaller, 1.0,
                    // yields 1000x750.
                    val scaledWidth = targetWidth / (decodedWidth / sampleSize.toDouble())
                    val scaledHeight = targetHeight / (decodedHeight / sampleSize.toDouble())
                    val baseScale = when (imageOptions.e.ordinal) {
                        0 -> Math.max(scaledWidth, scaledHeight)
                        1 -> Math.min(scaledWidth, scaledHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    var finalScale = baseScale
                    if (imageOptions.f) {
                        finalScale = kotlin.ranges.a_2.V(finalScale, 1.0)
                    }
                    val isExactScale = finalScale == 1.0
                    bitmapOptions.inScaled = !isExactScale
                    // BitmapFactory scales by inTargetDensity / inDensity, so the factor is
                    // written as a ratio with Int.MAX_VALUE on one side for precision. For
                    // example, 0.5 gives inDensity Int.MAX_VALUE and inTargetDensity
                    // 1,073,741,824.
                    if (!isExactScale) {
                        if (finalScale > 1.0) {
                            bitmapOptions.inDensity = (Int.MAX_VALUE / finalScale).roundToInt()
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Int.MAX_VALUE
                            bitmapOptions.inTargetDensity = (Int.MAX_VALUE * finalScale).roundToInt()
                        }
                    }
                }
            }

            // use closes source after this read, so the pixel decode must follow both peek passes.
            val bitmapImage = source.use { stream ->
                BitmapFactory.decodeStream(vi.i_2(stream, 1), null, bitmapOptions)
            }
            // As with the bounds pass, a stored channel error is rethrown before a null bitmap is
            // treated as undecodable data.
            bitmapChannel.error?.let { throw it }
            val image = bitmapImage
                ?: throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                )

            // The density is set to the display's, so a BitmapDrawable built with the same
            // resources draws it at its pixel size.
            image.setDensity(context.resources.displayMetrics.densityDpi)
            var output = image
            // The flip is applied before the rotation, both about the centre. The mapped bounds
            // then give the offset that moves the result back to the origin. For example, 400x300
            // rotated 90 maps to left 50 and top -50, so it is translated by (-50, 50) into
            // 300x400.
            if (decodeInfo.a || decodeInfo.b > 0) {
                val matrix = Matrix()
                val cx = image.width / 2.0f
                val cy = image.height / 2.0f
                if (decodeInfo.a) {
                    matrix.postScale(-1.0f, 1.0f, cx, cy)
                }
                if (decodeInfo.b > 0) {
                    matrix.postRotate(decodeInfo.b.toFloat(), cx, cy)
                }
                val bounds = RectF(
                    0.0f,
                    0.0f,
                    image.width.toFloat(),
                    image.height.toFloat()
                )
                matrix.mapRect(bounds)
                val dx = bounds.left
                val dy = bounds.top
                if (dx != 0.0f || dy != 0.0f) {
                    matrix.postTranslate(-dx, -dy)
                }
                // For 90 or 270 degrees the target canvas swaps width and height to hold the
                // rotated image.
                val transformed = if (decodeInfo.b == 90 || decodeInfo.b == 270) {
                    Bitmap.createBitmap(
                        image.height,
                        image.width,
                        image.config ?: Bitmap.Config.ARGB_8888
                    )
                } else {
                    Bitmap.createBitmap(
                        image.width,
                        image.height,
                        image.config ?: Bitmap.Config.ARGB_8888
                    )
                }
                Canvas(transformed).drawBitmap(image, matrix, j8.l.a)
                // The decoded bitmap is recycled once drawn, so only the transformed copy is
                // handed on.
                image.recycle()
                output = transformed
            }

            // The flag is true when the result was sampled or density-scaled, so it is not at the
            // source's full resolution.
            j8.g_2(
                BitmapDrawable(context.resources, output),
                bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled
            )
        }

        23 -> (target as ApiFactory).client.create(ChatClient::class)
        24 -> (target as l7.i_2).run {
            // Both checks throw IllegalStateException with these messages before any state is
            // read, so access before the entry is added or after it is destroyed fails early.
            val handles = I0
            check(handles.i) {
                "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                    "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                    "reaches the CREATED state)."
            }
            check(handles.j.d != Lifecycle.State.DESTROYED) {
                "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                    "NavBackStackEntry is destroyed."
            }
            val provider = handles.m.value as q0
            (Ya.D_2.d(handles.a, provider, 4).a(o7.c_2::class) as o7.c_2).a
        }

        // delegate must be a View; any other delegate throws ClassCastException before the system
        // service lookup.
        25 -> ((target as MultiRoleHandler).delegate as View).context
            .getSystemService("input_method") as InputMethodManager

        // fullEditor false creates a plain connection rather than one that acts as a full text
        // editor.
        26 -> BaseInputConnection((target as InputHolder).view, false)
        27 -> 0L
        28 -> HashCombiner.concat(
            "Failed to open OAuth URL even with chooser: ",
            (target as OAuthHolder).describe(),
        )

        else -> HashCombiner.concat(
            "Failed to start foreground service: ",
            (target as SecurityException).message,
        )
    }
}
