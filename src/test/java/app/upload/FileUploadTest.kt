/*
 * Exercises ApiSettings.uploadFile against a local gRPC server through a real Wire ChatClient,
 * using files written into the app's cache directory. The class installs the server URL on
 * ChatBackend and builds a client. It then builds ApiSettings with that client, a FeedbackReporter
 * proxy that records logWarning messages, and a config repository keyed "uploader". The tests
 * cover four cases. A first upload must yield metadata the server returns again, with its uri
 * remembered. A repeat upload must be answered from that memory. An oversized file must be refused
 * with nothing cached. An undecodable image served by a content provider must be reported as a
 * failure.
 */
package app.upload

import ai.x.grom.fileupload.GrokFileTooLargeException
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.core2.ClientProvider
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import media.ImageAttachmentInfo
import melbedor.UploadedFileSourceType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory
import pellevo.ChatClient
import pellevo.GetFileMetadataRequest
import result.Failure
import result.Success

@RunWith(RobolectricTestRunner::class)
class FileUploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = GrpcStandInServer()
    private val client: ChatClient
    private val warnings = mutableListOf<String>()
    /**
     * Dynamic proxy: every interface call returns null, and only logWarning's first argument is
     * kept.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, method, args ->
        if (method.name == "logWarning") warnings += args[0] as String
        null
    } as FeedbackReporter

    /**
     * Initialisers and init blocks run in textual order, so client is assigned here before uploads
     * below is built.
     */
    init {
        ChatBackend(server).baseUrl = server.start()
        // Prior-knowledge HTTP/2 speaks HTTP/2 over plain text without an upgrade step, which gRPC
        // needs.
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        // The client's URL comes from the grom.backend.url system property, not from the value
        // returned by start.
        client = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build().create(ChatClient::class)
    }

    private val uploads = ApiSettings(
        app, ClientProvider { client }, null, reporter,
        FeatureConfigRepository(ConfigStore(app)) { "uploader" }, Dispatchers.IO,
    )

    @Before
    fun needsOpenFileDescriptors() {
        // Robolectric opens a file's descriptor by reflection on java.io.FileDescriptor; without
        // "--add-opens java.base/java.io=ALL-UNNAMED" in the test JVM's arguments these tests skip.
        assumeTrue(Any::class.java.module.isOpen("java.io", javaClass.module))
    }

    @After
    fun tearDown() = server.close()

    /**
     * Byte i is i.toByte(), which wraps at 256; for example, index 256 becomes 0. This keeps the
     * contents deterministic.
     */
    private fun file(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    @Test
    fun aPickedFileIsUploadedOnceAndItsMetadataIsRemembered() = runBlocking {
        val uri = Uri.fromFile(file("notes.bin", 2048)).toString()
        val first = uploads.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, ImageAttachmentInfo(uri), UploadOptions.Default)
        val metadata = (first as Success).value
        assertEquals("notes.bin", metadata.file_name)
        // Fetching the metadata back by id shows that the server stored exactly what the upload
        // returned.
        assertEquals(metadata, client.GetFileMetadata().execute(GetFileMetadataRequest(file_metadata_id = metadata.file_metadata_id)))
        // uriByMetadataId links each uploaded metadata id to the uri it came from.
        assertEquals(uri, uploads.uriByMetadataId[metadata.file_metadata_id])

        // The same file again is answered from what was remembered, not uploaded a second time.
        val second = uploads.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, ImageAttachmentInfo(uri), UploadOptions.Default)
        // assertSame requires the very same instance, so a fresh upload returning equal data would
        // fail.
        assertSame(metadata, (second as Success).value)
    }

    @Test
    fun aFileOverTheLimitIsRefusedBeforeAnythingIsSent() = runBlocking {
        // 1_048_577 bytes is 2^20 + 1.
        val uri = Uri.fromFile(file("big.bin", 1_048_577)).toString()
        val refused = uploads.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, ImageAttachmentInfo(uri), UploadOptions(1500, 100, 1))
        assertTrue((refused as Failure).error is GrokFileTooLargeException)
        // A refused file leaves the metadata cache untouched.
        assertTrue(uploads.metadataCache.isEmpty())
    }

    /** The device's photos: each file of the app's cache, typed as a JPEG. */
    class Photos : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Only getType and openFile carry behaviour; the remaining overrides return null or zero.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedImageThatCannotBeDecodedIsAFailedUploadNotAnError() = runBlocking {
        // Images are recompressed (quality under 100) when the remote config turns processing on.
        ConfigStore(app).saveConfig("uploader", """{"config":{"android_image_processing_enabled":true}}""")
        Robolectric.setupContentProvider(Photos::class.java, "photos")
        // As on a device, bytes that are no image decode to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // 64 bytes of the counting pattern, which are not a valid JPEG.
        file("broken.jpg", 64)
        val failed = uploads.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, ImageAttachmentInfo("content://photos/broken.jpg"), UploadOptions(1500, 75, 20))
        // The failure carries its reason in the cause's message; nothing is thrown out of
        // uploadFile.
        assertEquals("Failed to load image", (failed as Failure).cause.message)
        assertTrue(uploads.metadataCache.isEmpty())
    }
}
