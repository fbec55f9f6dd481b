/*
 * Calls DeepLinkParser.parseDeepLink with parsed URIs, and in one case an intent, then checks
 * which link each address yields. On the web host the first path segment picks the kind of link,
 * and later segments or query keys only fill its fields. The bare root path becomes a query link.
 * Other hosts, text without a scheme and unknown segments give null. The custom scheme is told
 * apart by its host.
 */
package app.grok.util2

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import deeplink.ConversationDeepLink
import deeplink.FeedDeepLink
import deeplink.ImagineDeepLink
import deeplink.ImaginePostDeepLink
import deeplink.LoginDeepLink
import deeplink.QueryDeepLink
import deeplink.SubscriptionDeepLink
import deeplink.VideoFromImageDeepLink
import deeplink.VoiceModeDeepLink
import image.args.PostId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sources.FeedKind

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private fun parse(link: String, intent: Intent? = null) = DeepLinkParser.parseDeepLink(Uri.parse(link), intent)

    @Test
    fun theFirstPathSegmentAloneDecidesTheLink() {
        assertEquals(VoiceModeDeepLink, parse("https://grok.com/voice-mode?q=ignored"))
        assertEquals(FeedDeepLink("t1", FeedKind.PHOENIX), parse("https://grok.com/trends/t1"))
        assertEquals(FeedDeepLink("h1", FeedKind.HIGHLIGHTS), parse("https://grok.com/highlights/h1"))
        assertNull(parse("https://grok.com/trends"))
        assertEquals(SubscriptionDeepLink, parse("https://grok.com/plans"))
        // SHARE_REQUESTED is present with an empty value and still sets the share flag to true,
        // while rid fills the third field.
        assertEquals(ConversationDeepLink("c1", true, "r1"), parse("https://grok.com/c/c1?SHARE_REQUESTED=&rid=r1"))
        assertEquals(ConversationDeepLink(null, false, null), parse("https://grok.com/chat"))
        assertNull(parse("https://grok.com/unknown?q=hello"))
    }

    @Test
    fun aQueryNeedsTextOrAModel() {
        // The query text is trimmed, so "%20hello%20" becomes "hello".
        assertEquals(QueryDeepLink("hello", null), parse("https://grok.com/?q=%20hello%20"))
        // Text made only of whitespace becomes null, yet the m parameter alone is enough for a
        // query link.
        assertEquals(QueryDeepLink(null, "m1"), parse("https://grok.com/?q=%20%20&m=m1"))
        assertNull(parse("https://grok.com/?q=%20"))
        assertNull(parse("https://grok.com"))
        assertNull(parse("https://example.org/?q=hello"))
        assertNull(parse("grok.com/?q=hello"))
    }

    @Test
    fun imagineLinksAndOtherHosts() {
        // The video action extra, plus clip data holding a picked image, makes an imagine post
        // address yield the image's content URI instead of the post.
        val image = Intent().putExtra("ai.x.grom.action", "video_from_image")
        image.clipData = ClipData("picked", arrayOf("image/png"), ClipData.Item(Uri.parse("content://media/1")))
        assertEquals(VideoFromImageDeepLink("content://media/1"), parse("https://grok.com/imagine/post/p1", image))
        // Segments after the post id are ignored.
        assertEquals(ImaginePostDeepLink(PostId("p1")), parse("https://grok.com/imagine/post/p1/more"))
        // With no post id the parser falls back to the plain imagine link.
        assertEquals(ImagineDeepLink, parse("https://grok.com/imagine/post"))
        assertEquals(VoiceModeDeepLink, parse("app://voice"))
        // Login parameters missing from the address come back as null.
        assertEquals(LoginDeepLink("c", "s", null, null), parse("app://oauth?code=c&state=s"))
    }
}
