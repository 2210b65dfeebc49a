/*
 * Each TaskDispatcher implements many single-method interfaces, and the `kind` chosen at
 * construction decides which branch of each method runs. A method called on a kind it has no case
 * for falls to its `else` branch, so the same object can answer several interfaces in different
 * ways. `apply` builds its kinds 10 and 18 results with a second dispatcher of kind 20, whose
 * `apply` returns each element's `c` field. Other kinds pick hard-wired extractor sets, load
 * extractor constructors by reflection, or turn a channel reply into success or an error.
 */
package app.dispatch

import android.graphics.Bitmap
import android.hardware.camera2.TotalCaptureResult
import android.view.View
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.ExecutorService

// One class for many small callbacks; `kind` selects what each callback does.
class TaskDispatcher(@JvmField val kind: Int) : S5.c_2, Y4.d_2, ExtractorsFactory, g6.b_2, k7.a_2, k7.c_2,
    R0.c_2, k7.b_2, p.a_2 {

    companion object {
        @JvmStatic
        @Throws(d1.d_2::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            try {
                return I.q_2.e(data, length)
            } catch (parseError: O0.G_2) {
                throw d1.d_2(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size +
                        ", input length = " + length + ")",
                    parseError,
                )
            } catch (e: IOException) {
                throw d1.d_2(e)
            }
        }
    }

    /**
     * The answer is the view's current focus state and nothing else.
     */
    override fun a(view: View): Boolean {
        return view.hasFocus()
    }

    /**
     * Kind 14 always throws, whatever `o` is. Kind 19 throws a NullPointerException if field `b`
     * is null. Kind 21 rethrows the IOException it is given. Every other kind shuts the executor
     * down.
     */
    override fun accept(o: Any?) {
        when (kind) {
            14 -> {
                o as m7.b_2?
                throw IllegalArgumentException(
                    String.format("Cannot read more than %,d into a byte array", Int.MAX_VALUE),
                )
            }
            19 -> {
                Objects.requireNonNull((o as l1.U_2).b)
                return
            }
            21 -> throw o as IOException
            else -> {
                (o as ExecutorService).shutdown()
                return
            }
        }
    }

    /**
     * Kinds 3 and 15 give the same result from `V`. Kind 17 returns only the extractor's simple
     * class name. Kinds 10 and 18 differ only in where the tracks come from, and both map
     * `tracks.b` with a kind-20 dispatcher. Kind 28 always returns TRUE.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            3 -> return Z4.K_2.v((o as m1.h_2).V)
            10 -> {
                val player = o as b1.q_2
                player.a()
                val tracks: l1.e0_2 = player.R0_3
                val mapper = TaskDispatcher(20)
                return Z4.K_2.m(Z4.t_2.u(tracks.b, mapper))
            }
            15 -> return Z4.K_2.v((o as m1.h_2).V)
            17 -> {
                val extractor = o as Extractor
                return extractor.javaClass.simpleName
            }
            18 -> {
                val tracks: l1.e0_2 = (o as l1.y_2).m()
                val mapper = TaskDispatcher(20)
                return Z4.K_2.m(Z4.t_2.u(tracks.b, mapper))
            }
            20 -> return (o as O0.S_2).c
            23 -> return (o as Q1.a_2).b
            24 -> return (o as Q1.a_2).c
            28 -> {
                o as Void?
                return java.lang.Boolean.TRUE
            }
            else -> {
                // The cast fails for any non-null value that is not a TotalCaptureResult; for a
                // valid input the result is null.
                o as TotalCaptureResult?
                return null
            }
        }
    }

    /**
     * Every kind returns a one-element array. Kind 8 builds its extractor from two flag arguments
     * of 1, a 0L value and a format list.
     */
    override fun createExtractors(): Array<Extractor> {
        when (kind) {
            4 -> return arrayOf<Extractor>(Z1.a_2())
            5 -> return arrayOf<Extractor>(Z1.c_2())
            6 -> return arrayOf<Extractor>(Z1.d_2())
            7 -> return arrayOf<Extractor>(Z1.B_2())
            8 -> {
                val parserFactory: I4.g_2 = Q1.j_2.l0
                val adjuster = R0.w_2(0L)
                val formats = Z4.d0_2.Z
                val readerFactory = Z1.f_2(0, formats)
                return arrayOf<Extractor>(Z1.E_2(1, 1, parserFactory, adjuster, readerFactory))
            }
            else -> return arrayOf<Extractor>(a2.d_2())
        }
    }

    /**
     * The container is ignored, so every call returns the same constant.
     */
    override fun c(container: m7.b_2): Any? {
        return m7.a_2.V
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Classes are found by name at run time, so a class missing from the classpath raises
     * ClassNotFoundException. Kind 26 returns the FLAC constructor taking an int only when
     * `isAvailable()` returns true; a null or false result gives null. Any other kind returns the
     * MIDI no-argument constructor.
     */
    fun loadExtractorConstructor(): Constructor<out Extractor>? {
        when (kind) {
            26 -> return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * All three branches follow the same rule and differ only in the channel name reported. A List
     * with more than one element is read as code, message and optional details and passed on as an
     * error. An empty or one-element list counts as success. A non-list reply becomes a
     * "channel-error" with empty details.
     */
    override fun m(o: Any?) {
        when (kind) {
            0 -> {
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        Z6.h_2.d(W5.l_2(code, message, details))
                        W5.t_2.e
                    } else {
                        W5.t_2.e
                    }
                } else {
                    R5.l_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.",
                        "",
                    )
                    W5.t_2.e
                }
                return
            }
            1 -> {
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        Z6.h_2.d(W5.l_2(code, message, details))
                        W5.t_2.e
                    } else {
                        W5.t_2.e
                    }
                } else {
                    R5.l_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.",
                        "",
                    )
                    W5.t_2.e
                }
                return
            }
            else -> {
                if (o is List<*>) {
                    if (o.size > 1) {
                        val code = o[0] as String
                        val message = o[1] as String
                        val details = o[2] as String?
                        Z6.h_2.d(W5.l_2(code, message, details))
                        W5.t_2.e
                    } else {
                        W5.t_2.e
                    }
                } else {
                    R5.l_2.s(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        "",
                    )
                    W5.t_2.e
                }
                return
            }
        }
    }

    /**
     * `source` is dropped, so this constructor behaves just like the primary one with the same
     * `kind`.
     */
    constructor(source: C6.h_2?, kind: Int) : this(kind)
}
