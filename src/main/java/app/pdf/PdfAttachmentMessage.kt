package app.pdf

import ai.x.grom.R
import android.content.Context

/** The text a prompt is sent with when it has files but no words of its own. */
class PdfAttachmentMessage(private val context: Context) {
    fun text(): String = context.getString(R.string.chat_attachment_prompt)
}
