/*
 * Returns one value for a numeric index on each call. The value is a kotlinx serialization
 * serializer, a fixed error message, Unit, or a brush. Callers create an instance with the index
 * they need, then invoke it and cast the Any result to the type they expect, so a wrong index
 * fails only at that cast. Serializers and the brush are built anew on every invoke, and this
 * class stores no result. The file-level suppression and the opt-in let it call internal library
 * members such as createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package conversation.adapter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import image.args.CustomPrompt
import image.args.ContainerId
import image.args.ImageUploadSource
import image.args.Local
import image.args.LocalSerializer
import image.args.MediaContainer
import image.args.MediaContainerIdVideoSerializer
import image.args.NormalPrompt
import image.args.CaldaZaMode
import image.args.CustomPromptSerializer
import image.args.NormalPromptSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import news.NewsItemMarkdownSerializer
import tasks.DailyRecurrence
import tasks.DailyRecurrenceSerializer
import tasks.MonthlyRecurrence
import tasks.MonthlyRecurrenceSerializer
import tasks.OnceRecurrence
import tasks.OnceRecurrenceSerializer
import tasks.RecurrenceOption
import tasks.WeeklyRecurrence
import tasks.WeeklyRecurrenceSerializer
import tasks.YearlyRecurrence
import tasks.YearlyRecurrenceSerializer

// Lazily created serializers, fallback messages and values, selected by index.
@OptIn(InternalSerializationApi::class)
class SerializerProvider(@JvmField val index: Int) : Function0<Any> {
  override fun invoke(): Any =
    when (index) {
      // Maps string keys to lists of stock chart data points.
      0 -> MapSerializer(String.serializer(), ListSerializer(StockChartDataPointSerializer.instance))
      1 -> ListSerializer(StandingTeamRawSerializer)
      // Indexes 2, 4 and 7 give identical list-of-string serializers, and 5 and 6 also give the
      // same serializer.
      2 -> ListSerializer(String.serializer())
      3 -> ListSerializer(ListItemSerializer)
      4 -> ListSerializer(String.serializer())
      5 -> ListSerializer(TeamItemMarkdownSerializer)
      6 -> ListSerializer(TeamItemMarkdownSerializer)
      7 -> ListSerializer(String.serializer())
      // Indexes 8, 13, 14 and 23 carry no payload and return Unit.
      8 -> Unit
      9 -> ImageUploadSource.serializer()
      // The subclass array and the serializer array are paired by position, so both must keep the
      // same length and order.
      10 -> SealedClassSerializer("ai.x.grom.image.args.I2vGenMode", CaldaZaMode::class, arrayOf(CustomPrompt::class, NormalPrompt::class), arrayOf(CustomPromptSerializer, NormalPromptSerializer))
      11 -> createSimpleEnumSerializer("ai.x.grom.image.args.ImageUploadSource", ImageUploadSource.values())
      12 -> SealedClassSerializer("ai.x.grom.image.args.MediaContainerId", ContainerId::class, arrayOf(Local::class, MediaContainer::class), arrayOf(LocalSerializer, MediaContainerIdVideoSerializer))
      13 -> Unit
      14 -> Unit
      // Indexes 15 to 21 and 25 to 27 return fixed English error messages.
      15 -> "Cannot download: no media post found"
      16 -> "Cannot share: no media post found"
      17 -> "Failed to create media container for share"
      18 -> "Cannot upscale video: no video selected"
      19 -> "Failed to create container for image for sharing"
      20 -> "Failed to create share link for image"
      21 -> "Failed to create share link for video"
      // Five recurrence kinds, paired by position with their serializers in the same order.
      22 -> SealedClassSerializer("ai.x.grom.tasks.GrokTaskRecurrence", RecurrenceOption::class, arrayOf(DailyRecurrence::class, MonthlyRecurrence::class, OnceRecurrence::class, WeeklyRecurrence::class, YearlyRecurrence::class), arrayOf(DailyRecurrenceSerializer, MonthlyRecurrenceSerializer, OnceRecurrenceSerializer, WeeklyRecurrenceSerializer, YearlyRecurrenceSerializer))
      23 -> Unit
      // ARGB value whose alpha byte 0x4D is 77 of 255, about 30% opacity.
      24 -> SolidColor(Color(0x4DFFEB3B))
      25 -> "Download manager not found"
      26 -> "Failed to download data URI"
      27 -> "Failed to decode data URI"
      // Index 28 and any unmatched index, including negative ones, fall through to the same news
      // list serializer.
      28 -> ListSerializer(NewsItemMarkdownSerializer)
      else -> ListSerializer(NewsItemMarkdownSerializer)
    }
}
