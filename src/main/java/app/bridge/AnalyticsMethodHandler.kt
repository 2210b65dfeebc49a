/*
 * Bundles several callback roles into one class: each entry point casts target to the collaborator
 * it needs, and only k also branches on kind, so whoever constructs an instance must pair the
 * right target with the method that will be called, or a ClassCastException follows. The camera
 * paths read the latest image for a zero-shutter-lag control, start a 3A wait, and hand completers
 * to capture steps. sendRequest posts a gzip-compressed JSON batch over HTTP and folds every
 * outcome into a status value. onMethodCall dispatches named platform-channel calls to AppLog and
 * ConvertReportHelper, returns the Android ID, and reads a Base64 value stored inside the
 * installed APK.
 */
package app.bridge

import G.O_2
import G.i0_2
import G.j0_2

import O0.S_2

import Z4.K_2
import Z4.d0_2

import android.content.ClipData
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.inputmethod.InputConnection

import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.attribution.AttributionHelper
import com.dingyun.zhenai.MainActivity

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.json.JSONException
import org.json.JSONObject

import u.J_2
import u.K0_2
import u.L_2

/**
 * Shared callback holder; [target] is the captured object and [kind] selects the branch taken in [k].
 */
class AnalyticsMethodHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    k7.b_2, o1.m_2, S5.o_2, i0.j_2, K.a_2, i0_2, t1.f_2 {

    /**
     * Stores config as target with kind 9, so k takes the submitStillCapture branch; pipeline is
     * accepted but not kept.
     */
    constructor(pipeline: J_2, config: O_2): this(config, 9)

    /**
     * Asks the reader for its latest image and passes it to c.j only when it is non-null; an
     * IllegalStateException from the reader is logged and swallowed, so this callback never
     * rethrows it.
     */
    override fun a(imageReader: j0_2) {
        val zslControl = this.target as K0_2
        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                zslControl.c.j(image)
            }
        } catch (e: IllegalStateException) {
            F2.d_2.g(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = " + e.message
            )
        }
    }

    /**
     * Only an explicit TRUE starts the wait; null and false both return the constant K.l_2.X at
     * once without touching the camera control.
     */
    override fun apply(input: Any?): d5.c_2 {
        val flag = input as Boolean?
        val task = this.target as J_2
        if (java.lang.Boolean.TRUE == flag) {
            // task.g is read as nanoseconds and converted to milliseconds for the wrapper below,
            // e.g. 2_000_000_000 ns becomes 2000 ms.
            val nanos = task.g
            val checker = u.G_2(0)

            val toMillis = TimeUnit.NANOSECONDS.toMillis(nanos)
            val resultListener = L_2(checker)
            val cameraControl = task.d
            // The listener is registered first and a removal action is attached to its future on
            // executor cameraControl.c, so it is taken off the camera control once the future
            // completes.
            cameraControl.r(resultListener)
            val removeListener = d0.x_2(cameraControl, resultListener, 23)
            val future = resultListener.b
            future.W.d(removeListener, cameraControl.c)

            // The listener's future, task.c and the millisecond value go into D4.j_2, which
            // J2.e_2.l turns into the returned result.
            return J2.e_2.l(
                D4.j_2(
                    future,
                    task.c,
                    toMillis,
                    3
                )
            )
        }

        return K.l_2.X
    }

    /**
     * Scales timeUs by metadata.e per second (timeUs * e / 1_000_000) and hands the product to
     * R0.y_2.j with bounds 0 and j - 1. Example: e = 48000, timeUs = 250000 gives 12000.
     * Multiplying before dividing keeps sub-second precision; a very large timeUs times e can
     * overflow Long.
     */
    override fun b(timeUs: Long): Long {
        val metadata = this.target as t1.r_2
        return R0.y_2
            .j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Ignores container and returns target cast to the nullable m7.c_2.
     */
    override fun c(container: m7.b_2?): Any? {
        return this.target as m7.c_2?
    }


    /**
     * Posts one batch and returns G.H_2(status, redirect URL or null, value parsed from the body):
     * connection and DNS failures become 500, encoding or write failures 400, 301/302/307 carry
     * the Location URL, other non-200 codes pass through, and 200 parses the body. IOException
     * from reading the status or body still propagates.
     */
    @Throws(IOException::class)
    fun sendRequest(request: Y4.e_2): G.H_2 {
        val backend = this.target as v4.b_2
        val tag = F2.j_2.k("CctTransportBackend")
        val loggable: Boolean = Log.isLoggable(tag, Log.INFO)

        val url = request.X as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from backend.g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller with the
        // Location URL instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.1.8")
        )
        // The body is always gzip-compressed, matching the GZIPOutputStream wrapping below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when request.W is non-null.
        val apiKey = request.W as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            val outputStream: OutputStream = connection.outputStream

            // The nested use blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer first; reversing them would send a truncated gzip body.
            outputStream.use { os ->
                val gzipOutputStream: OutputStream = GZIPOutputStream(os)

                gzipOutputStream.use { gos ->
                    val dataEncoder = backend.a
                    val batch = request.Y as w4.i

                    val writer = BufferedWriter(OutputStreamWriter(gos))
                    val encoderConfig = dataEncoder.W as g5.d_2
                    val encoderContext =
                        g5.e_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d)
                    encoderContext.e(batch)
                    encoderContext.g()
                    // Flushing the writer pushes its buffered text into the gzip stream before
                    // that stream is closed.
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            F2.j_2.i(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return G.H_2(
                500,
                null,
                0
            )
        } catch (e: UnknownHostException) {
            F2.j_2.i(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return G.H_2(
                500,
                null,
                0
            )
        } catch (e: e5.b_2) {
            F2.j_2.i(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return G.H_2(
                400,
                null,
                0
            )
        } catch (e: IOException) {
            // Caught last because ConnectException and UnknownHostException are also IOExceptions;
            // placed earlier, it would turn connection failures into 400 instead of 500.
            F2.j_2.i(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return G.H_2(
                400,
                null,
                0
            )
        }
        // Reading the status can throw IOException, which is not caught here and reaches the
        // caller.
        val responseCode = connection.responseCode
        val statusTag = F2.j_2.k("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        F2.j_2.h(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        F2.j_2.h(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return G.H_2(
                responseCode,
                URL(headerField),
                0
            )
        }
        if (responseCode != 200) {
            return G.H_2(
                responseCode,
                null,
                0
            )
        }

        val inputStream: InputStream = connection.inputStream

        // The body is gunzipped only when the server declares Content-Encoding gzip, otherwise
        // read as-is; both streams close through use before the result returns.
        inputStream.use { stream ->
            val wrappedStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                    stream
                ) else stream

            wrappedStream.use { ws ->
                val logResponse = w4.m_2.a(BufferedReader(InputStreamReader(ws)))
                return G.H_2(
                    responseCode,
                    null,
                    logResponse.a
                )
            }
        }
    }

    /**
     * Hands the completer to the capture step chosen by kind and returns a label for the
     * operation; kinds 5, 7, 8, 9 and 11 have their own branches, and any other kind treats target
     * as a u.j_2 listener.
     */
    override fun k(completer: i0.i): Any {
        when (this.kind) {
            5 -> {
                val cameraControl = this.target as u.l_2
                val update = d0.x_2(cameraControl, completer, 18)
                // The update is posted to cameraControl.c rather than run on the calling thread.
                cameraControl.c.execute(update)
                return "updateSessionConfigAsync"
            }
            7 -> {
                val preCapture = this.target as u.D
                preCapture.a.h.e(completer)
                preCapture.b.b = true
                return "AePreCapture"
            }
            8 -> {
                val captureTask = this.target as u.F_2
                captureTask.b.i.c()
                // Completes the completer with null immediately after calling captureTask.b.i.c,
                // so this branch never waits.
                completer.b(null)
                return "invokePostCaptureFuture"
            }
            9 -> {
                val callback = u.I_2(0, completer)
                (this.target as O_2).b(callback)
                return "submitStillCapture"
            }
            11 -> {
                (this.target as L_2).a = completer
                return "waitFor3AResult"
            }
            else -> {
                val listener = this.target as u.j_2
                listener.c = completer
                // The label includes the listener's own toString text.
                return "RequestCompleteListener[" + listener + "]"
            }
        }
    }

    /**
     * Builds one entry per track in the group, pairing each track index with the support value at
     * the same index; supports must hold at least trackGroup.a values or the indexing throws.
     */
    override fun e(groupIndex: Int, trackGroup: S_2, supports: IntArray): d0_2 {
        val builder = K_2.l()
        val length = trackGroup.a

        for (trackIndex in 0 until length) {
            val support = supports[trackIndex]
            val parameters = this.target as o1.j_2
            builder.a(o1.g_2(groupIndex, trackGroup, trackIndex, parameters, support))
        }
        return builder.f()
    }


    /**
     * Wraps the content in a payload sourced from the input method and returns true only when
     * u0.J_2.f, given target and the payload, returns null.
     */
    fun commitImageContent(contentInfo: j5.a_2, flags: Int, opts: Bundle?): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var bundle = opts
        // On API 25 and up with the read-URI permission flag set, permission is requested first.
        // If that fails, nothing is committed and false is returned.
        if (sdk >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                (contentInfo.W as w0.g_2).m()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }

            val parcelable =
                (contentInfo.W as w0.g_2).j() as Parcelable
            // A caller-supplied bundle is copied rather than modified, so the extra added next
            // does not leak into opts.
            if (bundle == null) {
                bundle = Bundle()
            } else {
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = contentInfo.W as w0.g_2
        // The clip holds a single item built from impl.k() under impl's description.
        val data = ClipData(impl.description, ClipData.Item(impl.k()))

        val builder: u0.c_2
        // API 31 and up uses one builder and older versions the compat builder. Both get the same
        // clip data and the input-method source.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = j5.a_2(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = u0.d_2()
            builder = compatBuilder
            compatBuilder.W = data
            compatBuilder.X = ContentInfo.SOURCE_INPUT_METHOD
        }

        builder.r(impl.o())
        builder.g(bundle)
        val payload = builder.build()
        return u0.J_2.f(this.target as m.u_2, payload) == null
    }

    /**
     * A null method name answers notImplemented; each named branch replies once through result and
     * then returns.
     */
    override fun onMethodCall(call: S5.n_2, result: S5.p_2) {
        val method = call.a
        if (method == null) {
            result.notImplemented()
            return
        }
        val arguments = call.b

        // The cast to the activity happens before dispatch, so target must be the activity for
        // every method name.
        val activity = this.target as MainActivity

        var rawVid: String? = null
        when (method) {
            "onEventRegister" -> {
                // Only JSONException is turned into result.error; other exceptions, such as a
                // failed cast of an argument, propagate out of this handler.
                val map = arguments as Map<*, *>
                try {
                    val registerMethod = map["registerMethod"] as String
                    val isSuccess = map["isSuccess"] as Boolean
                    ConvertReportHelper.onEventRegister(registerMethod, isSuccess)
                    result.success(null)
                } catch (e: JSONException) {
                    Log.i("Main-TAG", "onEvent-e: $e")
                    e.printStackTrace()
                    result.error(method, e.message, null)
                }
                return
            }
            "onConvertEvent" -> {
                val map = arguments as Map<*, *>
                try {
                    val event = map["event"] as String
                    // A missing value map still reports the event, with an empty JSON object.
                    val value = map["value"] as Map<String, Any>?
                    if (value == null) ConvertReportHelper.onEventV3(event, JSONObject())
                    else ConvertReportHelper.onEventV3(event, JSONObject(value))
                    result.success(null)
                } catch (e: JSONException) {
                    Log.i("Main-TAG", "onConvertEvent-e: $e")
                    e.printStackTrace()
                    result.error(method, e.message, null)
                }
                return
            }
            "onEvent" -> {
                val map = arguments as Map<*, *>
                try {
                    val event = map["event"] as String
                    // Without a value the event is logged with no parameters; otherwise the map is
                    // converted to a JSON object.
                    val value = map["value"] as Map<String, Any>?
                    if (value == null) AppLog.onEventV3(event)
                    else AppLog.onEventV3(event, JSONObject(value))
                    result.success(null)
                } catch (e: JSONException) {
                    Log.i("Main-TAG", "onEvent-e: $e")
                    e.printStackTrace()
                    result.error(method, e.message, null)
                }
                return
            }
            "readBaiduDbVid" -> {
                // The path comes from the installed APK's sourceDir; the file is opened read-only,
                // J2.b_2 helpers turn its channel into a map keyed by integer id, and the matching
                // entry is decoded as UTF-8 and then as Base64. Failures on this path are logged
                // and leave vid as an empty string, which is still returned through success.
                var path: String? = null
                try {
                    val appInfo: ApplicationInfo? = activity.applicationInfo
                    if (appInfo != null) {
                        path = appInfo.sourceDir
                    }
                } catch (e: Exception) {
                    Log.d("异常", e.message!!)
                }
                if (!TextUtils.isEmpty(path)) {
                    val file = File(path!!)
                    var fileChannel: FileChannel? = null
                    var randomAccessFile: RandomAccessFile? = null
                    var map: Map<*, *>? = null
                    try {
                        randomAccessFile = RandomAccessFile(file, "r")
                        fileChannel = randomAccessFile.channel
                        map = J2.b_2.i(J2.b_2.g(fileChannel).a)
                    } catch (e: IOException) {
                        Log.d("异常", e.message!!)
                    } catch (e: N2.b_2) {
                        Log.d("异常", e.message!!)
                    } finally {
                        try {
                            fileChannel?.close()
                        } catch (e: IOException) {
                            Log.d("异常", e.message!!)
                        }
                        try {
                            randomAccessFile?.close()
                        } catch (e: IOException) {
                            Log.d("异常", e.message!!)
                        }
                    }
                    var vidBuffer: ByteBuffer? = null
                    if (map != null) {
                        // Entry id looked up in the map read from the APK file
                        vidBuffer = map[1896449981] as ByteBuffer?
                    }
                    var vidBytes: ByteArray? = null
                    if (vidBuffer != null) {
                        // Only the bytes between position and limit are copied, shifted by
                        // arrayOffset because the buffer may view part of a larger backing array;
                        // e.g. arrayOffset 8, position 0, limit 20 copies array indices 8 to 27.
                        val array: ByteArray = vidBuffer.array()
                        val arrayOffset: Int = vidBuffer.arrayOffset()
                        vidBytes = Arrays.copyOfRange(
                            array,
                            vidBuffer.position() + arrayOffset,
                            vidBuffer.limit() + arrayOffset
                        )
                    }
                    if (vidBytes != null) {
                        try {
                            rawVid = String(vidBytes, charset("UTF-8"))
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                }
                var vid = ""
                var encodedVid = rawVid
                if (!TextUtils.isEmpty(encodedVid)) {
                    // Quotes and '#' are stripped before decoding.
                    encodedVid = encodedVid?.replace("\"", "")?.replace("#", "")
                    try {
                        if (!TextUtils.isEmpty(encodedVid)) {
                            // The decoded bytes are turned into text with the platform default
                            // charset.
                            vid = String(Base64.decode(encodedVid?.toByteArray(), Base64.NO_WRAP))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result.success(vid)
                return
            }
            "onEventPurchase" -> {
                val map = arguments as Map<*, *>
                try {
                    val contentType = map["contentType"] as String
                    val contentName = map["contentName"] as String
                    val contentId = map["contentId"] as String
                    val contentNumber = map["contentNumber"] as Int
                    val paymentChannel = map["paymentChannel"] as String
                    val currency = map["currency"] as String
                    val isSuccess = map["isSuccess"] as Boolean
                    val currencyAmount = map["currencyAmount"] as Int
                    ConvertReportHelper.onEventPurchase(
                        contentType, contentName, contentId, contentNumber,
                        paymentChannel, currency, isSuccess, currencyAmount
                    )
                    result.success(null)
                } catch (e: JSONException) {
                    Log.i("Main-TAG", "onEvent-e: $e")
                    e.printStackTrace()
                    result.error(method, e.message, null)
                }
                return
            }
            "getAndroidId" -> {
                // Returns the Settings.Secure Android ID string read through the activity's
                // content resolver.
                val androidID = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                result.success(androidID)
                return
            }
            "onLoginEvent" -> {
                val map = arguments as Map<*, *>
                // Unlike the other event branches, this one has no try block, so a missing or
                // wrongly typed argument throws instead of replying with result.error.
                val loginMethod = map["method"] as String
                val isSuccess = map["isSuccess"] as Boolean
                ConvertReportHelper.onLoginEvent(loginMethod, isSuccess)
                result.success(null)
                return
            }
            "initSdk" -> {
                val map = arguments as Map<*, *>
                val appId = map["appId"] as String
                val channel = map["channel"] as String
                val encrypt = map["encrypt"] as Boolean
                val isDebug = map["log"] as Boolean
                Log.i("Main-TAG", "initAppLog: $appId, $channel, $encrypt, $isDebug")
                // The listeners, the observers and the conversion SDK are all set up before
                // AppLog.init runs, and the header info is set only after it.
                val config = InitConfig(appId, channel)
                config.setUriConfig(0)
                AppLog.setEncryptAndCompress(encrypt) // Encrypt and compress
                config.setLogEnable(isDebug)
                AppLog.setALinkListener(t3.ALinkListener(activity, 3))
                AppLog.setOaidObserver(t3.OaidObserver(activity))
                AppLog.addDataObserver(t3.DataObserver(activity))

                config.setAutoStart(true)
                config.setAutoTrackEnabled(false)
                config.enableDeferredALink()
                val convertConfig = BDConvertConfig()
                convertConfig.playSessionEnable = true
                BDConvert.init(activity, convertConfig, activity)
                AttributionHelper.init()
                AppLog.init(activity, config, activity)
                AppLog.setHeaderInfo("csj_attribution", 1)

                result.success("init done")

                return
            }
            else -> {
                // Any other method name answers notImplemented.
                result.notImplemented()
                return
            }
        }
    }
}
