/*
 * Runs one of several unrelated actions, chosen by the integer kind, and casts input to the type
 * that branch needs. Input of the wrong type throws ClassCastException. Kinds 0 to 2 build error
 * text, 3 to 5 update sync state, and the others build or finish objects.
 */
package app.core2

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.billing.events.ServiceBuilder
import app.session.RequestBuilder
import app.ui.util.ComposeUtils
import com.squareup.wire.GrpcException
import composer.ComposerImpl
import device.DeviceIdProvider
import files.FileEntry
import app.ui6.MultiLambda
import player.PlayerHolder
import ratio.RatioPair
import scanner.ClassLoaderScanner
import scanner.JarScanner
import sync.markRemoteSyncPending
import sync.notifyRemoteSyncUpdated
import sync.queueRemoteIfRecordStale
import syncevent.SyncEvent
import syncmodel.SyncEntity
import syncmodel.SyncRecord
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.UUID

/**
 * Kind is read on each invoke, so one instance always repeats the same branch.
 */
class SwitchTask(private val input: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "GROK gRPC error: " + (input as GrpcException).grpcMessage
        1 -> "Network error during GROK gRPC call: " + (input as IOException).message
        2 -> "Unexpected error during GROK gRPC call: " + (input as Exception).message
        // Clears the pending deletion and then runs the three sync calls in this order. The branch
        // returns true.
        3 -> {
            val syncRecord = input as SyncRecord
            syncRecord.pendingDeletion = null
            syncRecord.notifyRemoteSyncUpdated()
            syncRecord.markRemoteSyncPending()
            syncRecord.queueRemoteIfRecordStale()
            true
        }

        4 -> {
            val syncEntity = input as SyncEntity
            syncEntity.pendingDeletion = null
            syncEntity.notifyRemoteSyncUpdated()
            syncEntity.markRemoteSyncPending()
            syncEntity.queueRemoteIfRecordStale()
            true
        }

        5 -> {
            (input as SyncEvent).queueRemoteIfRecordStale()
            Unit
        }

        6 -> {
            val ratio = input as RatioPair
            ratio.numerator / ratio.denominator
        }
        7 -> {
            val value = input as ClassLoaderScanner
            val loader = value.classLoader
            // Only "file" URLs for the root resource become entries; jar and other protocols are
            // dropped by mapNotNull.
            val junctions = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") return@mapNotNull null
                value.loaderInfo to FileEntry.fromFile(File(url.toURI()))
            }

            val manifest = loader.getResources("META-INF/MANIFEST.MF")
            val classpathEntries = Collections.list(manifest).mapNotNull { url ->
                val spec = url.toString()
                val end = if (spec.startsWith("jar:file:")) spec.indexOf("!") else -1
                if (end == -1) return@mapNotNull null
                // Drops the leading "jar:" and everything from "!" on. For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                spec.substring(4, end).let { jarPath ->
                    JarScanner.scan(FileEntry.fromFile(File(URI.create(jarPath))), value.loaderInfo, MultiLambda(13)) to ClassLoaderScanner.DEFAULT_DIRECTORY
                }
            }
            // Directory entries come first, followed by the jar entries.
            junctions + classpathEntries
        }

        // The provider is not read; each call returns a new random UUID string.
        8 -> (input as DeviceIdProvider).javaClass.run { UUID.randomUUID().toString() }
        9 -> {
            val context = (input as PlayerHolder).context
            val dataSourceFactory = DefaultDataSource.Factory(context)
            val mediaSourceFactory = DefaultMediaSourceFactory(context).setDataSourceFactory(dataSourceFactory)
            // The player loads media through a DefaultDataSource built on the holder's context.
            ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
        }

        10 -> ComposeUtils.singletonListOf(input as Pair<*, *>)
        11 -> {
            val builder = ServiceBuilder('\u0000')
            builder.install((input as RequestBuilder).context as Context)
            builder.build()
        }
        else -> (input as ComposerImpl).finish()
    }
}
