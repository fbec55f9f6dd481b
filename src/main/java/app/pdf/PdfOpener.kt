package app.pdf

import ai.x.grom.R
import analytics.EventHelpers as ComposeHelpers
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.download.MediaDownloader
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import attachments.FileAttachment
import logging.LogLevel
import logging.Logger2
import text.StringPrefixUtils

/**
 * Opens a PDF attachment using an external viewer app via ACTION_VIEW intent.
 */
class PdfOpener(
    private val context: Context,
    private val urlResolver: MediaDownloader,
    private val analytics: FeedbackReporter,
) {
    /**
     * Resolves the PDF's URI (directly for a local URI or a content:// URL, otherwise through
     * the downloader) and opens it in an external PDF viewer app with FLAG_ACTIVITY_NEW_TASK.
     *
     * @return true if a viewer app was launched, false if no app was found or the URI could not be resolved.
     */
    suspend fun open(attachment: FileAttachment): Boolean {
        // Shown before resolving, so it also appears when opening later fails.
        Toast.makeText(context, R.string.pdf_opening, Toast.LENGTH_SHORT).show()
        val uri: Uri? = attachment.localUri?.let { Uri.parse(it) }
            ?: if (StringPrefixUtils.startsWith(attachment.url, "content://", false)) {
                Uri.parse(attachment.url)
            } else {
                val cookie = attachment.cookie()
                urlResolver.prepareSource(attachment.url, cookie, true)
            }

        if (uri == null) {
            Logger2.logMessage("PdfOpener", null, null) { "Failed to resolve PDF URL: ${attachment.url}" }
            return false
        }

        // May still be null when neither the attachment nor the content resolver knows the type.
        val mimeType = attachment.mimeType
            ?: context.contentResolver.getType(uri)

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Sets the type alongside the data, since setting data alone would clear the type.
            setDataAndType(uri, mimeType)
            // Lets the viewer app read a content URI it has no permission of its own for.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Needed because the context need not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return try {
            context.startActivity(intent)
            // Logged only after a viewer was launched.
            ComposeHelpers.logEvent(analytics, AnalyticsEvent.CHAT_PDF_OPENED, "media_url" to attachment.url)
            true
        } catch (e: ActivityNotFoundException) {
            // Only a missing viewer is handled here; other exceptions reach the caller.
            val sinks = Logger2.sinksFor(LogLevel.Warn)
            if (sinks != null) {
                val message = "No app found to open PDF: ${attachment.url}"
                for (sink in sinks) {
                    sink.log(e, "PdfOpener", message)
                }
            }
            false
        }
    }

    /** Opens [photo], the PDF at [index] of [photos], in a viewer app (see [open]). */
    suspend fun handlePdfOpen(photo: FileAttachment, photos: List<FileAttachment>, index: Int): Boolean = open(photo)
}
