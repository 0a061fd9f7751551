/*
 * Bundles several separate jobs into one class with six shared public fields, and each constructor
 * records its job in kind and fills those fields in its own way. consume reads one program table
 * section at a time and builds a payload reader for each listed stream. It registers those readers
 * with the demuxer held in typeMap and tells the demuxer's output when tracks end. Other paths
 * build a GL program and list its attributes and uniforms, pair camera ids that can run together,
 * resolve type parameters through a memoized lookup, and run a floating web window whose recover
 * state is saved per user. Most methods cast the shared fields to the types their own constructor
 * or caller stored there, so each method belongs with one way of building the object.
 */
package app.floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.opengl.GLES20
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.i0_2
import androidx.camera.camera2.internal.t0_2
import androidx.camera.core.InitializationException
import androidx.camera.core.b1_2
import app.extractor.OutputSink
import app.floating.FixedWebChromeClient
import app.floating.FixedWebViewClient
import app.floating.FloatWindow
import app.format.FormatData
import app.javamodel.TypeParameterOwner
import app.lazy.TypeParameterFactory
import app.media.Matrix
import app.media.support.CompositeHandler
import app.reflect.ResolverComponents
import app.reflect.TypeParamResolver
import app.resolve.ResolverContext
import app.sample.SampleData
import app.ts.PayloadReader
import app.ts.SectionReader
import app.ts.StreamDemuxer
import app.ts.SubtitleInfo
import app.ts.TrackIdSource
import app.viewer.CompatHelper
import com.chat.base.config.AppConfig
import com.chat.base.config.AppConfig2
import com.chat.base.floating.fixed.WebContainerActivity
import com.chat.base.jsbrigde.BridgeWebView
import com.google.android.exoplayer2.util.GlUtil.GlException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.descriptors.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2

// The meaning of the untyped fields depends on the constructor that was used, recorded in kind.
@Suppress("UNCHECKED_CAST")
class FixedFloatHelper : TypeParamResolver, SectionReader {

    /**
     * Records which constructor built the object: 0 for the GL program, 2 for the type-parameter
     * resolver, 4 for the stored sample fields, 5 for the section reader, 6 for camera pairing, or
     * whatever value is passed to the single-argument constructor; toString has a custom form only
     * when it is 1.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the GL program handle (kind 0), the index offset (kind 2), the stored value (kind 4)
     * or this section's pid (kind 5); the window methods set it to 1 when showWindow launches the
     * activity and to 2 in recoverWindow, and toString prints it as the mask pattern.
     */
    @JvmField
    var mType = 0
    /**
     * Holds the FloatWindow for the window methods, the parameter-to-index map (kind 2), each
     * camera id's partner list (kind 6), attribute handlers by name (kind 0), the byte data (kind
     * 4), track keys mapped to pids (kind 5), or the version printed by toString.
     */
    @JvmField
    var webWindow: Any? = null
    /**
     * Holds the memoized descriptor lookup (kind 2), the set of camera id pairs (kind 6), uniform
     * handlers by name (kind 0), the data blocks (kind 4), the demuxer (kind 5), or the matrix
     * printed by toString.
     */
    @JvmField
    var typeMap: Any? = null
    /**
     * Holds the MutableContextWrapper behind the web view, the ResolverContext (kind 2), an empty
     * list (kind 6), attribute handlers by index (kind 0), the sample (kind 4), the five-byte
     * scratch BitBuffer (kind 5), or the mode printed by toString.
     */
    @JvmField
    var contextWrapper: Any? = null
    /**
     * Holds the BridgeWebView for the window methods, the containing declaration (kind 2), the
     * camera list searched by findConcurrentCamera (kind 6), uniform handlers by index (kind 0),
     * the format (kind 4), the readers built per section (kind 5), or the error correction level
     * printed by toString.
     */
    @JvmField
    var webView: Any? = null

    /**
     * Leaves every other field null or zero; the fields are public, so a caller assigns whatever
     * toString or the window methods will read.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(
        context: ResolverContext,
        containingDeclaration: k_2?,
        typeParameterOwner: TypeParameterOwner,
        indexOffset: Int,
    ) {
        kind = 2
        contextWrapper = context
        this.webView = containingDeclaration
        mType = indexOffset
        // Numbers the owner's type parameters in declaration order, which LinkedHashMap keeps:
        // parameters [T, R] give {T=0, R=1}, and a parameter listed twice keeps its later index.
        val typeParameters = typeParameterOwner.typeParameters
        val map = LinkedHashMap<Any?, Int>()
        var i = 0
        for (o in typeParameters) {
            map[o] = i
            i++
        }
        webWindow = map
        // Reads contextWrapper, so it must come after that field is assigned; the memoized
        // function built here is what resolve calls first.
        typeMap = ((contextWrapper as ResolverContext).components as ResolverComponents).storage
            .memoizeNullable(TypeParameterFactory(this, 3))
    }

    /**
     * Finds camera id pairs that can run together. For each id set with at least two ids, the
     * first two must pass both t0_2.a checks; the pair then goes into typeMap, and each id is
     * listed as the other's partner in webWindow. A set {"0", "1"} gives typeMap {{"0", "1"}} and
     * webWindow {"0": ["1"], "1": ["0"]}. Ids after the second in a set are ignored.
     */
    constructor(cameraManager: androidx.camera.camera2.internal.compat.q_2) {
        kind = 6
        mType = 0
        webWindow = HashMap<String, MutableList<String>>()
        typeMap = HashSet<Any>()
        contextWrapper = ArrayList<Any>()
        this.webView = ArrayList<Any>()
        // Stays empty if the query throws CameraAccessExceptionCompat, so the loop adds no pairs
        // and findConcurrentCamera returns null for every id.
        var cameraIdSets: Set<*> = HashSet<Any>()
        try {
            cameraIdSets = cameraManager.a.l()
        } catch (compat: CameraAccessExceptionCompat) {
            b1_2.b("Camera2CameraCoordinator", "Failed to get concurrent camera ids")
        }

        for (ids in cameraIdSets) {
            val arrayList = ArrayList(ids as Set<*>)
            // Sets holding fewer than two ids give no pair and are skipped.
            if (arrayList.size < 2) continue
            val n = arrayList[0] as String
            val n2 = arrayList[1] as String
            try {
                // A pair is dropped, with nothing recorded for it, when either check returns false
                // or throws InitializationException.
                if (!t0_2.a(cameraManager, n)) continue
                if (!t0_2.a(cameraManager, n2)) continue
            } catch (i: InitializationException) {
                b1_2.a("Camera2CameraCoordinator", "Concurrent camera id pair: (" + n + ", " + n2 + ") is not backward compatible")
                continue
            }
            // This set is unordered, so (0, 1) and (1, 0) become one entry in typeMap; the partner
            // lists below still gain an id each time a pair repeats.
            val hashSet = HashSet(Arrays.asList(n, n2))
            (typeMap as HashSet<Any>).add(hashSet)
            val concurrentIds = webWindow as HashMap<String, MutableList<String>>
            // Creates a partner list the first time an id appears, so an id that is in several
            // pairs collects all its partners.
            if (!concurrentIds.containsKey(n)) {
                concurrentIds[n] = ArrayList()
            }
            if (!concurrentIds.containsKey(n2)) {
                concurrentIds[n2] = ArrayList()
            }
            (concurrentIds[n] as MutableList<String>).add(arrayList[1] as String)
            (concurrentIds[n2] as MutableList<String>).add(arrayList[0] as String)
        }
    }

    /**
     * Compiles and links the two sources into a program and makes it current. It then lists every
     * active attribute and uniform, storing one handler per entry both by index and by name. A
     * compile or link failure is raised through GlChecks with the GL log text in the message.
     */
    @Throws(GlException::class)
    constructor(vertexShader: String, fragmentShader: String) {
        kind = 0
        val program = GLES20.glCreateProgram()
        // Kept in mType so that enableAttribArray and the queries below work on this program.
        mType = program
        GlChecks.checkError()
        // The vertex source is compiled first; compileShader fails before linking if either source
        // does not compile.
        compileShader(program, 35633, vertexShader)
        compileShader(program, 35632, fragmentShader)
        GLES20.glLinkProgram(program)
        val linkStatus = intArrayOf(0)
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0)
        // A status of 1 means the link succeeded; any other status makes the program's info log
        // the error message.
        val linked = linkStatus[0] == 1
        GlChecks.checkCondition("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program), linked)
        // Made current before the attribute and uniform queries, and it stays current after
        // construction.
        GLES20.glUseProgram(program)
        this.webWindow = HashMap<String, CompositeHandler>()
        val attributeCount = IntArray(1)
        GLES20.glGetProgramiv(program, 35721, attributeCount, 0)
        // Sized by the active attribute count, so slot i matches the index passed to
        // glGetActiveAttrib.
        this.contextWrapper = arrayOfNulls<CompositeHandler>(attributeCount[0])
        for (i in 0 until attributeCount[0]) {
            val currentProgram = mType
            val nameLength = IntArray(1)
            // The queried length sets the size of the buffer that receives each name.
            GLES20.glGetProgramiv(currentProgram, 35722, nameLength, 0)
            val length = nameLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveAttrib(currentProgram, i, length, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, nameBytes, 0)
            // Cuts the name at the first zero byte, or keeps the whole buffer if there is none: a
            // 10-byte buffer holding "aPos" followed by zeros gives end 4 and the name "aPos".
            var end = 0
            while (true) {
                if (end >= length) {
                    end = length
                    break
                }
                if (nameBytes[end].toInt() == 0) {
                    break
                }
                end++
            }
            val string = String(nameBytes, 0, end)
            GLES20.glGetAttribLocation(currentProgram, string)
            // The same handler object goes into the index array and the name map, so either lookup
            // reaches it.
            val compositeHandler = CompositeHandler(5)
            (this.contextWrapper as Array<CompositeHandler?>)[i] = compositeHandler
            (this.webWindow as HashMap<String, CompositeHandler>)[string] = compositeHandler
        }
        // Uniforms are listed the same way as attributes, by name into typeMap and by index into
        // webView.
        this.typeMap = HashMap<String, CompatHelper>()
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(mType, 35718, uniformCount, 0)
        this.webView = arrayOfNulls<CompatHelper>(uniformCount[0])
        for (i in 0 until uniformCount[0]) {
            val currentProgram = mType
            val nameLength = IntArray(1)
            GLES20.glGetProgramiv(currentProgram, 35719, nameLength, 0)
            val uniformType = IntArray(1)
            val length = nameLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveUniform(currentProgram, i, length, IntArray(1), 0, IntArray(1), 0, uniformType, 0, nameBytes, 0)
            var end = 0
            while (true) {
                if (end >= length) {
                    end = length
                    break
                }
                if (nameBytes[end].toInt() == 0) {
                    break
                }
                end++
            }
            val string = String(nameBytes, 0, end)
            GLES20.glGetUniformLocation(currentProgram, string)
            val compatHelper = CompatHelper(5)
            (this.webView as Array<CompatHelper?>)[i] = compatHelper
            (this.typeMap as HashMap<String, CompatHelper>)[string] = compatHelper
        }
        // A final check after all the queries, so an error raised while listing attributes or
        // uniforms surfaces before the object is used.
        GlChecks.checkError()
    }

    /**
     * Stores its arguments as given: sample in contextWrapper, format in webView, data in
     * webWindow, blocks in typeMap and value in mType.
     */
    constructor(sample: SampleData?, format: FormatData?, data: ByteArray?, blocks: Array<DataBlock>?, value: Int) {
        kind = 4
        contextWrapper = sample
        webView = format
        webWindow = data
        typeMap = blocks
        mType = value
    }

    /**
     * Sets up a reader for sections arriving on pid. The demuxer goes in typeMap, and a five-byte
     * scratch buffer goes in contextWrapper; five bytes is the largest fixed read in consume. Two
     * sparse tables are also created, and consume clears and refills them for each section.
     */
    constructor(demuxer: StreamDemuxer?, pid: Int) {
        kind = 5
        this.typeMap = demuxer
        this.contextWrapper = BitBuffer(5, ByteArray(5))
        this.webView = SparseArray<PayloadReader?>()
        this.webWindow = SparseIntArray()
        this.mType = pid
    }

    // Parses a program map section and sets up a reader for each elementary stream.
    override fun consume(data: ByteReader) {
        // A section whose first byte is not 2 is ignored before anything changes.
        if (data.readUnsignedByte() != 2) {
            return
        }
        val demuxer = typeMap as StreamDemuxer
        val mode = demuxer.mode
        val adjusters = demuxer.timeAdjusters
        val adjuster: TimeAdjuster
        // Outside modes 1 and 2, and unless remainingPmts is 1, each section adds a new
        // TimeAdjuster to the demuxer's list, started from the first adjuster's base timestamp;
        // otherwise the first adjuster is shared.
        if (mode != 1 && mode != 2 && demuxer.remainingPmts != 1) {
            adjuster = TimeAdjuster((adjusters[0] as TimeAdjuster).baseTimestamp())
            adjusters.add(adjuster)
        } else {
            adjuster = adjusters[0] as TimeAdjuster
        }
        // Returns when the top bit (0x80) of the second byte is clear.
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(1)
        // The program number goes into every TrackIdSource created below.
        val programNumber = data.readUnsignedShort()
        data.skipBytes(3)
        val scratch = contextWrapper as BitBuffer
        data.readBytes(scratch.data, 0, 2)
        scratch.setPosition(0)
        scratch.skipBits(3)
        // Keeps the low 13 bits of the two bytes: the bytes E1 00 drop the bits 111 and give 256.
        demuxer.pcrPid = scratch.readBits(13)
        data.readBytes(scratch.data, 0, 2)
        scratch.setPosition(0)
        scratch.skipBits(4)
        // The low 12 bits give how many bytes to skip: F0 06 skips 6 bytes and F0 00 skips none.
        data.skipBytes(scratch.readBits(12))
        val factory = demuxer.readerFactory
        val currentMode = demuxer.mode
        // In mode 2, one reader for stream type 21 is created with empty descriptor bytes and kept
        // on the demuxer, so later sections reuse it; if the factory returns null, nothing is
        // initialised.
        if (currentMode == 2 && demuxer.id3Reader == null) {
            val reader = factory.createReader(21, top.zibin.luban.io.a_2(21, null, null, BufferUtil.EMPTY_BYTES))
            demuxer.id3Reader = reader
            if (reader != null) {
                reader.init(adjuster, demuxer.output, TrackIdSource(programNumber, 21, 8192))
            }
        }
        val readers = webView as SparseArray<PayloadReader?>
        // Both tables are emptied so each section rebuilds its entries from scratch; below, they
        // are always filled together.
        readers.clear()
        val pids = webWindow as SparseIntArray
        pids.clear()
        // Each entry is a five-byte header plus its descriptor bytes, and the loop stops once
        // their total uses up the bytes left.
        var remaining = data.bytesLeft()
        var trackIds: SparseBooleanArray
        while (true) {
            trackIds = demuxer.trackIds
            if (remaining <= 0) {
                break
            }
            // The header holds an 8-bit stream type, a 13-bit pid and a 12-bit info length, with 3
            // and then 4 bits skipped between them: 1B E1 00 F0 00 gives type 27, pid 256 and
            // length 0.
            data.readBytes(scratch.data, 0, 5)
            scratch.setPosition(0)
            var streamType = scratch.readBits(8)
            scratch.skipBits(3)
            val elementaryPid = scratch.readBits(13)
            scratch.skipBits(4)
            var infoLength = scratch.readBits(12)
            val start = data.position
            val end = start + infoLength
            var descriptorType = -1
            var language: String? = null
            var subtitles: ArrayList<SubtitleInfo>? = null
            // Walks the descriptors as tag, length and body. The skip at the end of each pass
            // moves to the next descriptor however much a branch read, and a descriptor that runs
            // past end stops the walk.
            while (data.position < end) {
                val tag = data.readUnsignedByte()
                val length = data.readUnsignedByte()
                val next = data.position + length
                if (next > end) {
                    break
                }
                // Tag 5 carries a four-byte value that is compared with four fixed constants; a
                // value matching none of them leaves descriptorType as it was.
                if (tag == 5) {
                    val format = data.readUnsignedInt()
                    if (format == 1094921523L) {
                        descriptorType = 129
                    } else if (format == 1161904947L) {
                        descriptorType = 135
                    } else if (format != 1094921524L) {
                        if (format == 1212503619L) {
                            descriptorType = 36
                        }
                    } else {
                        descriptorType = 172
                    }
                } else if (tag == 106) {
                    descriptorType = 129
                } else if (tag == 122) {
                    descriptorType = 135
                } else if (tag != 127) {
                    if (tag == 123) {
                        descriptorType = 138
                    } else if (tag == 10) {
                        // The language comes from the first three bytes, trimmed, and does not
                        // change descriptorType.
                        language = data.readString(3, com.google.common.base.j_2.c).trim()
                    } else if (tag == 89) {
                        // Reads repeated eight-byte entries (three language bytes, one skipped
                        // byte, four init bytes) until the descriptor ends.
                        subtitles = ArrayList()
                        while (data.position < next) {
                            val subtitleLanguage = data.readString(3, com.google.common.base.j_2.c).trim()
                            data.readUnsignedByte()
                            val initData = ByteArray(4)
                            data.readBytes(initData, 0, 4)
                            subtitles.add(SubtitleInfo(subtitleLanguage, initData))
                        }
                        descriptorType = 89
                    } else if (tag == 111) {
                        descriptorType = 257
                    }
                } else if (data.readUnsignedByte() == 21) {
                    descriptorType = 172
                }
                data.skipBytes(next - data.position)
            }
            // Moves the position to just after the descriptor bytes, even when the walk stopped
            // early.
            data.setPosition(end)
            // Passes the raw descriptor bytes to the reader factory, along with the parsed type,
            // language and subtitles.
            val streamInfo = top.zibin.luban.io.a_2(descriptorType, language, subtitles, Arrays.copyOfRange(data.data, start, end))
            // Stream types 5 and 6 take their type from the descriptors, so type 6 with tag 106
            // becomes 129; other stream types keep their own value.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptorType
            }
            infoLength += 5
            remaining -= infoLength
            // Mode 2 keys tracks by stream type, giving one reader per type; other modes key them
            // by pid.
            val key = if (currentMode == 2) streamType else elementaryPid
            // Keys already marked in trackIds by an earlier section are not added again.
            if (!trackIds.get(key)) {
                val reader = if (currentMode == 2 && streamType == 21) demuxer.id3Reader else factory.createReader(streamType, streamInfo)
                // Mode 2 keeps the lowest pid for each stream type. The default 8192 is above any
                // 13-bit pid, so the first pid is always taken, and pid 0x100 then replaces an
                // earlier 0x101.
                if (currentMode == 2 && elementaryPid >= pids.get(key, 8192)) {
                    continue
                }
                pids.put(key, elementaryPid)
                readers.put(key, reader)
            }
        }
        // Index i gives the same key in both tables, because every put above writes the same key
        // to each table and sparse tables keep their keys sorted.
        val size = pids.size()
        var index = 0
        var payloadReaders: SparseArray<PayloadReader?>
        while (true) {
            payloadReaders = demuxer.payloadReaders
            if (index >= size) {
                break
            }
            val trackKey = pids.keyAt(index)
            val pid = pids.valueAt(index)
            // Marks the key and pid as seen even when the reader is null, so a repeated section
            // does not create them again.
            trackIds.put(trackKey, true)
            demuxer.trackPids.put(pid, true)
            val reader = readers.valueAt(index)
            if (reader != null) {
                // The shared type-21 reader was initialised when it was created, so here it is
                // only registered.
                if (reader !== demuxer.id3Reader) {
                    reader.init(adjuster, demuxer.output, TrackIdSource(programNumber, trackKey, 8192))
                }
                // Registered by pid, which is how the demuxer finds the reader for that pid's
                // payloads.
                payloadReaders.put(pid, reader)
            }
            index++
        }
        // Mode 2 ends tracks once, on the first section that gets this far, and sets remainingPmts
        // to 0.
        if (currentMode == 2) {
            if (!demuxer.tracksEnded) {
                demuxer.output.endTracks()
                demuxer.remainingPmts = 0
                demuxer.tracksEnded = true
            }
        } else {
            // Drops this section's own pid from the demuxer's readers. Mode 1 ends tracks after
            // one section; other modes count down, so with remainingPmts at 3, tracks end after
            // the third section.
            payloadReaders.remove(mType)
            val remainingPmts = if (currentMode == 1) 0 else demuxer.remainingPmts - 1
            demuxer.remainingPmts = remainingPmts
            if (remainingPmts == 0) {
                demuxer.output.endTracks()
                demuxer.tracksEnded = true
            }
        }
    }

    /**
     * Answers from the memoized lookup built in the kind 2 constructor, and falls back to the
     * context's typeResolver when that lookup yields null.
     */
    override fun resolve(javaTypeParameter: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.w_2): q0_2? {
        val descriptor: q0_2? = (typeMap as kotlin.reflect.jvm.internal.impl.storage.j_2<Any?, Any?>)
            .invoke(javaTypeParameter) as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g0_2?
        return descriptor
            ?: ((contextWrapper as ResolverContext).typeResolver as TypeParamResolver).resolve(javaTypeParameter)
    }

    /**
     * Does nothing; this reader needs no setup before consume.
     */
    override fun init(adjuster: TimeAdjuster?, output: OutputSink?, idSource: TrackIdSource?) {}

    /**
     * Detaches the web view before destroying it, drops both window references, and clears this
     * user's recover flag, so showWindow will not try a recovery.
     */
    fun destroyWindow() {
        removeWebViewFromParent()
        if (webView as BridgeWebView? != null) {
            (webView as BridgeWebView).destroy()
            this.webView = null
        }
        if (this.webWindow as FloatWindow? != null) {
            webWindow = null
        }
        AppConfig2.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_need_recover", false)
    }

    /**
     * Looks the name up in the program held in mType, enables that attribute array and returns its
     * location; the check afterwards reports any GL error raised along the way.
     */
    @Throws(GlException::class)
    fun enableAttribArray(name: String): Int {
        val location = GLES20.glGetAttribLocation(mType, name)
        GLES20.glEnableVertexAttribArray(location)
        GlChecks.checkError()
        return location
    }

    /**
     * Returns the first partner of cameraId, in pairing order, whose id matches a camera in the
     * webView list. Returns null when cameraId has no pairs or when no partner is in that list;
     * the constructor leaves that list empty.
     */
    fun findConcurrentCamera(cameraId: String): String? {
        val concurrentCameraIds = webWindow as HashMap<String, List<String>>
        if (!concurrentCameraIds.containsKey(cameraId)) {
            return null
        }
        for (id in concurrentCameraIds[cameraId] as List<String>) {
            for (camera in webView as ArrayList<androidx.camera.core.q_2>) {
                val cameraInfo = (camera as androidx.camera.core.impl.w_2).f()
                androidx.core.util.d_2.a("CameraInfo doesn't contain Camera2 implementation.", cameraInfo is i0_2)
                if (id == (cameraInfo as i0_2).c.a.a_3) {
                    return id
                }
            }
        }
        return null
    }

    fun hideWindow() {
        // Sets the recover flag before hiding, so a later showWindow restores this window instead
        // of launching the activity again.
        AppConfig2.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_need_recover", true)
        Log.d("FixedFloatHelper", "hide: 隐藏窗口-----------")
        val window = webWindow as FloatWindow?
        if (window != null) {
            // Hides the window by making it fully transparent rather than removing it, so
            // recoverWindow only needs to raise the alpha and show it.
            window.setAlpha(0.0f)
        }
    }

    fun recoverWindow() {
        Log.d("FixedFloatHelper",
            StringBuilder("recoverWindow: webWindow != null?").append(webWindow as FloatWindow? != null).toString())
        // Set to 2 even when there is no window to show.
        this.mType = 2
        if (this.webWindow as FloatWindow? != null) {
            Log.d("FixedFloatHelper", "recoverWindow:  webWindow != null ")
            (this.webWindow as FloatWindow).setAlpha(1.0f)
            (this.webWindow as FloatWindow).show()
        }
    }

    /**
     * Logs the current mType. Only if the web view sits in a ViewGroup does it point the view's
     * context wrapper back at the application context and remove the view from that parent, so the
     * detached view keeps only the application context as its base.
     */
    fun removeWebViewFromParent() {
        com.google.common.base.c_2.v(StringBuilder("removeWebViewFromParent: 需要恢复activity------------当前类型---"),
            mType, "FixedFloatHelper")
        val view: View? = this.webView as BridgeWebView?
        if (view != null && view.parent is ViewGroup) {
            val wrapper = this.contextWrapper as MutableContextWrapper?
            if (wrapper != null) {
                wrapper.setBaseContext((this.webView as BridgeWebView).context.applicationContext)
            }
            ((this.webView as BridgeWebView).parent as ViewGroup).removeView(this.webView as BridgeWebView)
        }
    }

    /**
     * Clears both the recover flag and the auto-recover flag for this user, then tears down the
     * window; destroyWindow clears the recover flag a second time.
     */
    fun resetRecover() {
        AppConfig2.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_need_recover", false)
        AppConfig2.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_auto_recover", false)
        this.destroyWindow()
    }

    /**
     * Restores the hidden window when this user's recover flag is set and a window exists.
     * Otherwise it builds the web view once and reuses it on later calls, sets mType to 1, and
     * starts WebContainerActivity from the application context with the configured url.
     */
    fun showWindow(activity: Activity) {
        val findUrl = AppConfig.getInstance().findUrl
        val application: Context = activity.application
        if (AppConfig2.getInstance().getBoolean(AppConfig.getUserId() + "_float_window_need_recover")
            && this.webWindow as FloatWindow? != null) {
            this.recoverWindow()
        } else {
            if (webView as BridgeWebView? == null) {
                // The wrapper starts on the application context; because it is mutable, its base
                // can be switched later without rebuilding the view.
                contextWrapper = MutableContextWrapper(application.applicationContext)
                val view = BridgeWebView(contextWrapper as MutableContextWrapper)
                webView = view
                val settings = view.getSettings()
                // Enables scripts, DOM storage, multiple windows and zoom; turns off saved
                // passwords and form data, file-URL access and mixed content.
                settings.setJavaScriptEnabled(true)
                settings.setUseWideViewPort(true)
                settings.setPluginState(WebSettings.PluginState.ON)
                settings.setLoadWithOverviewMode(true)
                settings.setDefaultTextEncodingName("UTF-8")
                settings.setCacheMode(2)
                settings.setSupportMultipleWindows(true)
                settings.setJavaScriptCanOpenWindowsAutomatically(true)
                settings.setSavePassword(false)
                settings.setSaveFormData(false)
                settings.setDomStorageEnabled(true)
                settings.setAllowUniversalAccessFromFileURLs(false)
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                settings.setSupportZoom(true)
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
                view.setLayerType(2, null)
                val browser = webView as BridgeWebView
                // Both clients receive this helper.
                browser.setWebViewClient(FixedWebViewClient(this))
                browser.setWebChromeClient(FixedWebChromeClient(this, 0))
            }
            this.mType = 1
            val intent = Intent(application, WebContainerActivity::class.java)
            intent.addFlags(268435456)
            intent.putExtra("url", findUrl)
            application.startActivity(intent)
        }
    }

    override fun toString(): String {
        // Only kind 1 has a custom form: a framed multi-line list of mode, error correction level,
        // version, mask pattern and matrix, printing "matrix: null" when no matrix is set; every
        // other kind uses Object.toString.
        when (kind) {
            1 -> {
                val qrCodeString = StringBuilder(200)
                qrCodeString.append("<<\n")
                qrCodeString.append(" mode: ").append(contextWrapper as Mode?)
                qrCodeString.append("\n ecLevel: ").append(webView as ErrorCorrectionLevel?)
                qrCodeString.append("\n version: ").append(webWindow as com.google.zxing.qrcode.decoder.g_2?)
                qrCodeString.append("\n maskPattern: ").append(mType)
                if (typeMap as Matrix? == null) {
                    qrCodeString.append("\n matrix: null\n")
                } else {
                    qrCodeString.append("\n matrix:\n").append(typeMap as Matrix)
                }
                qrCodeString.append(">>\n")
                return qrCodeString.toString()
            }
        }
        return super.toString()
    }

    companion object {
        /**
         * Compiles one shader and attaches it to program, failing with the compile log and the
         * source text if compilation does not succeed.
         */
        @JvmStatic
        @Throws(GlException::class)
        fun compileShader(program: Int, shaderType: Int, shaderSource: String) {
            val shader = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shader, shaderSource)
            GLES20.glCompileShader(shader)
            val compileStatus = intArrayOf(0)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
            GlChecks.checkCondition("${GLES20.glGetShaderInfoLog(shader)}, source: $shaderSource", compileStatus[0] == GLES20.GL_TRUE)
            GLES20.glAttachShader(program, shader)
            // Deleting right after attaching only flags the shader; GL frees it once it is no
            // longer attached, so the program keeps working.
            GLES20.glDeleteShader(shader)
            GlChecks.checkError()
        }
    }
}
