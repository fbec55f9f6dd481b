/*
 * Lets one class serve many unrelated interfaces: crash settings parsing from JSON, stack trace
 * trimming, storage corruption handling, module version selection, a log store, a string lookup,
 * an event logger, a value supplier, and several Kotlin reflection descriptor interfaces whose
 * methods mostly do nothing or return empty results. The variant is fixed at construction and
 * chooses between alternatives only in module selection, the string form and the supplied value;
 * the other methods ignore it. The companion holds prebuilt instances for variants 22 through 29
 * and a helper that maps a level to a prompt selection.
 */
package crashreporting.settings

import analytics.EventLogger

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.datastore.core.CorruptionException

import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u4_2

import common.ChildPageState
import common.StringLookup
import app.analytics.api.ValueSupplier

import config.CrashSettings
import config.FeatureSettings
import config.SessionSettings
import config.SettingsParser

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.name.FqName

import logs.LogStore

import modules.ModuleSelection
import modules.ModuleVersions
import modules.VersionPolicy

import org.json.JSONException
import org.json.JSONObject

import prompts.PromptSelection

import stacktrace.StackTraceTrimmer

import storage.CorruptionHandler

/**
 * Shared implementation behind several small interfaces; [variant] selects the behaviour
 * where the implementations differ.
 */
class CrashSettingsHelper(@JvmField val variant: Int) :
    StackTraceTrimmer,
    CorruptionHandler,
    VersionPolicy,
    ReceiverValue,
    SourceElement,
    LogStore,
    JavaResolverCache,
    SettingsParser,
    EventLogger,
    StringLookup,
    ValueSupplier {

    /**
     * Parses crash settings from JSON and builds a [CrashSettings] instance.
     */
    @Throws(JSONException::class)
    override fun parseSettings(helper: CrashSettingsHelper, settingsJson: JSONObject): CrashSettings {
        val settingsVersion = settingsJson.optInt("settings_version", 0)

        // Each opt call returns its default when the key is absent or its value can't be coerced:
        // cache 3600 seconds, upload rate 10 per minute, backoff base 1.2, step 60 seconds.
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)

        val onDemandUploadRatePerMinute = settingsJson.optDouble(
            "on_demand_upload_rate_per_minute",
            10.0,
        )
        val onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = settingsJson.optInt(
            "on_demand_backoff_step_duration_seconds",
            60,
        )

        // A missing session object falls back to an empty one, so max_custom_exception_events then
        // takes its default of 8.
        val sessionData = if (settingsJson.has("session")) {
            settingsJson.getJSONObject("session")
        } else {
            JSONObject()
        }

        val sessionSettings = SessionSettings(
            sessionData.optInt(
                "max_custom_exception_events",
                8,
            ),
        )

        // Unlike session, the features object is required: getJSONObject throws JSONException when
        // it is absent, which the method declares.
        val features = settingsJson.getJSONObject("features")
        val featureSettings = FeatureSettings(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false),
        )

        // Use the server's expiry if given, else cache_duration seconds from now.
        val expiresAtMs = if (settingsJson.has("expires_at")) {
            // An expires_at that is present but not numeric yields 0 from optLong.
            settingsJson.optLong("expires_at")
        } else {
            // For example, with no expires_at and cache_duration 3600, expiry is now plus
            // 3,600,000 ms.
            System.currentTimeMillis() + 1_000L * cacheDuration
        }

        return CrashSettings(
            expiresAtMs,
            sessionSettings,
            featureSettings,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds,
        )
    }

    /**
     * The log store side keeps nothing: reads return null, and writes and closes do nothing.
     */
    override fun readLogAsString(): String? = null

    override fun closeLogFile() {}

    /**
     * Corruption is not recovered from; the exception is rethrown to whoever read the data.
     */
    override fun handleCorruption(exception: CorruptionException): Any? = throw exception

    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection =
        when (variant) {
            5 -> {
                // Prefers the remote module whenever one is available.
                val result = ModuleSelection()
                // Only the remote version is queried first; the local version is fetched just when
                // remote is 0, so on a remote hit localVersion keeps whatever ModuleSelection
                // starts with.
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                if (result.remoteVersion != 0) {
                    result.choice = 1
                } else {
                    result.localVersion = versions.getLocalVersion(context, moduleId)
                    // When both versions are 0, the choice is left untouched.
                    if (result.localVersion != 0) {
                        result.choice = -1
                    }
                }
                result
            }
            else -> {
                // -1 picks local, 1 picks remote, 0 neither; ties go to local.
                val result = ModuleSelection()
                result.localVersion = versions.getLocalVersion(context, moduleId)
                val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
                result.remoteVersion = remoteVersion
                val localVersion = result.localVersion
                // For example, local 3 and remote 3 give -1, local 0 and remote 2 give 1, and
                // local 4 and remote 2 give -1.
                result.choice = when {
                    localVersion == 0 && remoteVersion == 0 -> 0
                    localVersion >= remoteVersion -> -1
                    else -> 1
                }
                result
            }
        }

    // Keeps the first and last 512 frames of overly long traces.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer is returned as the same array. For example, 2000 frames
        // keep indices 0 to 511 and 1488 to 1999.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        // The two copies fill all 1024 slots, so the unchecked cast yields no null elements.
        return trimmed as Array<StackTraceElement>
    }

    /**
     * Any call fails with IllegalStateException, so callers of this receiver must not ask for its
     * type.
     */
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }

    // No source file and no resolver cache: nothing is recorded and no class is found.
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    override fun getClassResolvedFromSource(fqName: FqName): ClassDescriptor? = null

    override fun recordMethod(member: JavaMember, descriptor: SimpleFunctionDescriptor) {}

    override fun recordConstructor(element: JavaElement, descriptor: ConstructorDescriptor) {}

    override fun recordField(field: JavaField, descriptor: PropertyDescriptor) {}

    override fun recordClass(javaClass: JavaClass, descriptor: ClassDescriptor) {}

    /**
     * Every key resolves to null, whatever the value.
     */
    override fun lookup(key: String, value: String): String? = null

    override fun writeToLog(timestamp: Long, message: String) {}

    // Events are dropped; no analytics backend is available.
    override fun logEvent(params: Bundle) {
        if (0 != 0) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Only variant 9 gets the fixed text; other variants use the default object string.
     */
    override fun toString(): String =
        when (variant) {
            9 -> "NO_SOURCE"
            else -> super.toString()
        }

    /**
     * Most branches touch some static state and discard a cast whose only effect is a
     * ClassCastException on a type mismatch. They then return a value cast to Boolean, Long,
     * nullable String or Int, and a wrong runtime type throws. Variants outside 23 to 28,
     * including 22 and 29, reach the last branch, which narrows a Long to Int and so keeps only
     * its low 32 bits.
     */
    override fun supply(): Any? =
        when (variant) {
            23 -> {
                q3_2.Y.x.x as r3_2
                s3_2.b.b() as Boolean
            }
            24 -> F3_2.a()
            25 -> {
                // Ensures ChildPageState is loaded before the value is read.
                ChildPageState.ITEMS
                k3_2.Y.get()
                m3_2.b.b() as Long
            }
            26 -> {
                ChildPageState.ITEMS
                s4_2.Y.x.x as t4_2
                u4_2.a.b() as Boolean
            }
            27 -> {
                ChildPageState.ITEMS
                k3_2.Y.get()
                m3_2.e.b() as String?
            }
            28 -> {
                ChildPageState.ITEMS
                h3_2.Y.x.x as i3_2
                j3_2.a.b() as Boolean
            }
            else -> {
                ChildPageState.ITEMS
                k3_2.Y.get()
                (m3_2.o0.b() as Long).toInt()
            }
        }

    companion object {
        /**
         * Shared instances, one per supply variant. INT_VALUE and OTHER_INT_VALUE both take
         * supply's final branch, so they run the same code.
         */
        @JvmField val INT_VALUE = CrashSettingsHelper(22)
        @JvmField val FIRST_FLAG = CrashSettingsHelper(23)
        @JvmField val SECOND_FLAG = CrashSettingsHelper(24)
        @JvmField val LONG_VALUE = CrashSettingsHelper(25)
        @JvmField val THIRD_FLAG = CrashSettingsHelper(26)
        @JvmField val STRING_VALUE = CrashSettingsHelper(27)
        @JvmField val FOURTH_FLAG = CrashSettingsHelper(28)
        @JvmField val OTHER_INT_VALUE = CrashSettingsHelper(29)

        // Returns the last selection whose minimum level does not exceed the given level.
        @JvmStatic
        fun selectionForLevel(level: Int): PromptSelection =
            PromptSelection.LEVELS.last { it.minLevel <= level }

        @JvmStatic
        fun registerContextual(helper: CrashSettingsHelper, kClass: KClass<*>) {
            val typeArgumentsSerializers = emptyList<Any>()
        }
    }
}
