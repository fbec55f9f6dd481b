/*
 * Runs one of many unrelated actions chosen by an integer `kind`, casting `payload` to whatever
 * type that branch needs. The actions include building an SQLite open helper, mapping a platform
 * `ColorSpace` to a catalog entry, disposing or releasing resources, reading boolean state and
 * handing work to executors. A `kind` paired with a payload of the wrong type fails with a
 * `ClassCastException` at the cast. Any `kind` not matched falls to the final branch, which treats
 * the payload as a `SyncResultProvider`. Nothing is cached between calls, so invoking twice
 * repeats any side effect.
 */
package app.sqlite

import app.collections.CollectionUtils
import app.color.AbstractColorSpace
import app.color.ColorSpaceCatalog
import app.color.RgbSpace
import app.color.TransferFunctionParams
import app.color.WhitePointXy
import app.compose.StoreOwner
import app.credentials.CredentialCallback
import app.datastore.SettingsStore
import app.device.DeviceProperties
import app.flow2.ChatRepository
import app.flow2.DorvoTraState
import app.flow2.ToggleState
import app.flow2.TransformState
import app.flow2.ZoomableState
import app.geometry.SizeValue
import app.graphics.PlatformTransferFunction
import app.jobs.JobQueue
import app.layout.PopupSession
import app.logging.LogLevel
import app.logging.Logger
import app.logtree.LogTree
import app.media.PlaybackViewState
import app.media.ZoomStateSource
import app.media2.MediaItemState
import app.nodes.NodeImpl
import app.paging.EventHistory
import app.paging.LoadEvent
import app.paging.LoadKind
import app.paging.PagingEvent
import app.paging.PagingPresenter
import app.paging2.RefreshTrigger
import app.player.PlayerHandle
import app.popup.PopupWindowLayout
import app.results.SyncResultProvider
import app.retain.ManagedStore
import app.rtc.OpeningHoursFormat
import app.rtc.PeerConnectionFactoryHolder
import app.runtime.RuntimeErrors
import app.settings.ReadIntSetting
import app.store.StateRef
import app.sync.SyncQueue
import app.tasks.IndexedRunnable
import app.ui2.PendingAction

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.ColorSpace
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.credentials.exceptions.GetCredentialUnsupportedException

import java.io.File

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Branches that act only for their side effect return `Unit`, so every branch fits the `Any?`
 * result of `invoke`.
 */
class DispatchLambda(val payload: Any?, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val job = payload as FlowCollector2
        val openHelper: SQLiteOpenHelper
        val name = job.name
        // A null name always takes the else branch, so the helper receives the null name
        // unchanged. A non-null name with no-backup storage becomes an absolute path under
        // `noBackupFilesDir`.
        if (name != null && job.useNoBackupDirectory) {
          val absoluteFile = File(job.context.noBackupFilesDir, name)
          openHelper = DatabaseOpenHelper(job.context, absoluteFile.absolutePath, ActionRequirementUiState(), job.callback, job.allowDataLossOnRecovery)
        } else {
          openHelper = DatabaseOpenHelper(job.context, job.name, ActionRequirementUiState(), job.callback, job.allowDataLossOnRecovery)
        }
        // The write-ahead logging choice is applied before the helper is returned, so callers see
        // it from their first open.
        openHelper.setWriteAheadLoggingEnabled(job.writeAheadLoggingEnabled)
        return openHelper
      }

      1 -> {
        (payload as ComponentActivity).reportFullyDrawn()
        return Unit
      }

      2 -> {
        (payload as PendingAction).perform()
        return Unit
      }

      3 ->
        return (payload as PeerConnectionFactoryHolder).let { factory ->
          if (factory.disposed) {
            // The warning is emitted only when WARN is at or above `Logger.minLevel` and at least
            // one log tree is registered.
            if (LogLevel.WARN.compareTo(Logger.minLevel) >= 0 && LogTree.treeCount() > 0) {
              LogTree.warn(null, "Calling dispose multiple times on PeerConnectionFactory?")
            }
          } else {
            // Disposing is only allowed on the RTC thread
            if (!Thread.currentThread().name.startsWith("LK_RTC_THREAD")) {
              throw IllegalStateException("PeerConnectionFactory must be disposed on the RTC thread!")
            }
            // The flag is set before `dispose`, so even if `dispose` throws, later calls take the
            // warning path.
            factory.disposed = true
            factory.peerConnectionFactory.dispose()
          }
          Unit
        }

      4 -> return payload as SizeValue
      5 -> {
        val layout = payload as PopupWindowLayout
        // Null parent coordinates compare as not-equal to true. So this is true only when the
        // coordinates exist and are attached and the popup content size has been measured.
        return PopupWindowLayout.parentCoordinates(layout)?.isAttached() == true && layout.popupContentSize != null
      }
      6 -> return (payload as Function0<*>).invoke()
      7 -> {
        (payload as PlayerHandle).controller.release()
        return Unit
      }

      8 -> return payload as AbstractColorSpace
      9 -> {
        val colorSpace = payload as ColorSpace?
        return if (colorSpace != null) {
          // The platform id is matched against `ColorSpace.Named` ordinals. For example, an id
          // equal to `ColorSpace.Named.BT709.ordinal` returns `ColorSpaceCatalog.BT709`.
          when (colorSpace.id) {
            ColorSpace.Named.SRGB.ordinal -> ColorSpaceCatalog.SRGB
            ColorSpace.Named.ACES.ordinal -> ColorSpaceCatalog.ACES
            ColorSpace.Named.ACESCG.ordinal -> ColorSpaceCatalog.ACESCG
            ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceCatalog.ADOBE_RGB
            ColorSpace.Named.BT2020.ordinal -> ColorSpaceCatalog.BT2020
            ColorSpace.Named.BT709.ordinal -> ColorSpaceCatalog.BT709
            ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceCatalog.CIE_LAB
            ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceCatalog.CIE_XYZ
            ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceCatalog.DCI_P3
            ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceCatalog.DISPLAY_P3
            ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceCatalog.EXTENDED_SRGB
            ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceCatalog.LINEAR_EXTENDED_SRGB
            ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceCatalog.LINEAR_SRGB
            ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceCatalog.NTSC_1953
            ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceCatalog.PRO_PHOTO_RGB
            ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceCatalog.SMPTE_C
            else -> {
              // The HLG and PQ named spaces exist only from API 34. On older devices, or for other
              // ids, control falls through to building a custom space.
              if (Build.VERSION.SDK_INT >= 34) {
                val namedColorSpace = when (colorSpace.id) {
                  ColorSpace.Named.BT2020_HLG.ordinal -> ColorSpaceCatalog.BT2020_HLG
                  ColorSpace.Named.BT2020_PQ.ordinal -> ColorSpaceCatalog.BT2020_PQ
                  else -> ColorSpaceCatalog.UNSPECIFIED
                }
                if (namedColorSpace != ColorSpaceCatalog.UNSPECIFIED) {
                  return namedColorSpace
                }
              }
              if (colorSpace is ColorSpace.Rgb) {
                val transferParameters = colorSpace.transferParameters
                val whitePoint = colorSpace.whitePoint
                // Normalize an XYZ white point to xy chromaticity
                val whitePointXy = if (whitePoint.size == 3) {
                  val sum = whitePoint[0] + whitePoint[1] + whitePoint[2]
                  WhitePointXy(whitePoint[0] / sum, whitePoint[1] / sum)
                } else {
                  WhitePointXy(whitePoint[0], whitePoint[1])
                }
                // This stays null when the platform space has no parametric transfer parameters.
                val transferFunction = if (transferParameters == null) {
                  null
                } else {
                  TransferFunctionParams(
                    transferParameters.g,
                    transferParameters.a,
                    transferParameters.b,
                    transferParameters.c,
                    transferParameters.d,
                    transferParameters.e,
                    transferParameters.f
                  )
                }
                // Builds a custom RGB space that keeps the platform name, primaries, transform and
                // id. The two `PlatformTransferFunction` wrappers over the same space differ only
                // by their second argument. The range is taken from component 0 alone.
                RgbSpace(
                  colorSpace.name,
                  colorSpace.primaries,
                  whitePointXy,
                  colorSpace.transform,
                  PlatformTransferFunction(colorSpace, 0),
                  PlatformTransferFunction(colorSpace, 1),
                  colorSpace.getMinValue(0),
                  colorSpace.getMaxValue(0),
                  transferFunction,
                  colorSpace.id
                )
              } else {
                // Unknown spaces that are not RGB fall back to sRGB.
                return ColorSpaceCatalog.SRGB
              }
            }
          }
        } else {
          null
        }
      }

      // True only when the view is visible and there is either no current item or the current item
      // reports ready.
      10 -> return (payload as PlaybackViewState).let {
        it.visibleState.getValue() as Boolean &&
          (it.itemState.getValue() as MediaItemState?).let { item -> item == null || item.readyState.getValue() as Boolean }
      }

      11 -> return (payload as ToggleState).enabledState.getValue() as Boolean
      // True only when zoomed in. A scale of exactly 1.0 counts as not zoomed.
      12 -> return (((payload as ZoomableState).zoomSource as ZoomStateSource).current() as TransformState).transform.scale > 1.0f
      13 -> {
        val state = payload as DorvoTraState
        // The coroutine is launched in the state's own scope, and this branch returns without
        // waiting for it.
        state.scope().launch(block = ChatRepository(state, null))
        return Unit
      }

      14 -> {
        val holder = payload as OpeningHoursFormat
        // The observer is unregistered first, then the channel is closed and disposed.
        holder.channel.unregisterObserver()
        val channel = holder.channel
        channel.close()
        channel.dispose()
        return Unit
      }

      15 -> return DeviceProperties.read(payload as Context, "media_performance_class")
      // `runBlocking` blocks the calling thread until the setting read finishes, then casts the
      // result to `Int`.
      16 -> return runBlocking(
        EmptyCoroutineContext,
        ReadIntSetting(payload as SettingsStore, null),
      ) as Int

      17 -> {
        val session = payload as PopupSession
        // The node is invalidated only while the session is not dismissed and a node is present.
        if (!(session.dismissedState.getValue() as Boolean)) {
          val node = session.node
          if (node != null) {
            (node as NodeImpl).invalidate()
          }
        }
        return Unit
      }

      18 -> {
        val store = (payload as StoreOwner).holder.value as ManagedStore
        // A disposed store is skipped silently. A second entry is reported through
        // `RuntimeErrors.fail` before `onEnter` would run again. The flag is set only after
        // `onEnter` returns.
        if (!store.disposed) {
          if (store.enteredComposition) {
            RuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
          }
          store.onEnter()
          store.enteredComposition = true
        }
        return Unit
      }

      19 -> {
        val history = ((payload as PagingPresenter).state.holder as StateRef).value as EventHistory
        // Returns the picked history entry only if it is a `LoadEvent` of kind REFRESH; any other
        // entry, or none, yields null.
        val event = CollectionUtils.pickEntry(history.entries()) as PagingEvent?
        return if (event != null && event is LoadEvent && event.loadKind == LoadKind.REFRESH) event else null
      }

      20 -> return (payload as RefreshTrigger).let {
        // Publishes a bare `Unit` signal to the trigger's event stream.
        it.events.publish(Unit)
        Unit
      }

      21 -> {
        (payload as CredentialCallback).onError(
          GetCredentialUnsupportedException("Your device doesn't support credential manager")
        )
        return Unit
      }

      22 -> {
        val queue = payload as JobQueue
        // The runnable goes to the queue's executor, and the caller does not wait for it.
        queue.executor().execute(IndexedRunnable(queue, 9))
        return Unit
      }

      23 -> {
        val queue = payload as SyncQueue
        // Same pattern as the job queue, but on the sync queue's IO executor with a different
        // runnable index.
        queue.ioExecutor().execute(IndexedRunnable(queue, 11))
        return Unit
      }

      else -> return (payload as SyncResultProvider).result()
    }
  }
}
