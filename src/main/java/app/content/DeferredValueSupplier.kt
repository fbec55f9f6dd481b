/*
 * Acts as one Function0 whose behaviour is fixed by the integer given to the constructor. Each
 * call to invoke switches on that id and builds or fetches one value: a disk cache configuration,
 * a serializer for a sealed, object, list or enum type, a fixed message string, or a map options
 * object. No state is kept between calls apart from the id, so each call builds its result again
 * unless a called factory returns a shared object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import android.os.StatFs

import com.google.android.gms.maps.GoogleMapOptions
import com.x.thrift.onboarding.injections.thriftjava.AttachmentContext
import com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition
import com.x.thrift.onboarding.injections.thriftjava.Badge
import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior
import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import io.intercom.android.sdk.m5.home.reducers.HomeReducer

import app.cache.DiskCacheConfig
import app.compose.ComposerUtils
import app.customize.ConcisePreset
import app.customize.CustomPresetObject
import app.customize.FormalPresetObject
import app.customize.GrokCustomizationPresetType
import app.customize.GrokCustomizationPresetTypeUnknownSerializer
import app.customize.InternalPresetSerializer
import app.customize.SocraticPresetObject
import app.customize.UnknownPreset
import app.image.ImageSizeLimit
import app.onboarding.serializers.ButtonActionSerializer2
import app.onboarding.serializers.ButtonBehaviorDismissSerializer
import app.onboarding.serializers.ButtonBehaviorNavigateSerializer
import app.provider.ValueFactory
import app.storage.ClassLoaderInfo

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The id never changes after construction, so every invoke on one instance takes the same branch;
 * JvmField exposes it to Java callers as a plain field.
 */
class DeferredValueSupplier(@JvmField val `$id`: Int) :
    Function0<Any> {
  /**
   * The result is typed Any, so callers must cast it to the type their id produces, and a wrong
   * cast fails only at the call site.
   */
  public override fun invoke(): Any = when (`$id`) {
    // Ids 0 and 18 both return Unit and do no other work.
    0 -> Unit
    1 -> ComposerUtils.getUnreadIconWarmupQuery(true)
    2 -> ComposerUtils.getUnreadIconWarmupQuery(true)
    3 -> ConversationReducer.a()
    4 -> ConversationReducer.b()
    5 -> {
      val fileSystem = ClassLoaderInfo.defaultFileSystem
      val cleanupContext = EmptyCoroutineContext
      // The folder is created before StatFs reads it, because StatFs needs an existing path.
      val directory = ClassLoaderInfo.temporaryDirectory.resolve("coil3_disk_cache")
      var value: Long
      // Fallback size, equal to the 10 MiB floor, used when the folder cannot be made or the
      // volume cannot be read.
      val cacheSize: Long = 10485760
      // 2% of the volume, kept between 10 MiB and 250 MiB
      try {
        val file = directory.toFile()
        file.mkdir()
        val statFs = StatFs(file.absolutePath)
        // Total bytes are block count times block size. A 1 GiB volume gives 1073741824 × 0.02,
        // truncated to 21474836, which is inside the bounds. A 64 GiB volume gives about 1.37e9,
        // which is cut to 262144000.
        value =
            (0.02 * (statFs.blockCountLong * statFs.blockSizeLong)).toLong().coerceIn(10485760L, 262144000L)
      } catch (e: Exception) {
        // Any Exception from toFile, mkdir or StatFs lands here, so the config is still built,
        // with the fallback size.
        value = cacheSize
      }
      val maxSize: Long = value
      DiskCacheConfig(maxSize, cleanupContext, fileSystem, directory)
    }
    6 -> ComposerUtils.getUnreadIconWarmupQuery(ImageSizeLimit(100))
    7 -> HomeReducer.a()
    // The subclass array and the serializer array must match in length and order, because the i-th
    // class is encoded by the i-th serializer. UnknownPreset uses its own serializer instead of an
    // ObjectSerializer.
    8 -> SealedClassSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType",
        GrokCustomizationPresetType::class,
        arrayOf<KClass<out GrokCustomizationPresetType>>(
            ConcisePreset::class,
            CustomPresetObject::class,
            FormalPresetObject::class,
            SocraticPresetObject::class,
            UnknownPreset::class),
        arrayOf<KSerializer<*>>(
            ObjectSerializer(
                "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Concise",
                ConcisePreset,
                emptyArray()),
            ObjectSerializer(
                "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Custom",
                CustomPresetObject,
                emptyArray()),
            ObjectSerializer(
                "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Formal",
                FormalPresetObject,
                emptyArray()),
            ObjectSerializer(
                "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Socratic",
                SocraticPresetObject,
                emptyArray()),
            GrokCustomizationPresetTypeUnknownSerializer),
        emptyArray())
    // Ids 9 to 12 return the same object serializers that id 8 builds inline, one per preset, each
    // with no class annotations.
    9 -> ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Concise",
        ConcisePreset,
        emptyArray())
    10 -> ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Custom",
        CustomPresetObject,
        emptyArray())
    11 -> ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Formal",
        FormalPresetObject,
        emptyArray())
    12 -> ObjectSerializer(
        "ai.x.grom.history.settings.customize.GrokCustomizationPresetType.Socratic",
        SocraticPresetObject,
        emptyArray())
    // Serializes a list whose elements go through InternalPresetSerializer.
    13 -> ArrayListSerializer(InternalPresetSerializer)
    // Ids 14 and 15 return fixed message strings, not serializers.
    14 -> "Strip audio failed"
    15 -> "Couldn't start GrokGeneratedVideoDownloadService"
    16 -> ValueFactory.create()
    17 -> GoogleMapOptions()
    18 -> Unit
    19 -> {
      // reading the companion initializes the owning class
      AttachmentContext.Companion
      // The block's value is this last expression, the AttachmentPosition serializer.
      AttachmentPosition.Companion.serializer()
    }
    // The enum serializer is built from AttachmentPosition.values(), so its entries follow the
    // constants' declaration order.
    20 -> createSimpleEnumSerializer(
        "com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition",
        AttachmentPosition.values())
    21 -> {
      // Ids 21 and 22 run the same code: they touch the Badge companion, then return the
      // RosettaColor serializer.
      Badge.Companion
      RosettaColor.Companion.serializer()
    }
    22 -> {
      Badge.Companion
      RosettaColor.Companion.serializer()
    }
    23 -> {
      // Ids 23 to 26 each touch the ButtonAction companion first, then return a different
      // serializer.
      ButtonAction.Companion
      ButtonBehavior.Companion.serializer()
    }
    24 -> {
      ButtonAction.Companion
      ArrayListSerializer(ButtonActionSerializer2)
    }
    25 -> {
      ButtonAction.Companion
      HorizonIcon.Companion.serializer()
    }
    26 -> {
      ButtonAction.Companion
      CtaButtonStyle.Companion.serializer()
    }
    // Follows the same pairing rule as id 8: Dismiss, Navigate and Unknown map by position to
    // their serializers.
    27 -> SealedClassSerializer(
        "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior",
        ButtonBehavior::class,
        arrayOf<KClass<out ButtonBehavior>>(
            ButtonBehavior.Dismiss::class,
            ButtonBehavior.Navigate::class,
            ButtonBehavior.Unknown::class),
        arrayOf<KSerializer<*>>(
            ButtonBehaviorDismissSerializer,
            ButtonBehaviorNavigateSerializer,
            ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown",
                ButtonBehavior.Unknown,
                emptyArray())),
        emptyArray())
    // Returns the same Unknown object serializer used inside id 27. Any id outside 0 to 28,
    // negative ones included, falls to the CtaButtonStyle enum serializer below.
    28 -> ObjectSerializer(
        "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown",
        ButtonBehavior.Unknown,
        emptyArray())
    else -> createSimpleEnumSerializer(
        "com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle",
        CtaButtonStyle.values())
  }
}
