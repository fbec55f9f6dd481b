/*
 * Binds a fixed string value and an integer kind into a single-argument function. invoke casts the
 * argument for that kind and does one of three things. It returns a copy of a model with value put
 * into one field, as for a key label, preset prompt, post URL or message update. It returns a
 * string or equality result. Or it writes value into a semantics receiver as a description, text,
 * state or tag and returns Unit. Any kind above 24 falls to the else branch.
 */
package app.content

import android.webkit.WebView

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt

import app.chat4.AnimatedContentState
import app.chat4.MessageUpdate
import app.chat4.ResponseKind
import app.format.KeyFormat
import app.feed.GrokImagePost
import app.feed.GrokVideoPost
import app.customize.InternalPreset
import app.richtext.StyledText
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsUtils
import app.strings.StringExtensions
import app.text.StringConcat
import app.webview.JavascriptResultCallback

class StringActionFunction(val value: String, val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    when (kind) {
      0 -> {
        val item = it as ListItem
        // For example, value "row" with a formatted key "42" gives "row-42".
        return value + "-" + KeyFormat.format(item.key.value)
      }
      1 -> {
        val view = it as WebView
        // Runs value as script in this WebView and passes the result to a callback built on the
        // same view. The branch returns Unit.
        view.evaluateJavascript(value, JavascriptResultCallback(view))
      }
      2 -> return (it as InternalPreset).copy(prompt = value)
      3 -> return (it as GrokVideoPost).copy(hdVideoUrl = value)
      4 -> {
        // A null post passes through as null. Otherwise only the image's url is replaced.
        val post = it as GrokImagePost?
        return if (post != null) post.copy(image = post.image.copy(url = value)) else null
      }
      5 -> {
        it as SemanticsReceiver
        SemanticsUtils.setContentDescription(value, it)
        // The role with code 5 is set after the description.
        SemanticsUtils.setRole(it, 5)
      }
      6 -> return AvatarIconKt.f(value, it as SemanticsReceiver)
      7 -> {
        val text = it as String
        // Non-blank input keeps the longer string, otherwise it is joined onto the value
        return if (StringExtensions.isNotBlankString(text)) {
          // Equal lengths keep text. For example, value "abc" with text "abcd" gives "abcd", and
          // with text "ab" gives "abc". Blank text such as "  " is joined after value.
          if (text.length >= value.length) text else value
        } else {
          StringConcat.join(value, text)
        }
      }
      // value is non-null, so a null argument always gives false.
      8 -> return (it as String?) == value
      9 -> {
        // For existing content, textLength is set to the length of value alone, not to the joined
        // text's length.
        val message = it as MessageUpdate
        val content = message.content
        // Appends the text to the existing content, or starts a local placeholder message
        return message.copy(
          content = if (content != null) content.copy(
            id = "local_default_agent_message_id",
            text = StringConcat.join(content.text, value),
            kind = ResponseKind.TEXT_RESPONSE,
            textLength = value.length
          ) else AnimatedContentState(
            id = "local_default_agent_message_id",
            text = value,
            kind = ResponseKind.TEXT_RESPONSE
          )
        )
      }
      10 -> {
        val message = it as MessageUpdate
        val content = message.content
        // Marks the survey option whose id equals value as selected and returns every other option
        // as it was. Null content or a null survey stays null.
        return message.copy(
          content = if (content != null) {
            val survey = content.survey
            content.copy(
              survey = if (survey != null) survey.copy(
                options = survey.options.map { option -> if (value == option.id()) option.selected() else option }
              ) else null
            )
          } else null
        )
      }
      11 -> {
        val message = it as MessageUpdate
        val content = message.content
        // Puts value in as the content id. Null content stays null.
        return message.copy(content = if (content != null) content.copy(id = value) else null)
      }
      12 -> {
        SemanticsUtils.setContentDescription(value, it as SemanticsReceiver)
      }
      13 -> {
        it as SemanticsReceiver
        // The live region with code 0 is set before the description. Kind 17 does the same.
        SemanticsUtils.setLiveRegion(it, 0)
        SemanticsUtils.setContentDescription(value, it)
      }
      14 -> {
        it as SemanticsReceiver
        // Replaces the Text semantics with one styled entry built from value. Kinds 14 and 15
        // behave the same.
        it.set(SemanticsKeys.Text, listOf(StyledText(value)))
        SemanticsUtils.setRole(it, 0)
      }
      15 -> {
        it as SemanticsReceiver
        it.set(SemanticsKeys.Text, listOf(StyledText(value)))
        SemanticsUtils.setRole(it, 0)
      }
      16 -> {
        SemanticsUtils.setStateDescription(value, it as SemanticsReceiver)
      }
      17 -> {
        it as SemanticsReceiver
        SemanticsUtils.setLiveRegion(it, 0)
        SemanticsUtils.setContentDescription(value, it)
      }
      18 -> {
        SemanticsUtils.setStateDescription(value, it as SemanticsReceiver)
      }
      19 -> {
        it as SemanticsReceiver
        SemanticsUtils.setStateDescription(value, it)
        // Alongside the state description, progress is set to 0.0f.
        SemanticsUtils.setProgress(it, 0.0f)
      }
      20 -> {
        it as SemanticsReceiver
        SemanticsUtils.setRole(it, 3)
        SemanticsUtils.setContentDescription(value, it)
      }
      21 -> {
        it as SemanticsReceiver
        SemanticsUtils.setHeading(it)
        SemanticsUtils.setContentDescription(value, it)
      }
      22 -> {
        SemanticsUtils.setContentDescription(value, it as SemanticsReceiver)
      }
      23 -> {
        SemanticsUtils.setContentDescription(value, it as SemanticsReceiver)
      }
      24 -> {
        it as SemanticsReceiver
        // This kind uses live region code 1, while kinds 13 and 17 use 0.
        SemanticsUtils.setLiveRegion(it, 1)
        SemanticsUtils.setStateDescription(value, it)
      }
      else -> {
        it as SemanticsReceiver
        // Writes value under the Tag key for any kind that no numbered branch matches.
        it.set(SemanticsKeys.Tag, value)
      }
    }
    // Branches that only mutate the receiver or the WebView end here.
    return Unit
  }
}
