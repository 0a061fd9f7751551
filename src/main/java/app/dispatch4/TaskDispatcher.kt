/*
 * Lets one object serve as many unrelated callbacks and listeners, with an integer kind and an
 * untyped target deciding what each call does. Each constructor fixes the pair: 15 holds a header
 * collection, 19 a decoded type list, 20 a reflection container, 21 a package fragment, 23 a lock,
 * 24 a value built from bug-report inputs, while the general constructors leave the choice to the
 * caller. Chosen-media results flow through b, which sends chat messages or starts sticker
 * uploads. The visit and render methods either write Kotlin declarations into a StringBuilder or,
 * for kind 20, build reflection objects. Every method casts target to the type it expects, so
 * calling a method that does not match the instance's kind throws ClassCastException.
 */
package app.dispatch4

import app.media.u_2
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.callback2.MultiCallback
import app.choose.ChooseChatCallback
import app.endpoint.Endpoints
import app.exoplayer.decrypt.DecryptableHttpDataSource
import app.group.GroupInviteHolder
import app.sticker.StickerUploadCallback
import app.sticker.StickerUploadService
import app.sticker.StickerUploads
import app.sync.ConversationSyncer
import app.uikit.UIKitState
import app.uikit.UIKitStateHolder
import app.util.Toasts
import app.video.VideoUtils
import com.bugsnag.android.x
import com.chat.base.base.WKBaseModel
import com.chat.base.glide.ChooseResult
import com.chat.base.glide.ChooseResultModel
import com.chat.base.glide.preview.CustomPreviewFragment
import com.chat.base.msg.model.WKGifContent
import com.chat.uikit.R
import com.chat.uikit.chat.ChatActivity
import com.chat.uikit.chat.ChooseChatActivity
import com.chat.uikit.chat.FileDetailActivity
import com.chat.uikit.contacts.NewFriendsActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.r2_2
import com.google.common.reflect.w_2
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener
import com.lorvevan.wukongim.interfaces.ISyncConversationChat
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack
import com.lorvevan.wukongim.msgmodel.WKImageContent
import com.lorvevan.wukongim.msgmodel.WKVideoContent
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.locks.Lock
import kotlin.collections.a0_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.a1_2
import kotlin.reflect.jvm.internal.d1_2
import kotlin.reflect.jvm.internal.e0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.t0_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy
import kotlin.reflect.jvm.internal.k0_2
import kotlin.reflect.jvm.internal.x0_2
import app.ui2.z0_2
import xf.q0_2
import xf.y_2

open class TaskDispatcher : OnInjectActivityPreviewListener, g5.j_2, b1.s_2, ab.k_2, z0_2, g7.p_2, y5.i0_2,
    OnCallbackListener<String>, ha.i_2, ISyncConversationChat, kb.f_2,
    kotlin.reflect.jvm.internal.impl.descriptors.m0_2, kotlin.reflect.jvm.internal.impl.storage.m_2,
    u5.i0_2, ve.d_2 {
    /**
     * Selects the branch taken in b, visitClass, visitConstructor, visitFunction, visitProperty
     * and toString. Each constructor sets it, and it stays mutable afterwards.
     */
    @JvmField
    var kind: Int

    /**
     * Has no static type. Each method casts it to the type that the current kind requires.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // The caller chooses the kind and the target here, and nothing checks that they belong
        // together.
        this.kind = kind
        this.target = target
    }

    constructor(
        source: androidx.emoji2.text.o_2,
        config: x,
        callback: MultiCallback,
        options: com.bugsnag.android.internal.c_2
    ) {
        // Kind 24 stores the result of com.bugsnag.android.internal.f_2.d, computed once from
        // source.a, config, callback and options.
        kind = 24
        target = com.bugsnag.android.internal.f_2.d(source.a, config, callback, options)
    }

    constructor(container: e0_2) {
        // With kind 20 the visit methods return reflection objects built on this container instead
        // of rendering text.
        kind = 20
        target = container
    }

    /**
     * Stores the type table's types as a list read later by getType. When firstNullable is
     * present, every type at or after that index is replaced by a rebuilt copy. For example, with
     * firstNullable 3 and five types, entries 3 and 4 are rebuilt and entries 0 to 2 are kept as
     * they are.
     */
    constructor(typeTable: ProtoBuf.TypeTable) {
        kind = 19
        var types: List<ProtoBuf.Type> = typeTable.typeList
        // Without firstNullable, typeList is stored unchanged.
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            types = typeTable.typeList.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    val builder = type.toBuilder()
                    // mark the type as nullable
                    builder.f = builder.f or 2
                    // Sets builder.p alongside the flag bit before the copy is built.
                    builder.p = true
                    val nullableType = builder.d()
                    // A rebuilt message that is not fully initialized aborts construction with an
                    // exception, so no incomplete type is stored.
                    if (!nullableType.isInitialized()) {
                        throw UninitializedMessageException(nullableType)
                    }
                    nullableType
                } else {
                    type
                }
            }
        }
        target = types
    }

    constructor(packageFragment: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r) {
        // Kind 21 is what lets toString list the package fragment's map keys.
        kind = 21
        target = packageFragment
    }

    /**
     * Creates its own target from the kind: 6 gives a LinkedHashMap, 15 gives the r2_2 that
     * addHeader writes to, 29 gives a glide engine m_2, and any other kind gives bb.x(10).
     * peekId3Metadata uses bb.x(10) as its scratch and fills its array 10 bytes at a time.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            6 -> LinkedHashMap<Any?, Any?>()
            15 -> r2_2()
            29 -> com.bumptech.glide.load.engine.m_2()
            else -> bb.x(10)
        }
    }

    constructor(lock: Lock) {
        kind = 23
        target = lock
    }

    /**
     * Delegates to kind 15 so that target is the header collection. It then adds User-Agent and
     * CSeq, and adds Session only for a non-null id. For example, cSeq 3 is stored as the text
     * "3".
     */
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(15) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    /**
     * Returns a fixed value and ignores its arguments, kind and target. The same is true of a, d,
     * g, h, p, x and z.
     */
    override fun A(first: Long, second: Long): Long {
        return 1L
    }

    override fun a(value: Long): Long {
        return 0L
    }

    /**
     * Kind 2 sends the chosen media into a chat, kind 3 uploads the choices as stickers, and every
     * other kind hands the list to a pending chooser callback.
     */
    override fun b(list: ArrayList<ChooseResult>) {
        when (kind) {
            2 -> {
                val endpoints = Endpoints.registry
                // The registry call is made first, whether or not the user turns out to be allowed
                // to upload.
                endpoints.invoke(false, "open_camera_no_refresh_net")
                val holder = target as n2.c_2
                val userLimit = (holder.d as UIKitState).userLimit
                val activity = holder.c as ChatActivity
                // Uploads go ahead only when a userLimit exists and its uploadPictureOrVideo is
                // non-zero. Otherwise one permission toast is shown and nothing is sent.
                if (userLimit != null && userLimit.uploadPictureOrVideo != 0) {
                    val size = list.size
                    val state = holder.d as UIKitState
                    // A lone video takes its own path, which produces either one toast or one
                    // video message.
                    if (size == 1 && list[0].model == ChooseResultModel.video) {
                        val path = list[0].path
                        val fileSize = w_2.r(path)
                        // the limit is given in megabytes
                        if (fileSize > state.userLimit.uploadPictureOrVideoMax * 1048576) {
                            // An oversized video is only reported and nothing is sent. With
                            // uploadPictureOrVideoMax 20, the threshold is 20 × 1048576 =
                            // 20971520.
                            Toasts.toaster.show(
                                activity.getString(R.string.upload_size_limit, "" + state.userLimit.uploadPictureOrVideoMax)
                            )
                        } else {
                            val content = WKVideoContent()
                            content.coverLocalPath = VideoUtils.getCoverPath(list[0].path)
                            content.localPath = list[0].path
                            // Integer division drops the remainder, so 2500 becomes 2.
                            content.second = VideoUtils.getDuration(list[0].path) / 1000L
                            content.size = fileSize
                            activity.sendMessage(content)
                        }
                    } else {
                        // Each item is checked on its own. An oversized item shows a toast and is
                        // skipped while the rest are still sent, so one selection can show several
                        // toasts.
                        for (i in 0 until list.size) {
                            val path = list[i].path
                            val fileSize = w_2.r(path)
                            if (fileSize > state.userLimit.uploadPictureOrVideoMax * 1048576) {
                                Toasts.toaster.show(
                                    activity.getString(R.string.upload_size_limit, "" + state.userLimit.uploadPictureOrVideoMax)
                                )
                            } else if (list[i].model == ChooseResultModel.video) {
                                val content = WKVideoContent()
                                content.coverLocalPath = VideoUtils.getCoverPath(path)
                                content.localPath = path
                                content.second = VideoUtils.getDuration(path) / 1000L
                                content.size = fileSize
                                activity.sendMessage(content)
                            } else {
                                // The gif path is taken only when w_2.u accepts the path and the
                                // is_register_sticker endpoint returns a Boolean. The Boolean's
                                // value itself is not examined.
                                if (w_2.u(path) && endpoints.invoke(null, "is_register_sticker") is Boolean) {
                                    val content = WKGifContent()
                                    content.format = "gif"
                                    content.localPath = path
                                    val bitmap = BitmapFactory.decodeFile(path)
                                    // If decoding the bitmap fails, width and height stay unset
                                    // and the gif is still sent.
                                    if (bitmap != null) {
                                        content.height = bitmap.height
                                        content.width = bitmap.width
                                    }
                                    activity.sendMessage(content)
                                    // Skips the image send below, so a gif is never sent twice.
                                    continue
                                }
                                activity.sendMessage(WKImageContent(path))
                            }
                        }
                    }
                } else {
                    Toasts.toaster.show(activity.getString(R.string.upload_no_permission))
                }
            }
            3 -> {
                // Applies the same permission rule as kind 2, but reads the limit from holder.e_2
                // and the activity from holder.d.
                val holder = target as n2.e
                val userLimit = (holder.e_2 as UIKitState).userLimit
                val activity = holder.d as ChatActivity
                if (userLimit != null && userLimit.uploadPictureOrVideo != 0) {
                    for (i in 0 until list.size) {
                        val path = list[i].path
                        // stickers are limited to 500 KB
                        if (w_2.r(path) > 512000L) {
                            Toasts.toaster.show(activity.getString(R.string.upload_sticker_size_limit, "500"))
                        } else {
                            // A video stops the whole loop with a return. Uploads already
                            // requested for earlier items continue, and later items are never
                            // processed.
                            if (list[i].model == ChooseResultModel.video) {
                                Toasts.toaster.show(2, activity.getString(R.string.ps_select_no_support))
                                return
                            }
                            val uploadModel = StickerUploads.model
                            // Each path gets its own listener built from this dispatcher.
                            val listener = f7.d_2(this, 6)
                            // Requests an upload URL for the "sticker" type. StickerUploadCallback
                            // receives the model, the path and the listener, so it can carry on
                            // once the URL arrives.
                            uploadModel.request(
                                WKBaseModel.createService(StickerUploadService::class.java).getUploadUrl("", "sticker", null),
                                StickerUploadCallback(uploadModel, path, listener)
                            )
                        }
                    }
                } else {
                    Toasts.toaster.show(activity.getString(R.string.upload_no_permission))
                }
            }
            else -> {
                // The pending callback receives the list once and is then cleared, so a later
                // result cannot reach it again. The activity finishes whether or not a callback
                // was pending.
                val state = UIKitStateHolder.state
                val callback = state.chooseChatCallback
                if (callback != null) {
                    (callback.delegate as ChooseChatCallback).onResult(list)
                    state.chooseChatCallback = null
                }
                (target as ChooseChatActivity).finish()
            }
        }
    }

    /**
     * Pre-increments page before loading, so page 1 loads page 2. Method l resets the same
     * counter.
     */
    override fun c() {
        val activity = target as NewFriendsActivity
        activity.loadFriends(++activity.page)
    }

    /**
     * Returns the second argument unchanged.
     */
    override fun d(first: Long, second: Long): Long {
        return second
    }

    /**
     * Builds a data source from the factory's d, e and f fields and wraps it in
     * DecryptableHttpDataSource.
     */
    override fun e(): ab.l_2 {
        val factory = target as u_2
        val dataSource = ab.x(factory.d, factory.e, factory.f as n2.l_2)
        return DecryptableHttpDataSource(dataSource)
    }

    /**
     * Dismisses the view only when behavior.x accepts it. Otherwise it returns false and leaves
     * the view untouched.
     */
    override fun f(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        if (behavior.x(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.g
            // Moves the view left by its width when direction is 0 in right-to-left layout or 1 in
            // left-to-right layout, and right by its width in every other case. For example,
            // direction 1 in a left-to-right layout moves the view by -width.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            val listener = behavior.d
            // The dismiss listener is optional. Without one, the view is still moved and hidden.
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun g(first: Long, second: Long): Long {
        return 0L
    }

    override fun h(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Ignores value and always returns the same target.
     */
    override fun i(value: Long): ia.j_2 {
        return target as ia.j_2
    }

    /**
     * Only changes made by the user are forwarded, and programmatic changes are dropped.
     */
    override fun j(value: Float, fromUser: Boolean) {
        if (fromUser) {
            h7.m0_2.a(target as h7.m0_2, value)
        }
    }

    /**
     * Trims every character at or below a space from both ends of the name and the value, then
     * passes the name through ka.o_2.b. It needs the kind 15 target.
     */
    fun addHeader(name: String, value: String) {
        val headerName = ka.o_2.b(name.trim { it <= ' ' })
        val headerValue = value.trim { it <= ' ' }
        (target as r2_2).e(headerName, headerValue)
    }

    /**
     * Goes back to the first page. This is the reset that pairs with c.
     */
    override fun l() {
        val activity = target as NewFriendsActivity
        activity.page = 1
        activity.loadFriends(1)
    }

    /**
     * Delegates to the kind 23 lock, and each lock call needs a matching unlock.
     */
    override fun lock() {
        (target as Lock).lock()
    }

    /**
     * Splits at the first colon, optionally followed by one whitespace character. The limit of 2
     * keeps any later colons in the value, so "Range: npt=0:10" gives name "Range" and value
     * "npt=0:10". Lines without a colon are skipped without notice.
     */
    fun addHeaderLines(lines: List<String>) {
        for (i in lines.indices) {
            val parts = lines[i].split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Hands this dispatcher, with the headers added so far, to ka.o_2.
     */
    fun build(): ka.o_2 {
        return ka.o_2(this)
    }

    /**
     * Only valid for kind 19. An index outside the list throws.
     */
    fun getType(index: Int): ProtoBuf.Type {
        return (target as List<*>)[index] as ProtoBuf.Type
    }

    /**
     * Ignores data and always shows the saved-to-album toast.
     */
    override fun onCall(data: String?) {
        Toasts.toaster.show(3, (target as CustomPreviewFragment).getString(com.chat.base.R.string.saved_album))
    }

    override fun onClick(view: View) {
        // Ignores the clicked view and forwards the holder's payload to the confirm_group_invite
        // endpoint.
        Endpoints.registry.invoke((target as GroupInviteHolder).payload, "confirm_group_invite")
    }

    /**
     * Builds a new fragment on each call, with an empty argument bundle and the target as its
     * preview listener.
     */
    override fun onInjectPreviewFragment(): PictureSelectorPreviewFragment {
        val fragment = CustomPreviewFragment()
        fragment.arguments = Bundle()
        fragment.previewListener = target as n2.t_2
        return fragment
    }

    /**
     * A denied permission does nothing.
     */
    override fun onResult(granted: Boolean) {
        if (granted) {
            (target as FileDetailActivity).startDownload()
        }
    }

    override fun p(first: Long, second: Long): Long {
        return 0L
    }

    /**
     * Does nothing.
     */
    override fun p0() {}

    /**
     * Reads consecutive ID3 tags from the start of the input until it reaches end of input or a
     * header without the tag marker. Only the first tag is decoded into metadata, and later tags
     * are skipped. Returns null when no tag is found.
     */
    @Throws(IOException::class)
    fun peekId3Metadata(input: g9.h_2, predicate: k7.d_2?): t9.c_2? {
        val scratch = target as bb.x
        var metadata: t9.c_2? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Reading a 10-byte header. Running out of input ends the scan instead of failing.
                input.l(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            // Rewinds the scratch so that the marker is read from offset 0 of the freshly read
            // header.
            scratch.G(0)
            // "ID3" tag header
            if (scratch.x() != 4801587) {
                break
            }
            scratch.H(3)
            val framesLength = scratch.u()
            // The tag size adds the 10 header bytes to the frames length. A frames length of 100
            // gives 110.
            val tagLength = framesLength + 10
            if (metadata == null) {
                // The first tag is rebuilt whole, with the header copied to the front and the
                // frames read after it, because y9.g_2(...).o expects the full tag.
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, tagData, 0, 10)
                input.l(tagData, 10, framesLength, false)
                metadata = y9.g_2(predicate).o(tagLength, tagData)
            } else {
                // Later tags are skipped, but their length still counts.
                input.a(framesLength, false)
            }
            // Example: tags with frames lengths 100 and 50 give peekedBytes 110 + 60 = 170.
            peekedBytes += tagLength
        }
        // After the loop, input.p is set to 0 and input.a is given the total length of every tag
        // seen, including the one that was decoded.
        input.p = 0
        input.a(peekedBytes, false)
        return metadata
    }

    /**
     * Kind 20 returns null. Every other kind renders a class header into the StringBuilder passed
     * as data and returns Unit.
     */
    fun visitClass(descriptor: y_2, data: Any?): Any? {
        when (kind) {
            20 -> return null
            else -> {
                val builder = data as StringBuilder
                val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
                // Enum entries skip visibility, type parameters, the primary constructor and
                // supertypes.
                val isEnumEntry = descriptor.l() == ClassKind.ENUM_ENTRY
                // When renderer.p() is true, annotations, modifiers and the keyword are all left
                // out.
                if (!renderer.p()) {
                    val contextReceivers = descriptor.C0()
                    renderer.z(contextReceivers, builder)
                    renderer.w(builder, descriptor, null)
                    if (!isEnumEntry) {
                        val visibility = descriptor.visibility
                        renderer.d0(visibility, builder)
                    }
                    // Modality is omitted for abstract interfaces and final singletons, and
                    // rendered for every other combination.
                    if ((descriptor.l() != ClassKind.INTERFACE || descriptor.e() != Modality.ABSTRACT)
                        && (!descriptor.l().isSingleton || descriptor.e() != Modality.FINAL)
                    ) {
                        val modality = descriptor.e()
                        renderer.I(modality, builder, kotlin.reflect.jvm.internal.impl.renderer.i_2.t(descriptor))
                    }
                    renderer.H(descriptor, builder)
                    // Each modifier word is written only when the options allow it and the
                    // descriptor has the property.
                    renderer.K("inner", builder, renderer.o().contains(DescriptorRendererModifier.INNER) && descriptor.E())
                    renderer.K("data", builder, renderer.o().contains(DescriptorRendererModifier.DATA) && descriptor.E0())
                    renderer.K("inline", builder, renderer.o().contains(DescriptorRendererModifier.INLINE) && descriptor.isInline)
                    renderer.K("value", builder, renderer.o().contains(DescriptorRendererModifier.VALUE) && descriptor.f())
                    renderer.K("fun", builder, renderer.o().contains(DescriptorRendererModifier.FUN) && descriptor.w())
                    // A typealias takes precedence, then a companion object, then the keyword for
                    // the class kind.
                    val keyword = if (descriptor is p0_2) {
                        "typealias"
                    } else if (descriptor.r()) {
                        "companion object"
                    } else {
                        when (descriptor.l()) {
                            ClassKind.CLASS -> "class"
                            ClassKind.INTERFACE -> "interface"
                            ClassKind.ENUM_CLASS -> "enum class"
                            ClassKind.OBJECT -> "object"
                            ClassKind.ANNOTATION_CLASS -> "annotation class"
                            ClassKind.ENUM_ENTRY -> "enum entry"
                        }
                    }
                    builder.append(renderer.F(keyword))
                }
                val isCompanion = ng.e.l(descriptor)
                val options = renderer.a
                if (!isCompanion) {
                    if (!renderer.p()) {
                        kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                    }
                    renderer.M(descriptor, builder, true)
                } else {
                    // Option index 31 decides whether a companion gets the "companion object of
                    // Outer" form.
                    val property = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[31]
                    if (options.G.a(options, property) as Boolean) {
                        if (renderer.p()) {
                            builder.append("companion object")
                        }
                        kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                        val containing = descriptor.i_4()
                        if (containing != null) {
                            builder.append("of ")
                            val name = containing.name
                            builder.append(renderer.L(name, false))
                        }
                    }
                    // The companion's own name is written when renderer.s() is true or the name
                    // differs from i_2.b.
                    if (renderer.s() || descriptor.name != kotlin.reflect.jvm.internal.impl.name.i_2.b) {
                        if (!renderer.p()) {
                            kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                        }
                        val name = descriptor.name
                        builder.append(renderer.L(name, true))
                    }
                }
                if (!isEnumEntry) {
                    val typeParameters = descriptor.o()
                    renderer.Z(builder, typeParameters, false)
                    renderer.x(descriptor, builder)
                    // Singletons never get a primary constructor here. Other classes get one only
                    // when option index 7 is on and a primary constructor exists.
                    if (!descriptor.l().isSingleton) {
                        val property = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[7]
                        if (options.i.a(options, property) as Boolean) {
                            val primaryConstructor = descriptor.K()
                            if (primaryConstructor != null) {
                                builder.append(" ")
                                renderer.w(builder, primaryConstructor, null)
                                val constructor = primaryConstructor as xf.t_2
                                val visibility = constructor.visibility
                                renderer.d0(visibility, builder)
                                builder.append(renderer.F("constructor"))
                                val valueParameters = constructor.T()
                                renderer.c0(builder, valueParameters, primaryConstructor.z())
                            }
                        }
                    }
                    val property = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[22]
                    // Supertypes are left out when option index 22 is on or tf.i_2.F accepts
                    // descriptor.m(). A single supertype accepted by tf.i_2.y is also left out.
                    if (!(options.x.a(options, property) as Boolean) && !tf.i_2.F(descriptor.m())) {
                        val supertypes = descriptor.q().h()
                        if (!supertypes.isEmpty() && (supertypes.size != 1
                                || !tf.i_2.y(supertypes.iterator().next() as kotlin.reflect.jvm.internal.impl.types.w_2))
                        ) {
                            kotlin.reflect.jvm.internal.impl.renderer.i_2.T(builder)
                            builder.append(": ")
                            supertypes.joinTo(
                                builder, ", ",
                                transform = kotlin.reflect.jvm.internal.impl.renderer.f_2(renderer, 1)
                            )
                        }
                    }
                    renderer.e0(typeParameters, builder)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 20 treats a constructor as an ordinary function. Every other kind renders constructor
     * syntax into the StringBuilder.
     */
    fun visitConstructor(descriptor: xf.i_2, data: Any?): Any? {
        when (kind) {
            20 -> return visitFunction(descriptor, data)
            else -> {
                val builder = data as StringBuilder
                val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
                renderer.w(builder, descriptor, null)
                val options = renderer.a
                val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
                val visibilityProperty = properties[13]
                // Visibility is attempted when option index 13 is on or the containing class is
                // not sealed. The result records whether anything was written.
                val visibilityRendered =
                    if (options.o.a(options, visibilityProperty) as Boolean || descriptor.v().e() != Modality.SEALED) {
                        val visibility = descriptor.visibility
                        renderer.d0(visibility, builder)
                    } else {
                        false
                    }
                renderer.G(builder, descriptor)
                val keywordProperty = properties[40]
                val alwaysRenderKeyword = options.P.a(options, keywordProperty) as Boolean
                val isPrimary = descriptor.Q
                // The constructor keyword is written when forced by option index 40, for a
                // secondary constructor, or when visibility was written. A primary constructor
                // with none of these is rendered without the keyword.
                val keywordRendered = alwaysRenderKeyword || !isPrimary || visibilityRendered
                if (keywordRendered) {
                    builder.append(renderer.F("constructor"))
                }
                val containing = descriptor.i()
                val classProperty = properties[25]
                // Option index 25 adds the class name and type parameters, with a leading space
                // only when the keyword came first.
                if (options.A.a(options, classProperty) as Boolean) {
                    if (keywordRendered) {
                        builder.append(" ")
                    }
                    renderer.M(containing, builder, true)
                    renderer.Z(builder, descriptor.typeParameters, false)
                }
                val valueParameters = descriptor.T()
                renderer.c0(builder, valueParameters, descriptor.z())
                val delegationProperty = properties[15]
                // For secondary constructors, option index 15 adds a delegation to the primary
                // constructor. It lists the primary parameters whose g1() is false and whose v is
                // null, so a primary (a, b) where only b has v set gives " : this(a)".
                if (options.q.a(options, delegationProperty) as Boolean && !isPrimary) {
                    val primaryConstructor = containing.K()
                    if (primaryConstructor != null) {
                        val primaryParameters = (primaryConstructor as xf.t_2).T()
                        val parametersWithoutDefault = ArrayList<t0_2>()
                        for (parameter in primaryParameters) {
                            val valueParameter = parameter as q0_2
                            if (!valueParameter.g1() && valueParameter.v == null) {
                                parametersWithoutDefault.add(parameter)
                            }
                        }
                        if (!parametersWithoutDefault.isEmpty()) {
                            builder.append(" : ")
                            builder.append(renderer.F("this"))
                            builder.append(
                                parametersWithoutDefault.joinToString(
                                    ", ", "(", ")",
                                    transform = kotlin.reflect.jvm.internal.impl.renderer.c_2.z
                                )
                            )
                        }
                    }
                }
                // Uses the same option index 25 as the class name above, so either both parts
                // appear or neither does.
                val suffixProperty = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[25]
                if (options.A.a(options, suffixProperty) as Boolean) {
                    renderer.e0(descriptor.typeParameters, builder)
                }
                return Unit
            }
        }
    }

    /**
     * The callback is stored on the syncer before sync runs, so it is already in place when sync
     * needs it. The arguments are passed in a different order from the one received.
     */
    override fun syncConversationChat(
        lastMsgSeqs: String?,
        msgCount: Int,
        version: Long,
        back: ISyncConversationChatBack?
    ) {
        val syncer = target as ConversationSyncer
        syncer.callback = back
        syncer.sync(msgCount, version, lastMsgSeqs)
    }

    /**
     * Kind 20 returns a reflection function object for the container. Every other kind renders
     * into the StringBuilder passed as data.
     */
    fun visitFunction(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.s_2, data: Any?): Any? {
        when (kind) {
            20 -> return kotlin.reflect.jvm.internal.g0_2(target as e0_2, descriptor)
            else -> {
                renderFunction(descriptor, data as StringBuilder)
                return Unit
            }
        }
    }

    /**
     * For kind 21 the fragment's text is followed by the key set of its lazily computed map. All
     * other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            21 -> {
                val packageFragment = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r
                return packageFragment.toString() + ": " + (a0_2.i(
                    packageFragment.v,
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r.z[0]
                ) as Map<*, *>).keys
            }
            else -> return super.toString()
        }
    }

    /**
     * When renderer.p() is true, the prefix is dropped and rendering starts from the name.
     */
    fun renderFunction(function: kotlin.reflect.jvm.internal.impl.descriptors.s_2, builder: StringBuilder) {
        val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
        val startFromName = renderer.p()
        val options = renderer.a
        if (!startFromName) {
            val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
            val declarationHeaderProperty = properties[5]
            // Option index 5 drops annotations, visibility and modifiers but still writes "fun"
            // and the type parameters.
            if (!(options.g.a(options, declarationHeaderProperty) as Boolean)) {
                val contextReceivers = function.n0()
                renderer.z(contextReceivers, builder)
                renderer.w(builder, function, null)
                val visibility = function.visibility
                renderer.d0(visibility, builder)
                renderer.J(builder, function)
                val modifiersProperty = properties[44]
                if (options.T.a(options, modifiersProperty) as Boolean) {
                    renderer.H(function, builder)
                }
                renderer.P(builder, function)
                // With option index 44 off, suspend is the only modifier written.
                if (options.T.a(options, properties[44]) as Boolean) {
                    // operator and infix are only rendered when not inherited, unless forced by the options
                    val isOperator = if (function.isOperator) {
                        val overridden = function.j()
                        overridden.isEmpty()
                            || overridden.none { (it as kotlin.reflect.jvm.internal.impl.descriptors.s_2).isOperator }
                            || options.O.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[39]) as Boolean
                    } else {
                        false
                    }
                    val isInfix = if (function.isInfix) {
                        val overridden = function.j()
                        overridden.isEmpty()
                            || overridden.none { (it as kotlin.reflect.jvm.internal.impl.descriptors.s_2).isInfix }
                            || options.O.a(options, kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[39]) as Boolean
                    } else {
                        false
                    }
                    renderer.K("tailrec", builder, function.J())
                    renderer.K("suspend", builder, function.isSuspend)
                    renderer.K("inline", builder, function.isInline)
                    renderer.K("infix", builder, isInfix)
                    renderer.K("operator", builder, isOperator)
                } else {
                    renderer.K("suspend", builder, function.isSuspend)
                }
                renderer.G(builder, function)
                // These markers are added only when renderer.s() is true.
                if (renderer.s()) {
                    if (function.t0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.y0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.F("fun"))
            builder.append(" ")
            val typeParameters = function.typeParameters
            renderer.Z(builder, typeParameters, true)
            renderer.R(builder, function)
        }
        renderer.M(function, builder, true)
        val valueParameters = function.T()
        renderer.c0(builder, valueParameters, function.z())
        renderer.S(builder, function)
        val returnType = function.returnType
        val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
        val withoutReturnTypeProperty = properties[10]
        // Option index 10 hides the return type. With option index 9 off, a return type matched by
        // tf.i_2.E against tf.n_2.d is left out. With option index 9 on, the return type is always
        // written.
        if (!(options.l.a(options, withoutReturnTypeProperty) as Boolean)) {
            val unitReturnTypeProperty = properties[9]
            if (!(options.k.a(options, unitReturnTypeProperty) as Boolean) && returnType != null) {
                if (!tf.i_2.E(returnType, tf.n_2.d)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.U(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.U(returnType))
            }
        }
        val typeParameters = function.typeParameters
        renderer.e0(typeParameters, builder)
    }

    /**
     * Releases the kind 23 lock, which must already have been taken through lock.
     */
    override fun unlock() {
        (target as Lock).unlock()
    }

    override fun v(): Boolean {
        return true
    }

    /**
     * The accessor rendering policy comes from option index 32.
     */
    fun renderAccessor(
        accessor: kotlin.reflect.jvm.internal.impl.descriptors.i0_2,
        builder: StringBuilder,
        accessorKind: String
    ) {
        val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.i_2
        val options = renderer.a
        val property = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[32]
        val policy = options.H.a(options, property) as PropertyAccessorRenderingPolicy
        when (policy) {
            // Writes the accessor's modifiers, then the kind text and " for ", then the property
            // it belongs to. For example, "getter" produces "getter for " followed by the
            // property.
            PropertyAccessorRenderingPolicy.PRETTY -> {
                renderer.H(accessor, builder)
                builder.append(accessorKind + " for ")
                val correspondingProperty = (accessor as xf.f0).g1()
                kotlin.reflect.jvm.internal.impl.renderer.i_2.l(renderer, correspondingProperty, builder)
            }
            // DEBUG renders the accessor as a full function, and NONE writes nothing.
            PropertyAccessorRenderingPolicy.DEBUG -> renderFunction(accessor, builder)
            PropertyAccessorRenderingPolicy.NONE -> {}
        }
    }

    override fun x(): Long {
        return 0L
    }

    /**
     * Kind 20 picks a reflection property class from mutability and the number of receivers
     * present in G and H. Every other kind renders the property into the StringBuilder passed as
     * data.
     */
    fun visitProperty(descriptor: xf.h0_2, data: Any?): Any? {
        when (kind) {
            20 -> {
                // Each of G and H adds one when present. For example, with only G present the
                // count is 1, so a mutable property gets k0_2 and a read-only one gets a1_2.
                val receiverCount = (if (descriptor.G != null) 1 else 0) + (if (descriptor.H != null) 1 else 0)
                val mutable = descriptor.p
                val container = target as e0_2
                if (mutable) {
                    if (receiverCount == 0) {
                        return kotlin.reflect.jvm.internal.i0_2(container, descriptor)
                    }
                    if (receiverCount == 1) {
                        return k0_2(container, descriptor)
                    }
                    if (receiverCount == 2) {
                        return kotlin.reflect.jvm.internal.m0_2(container, descriptor)
                    }
                } else {
                    if (receiverCount == 0) {
                        return x0_2(container, descriptor)
                    }
                    if (receiverCount == 1) {
                        return a1_2(container, descriptor)
                    }
                    if (receiverCount == 2) {
                        return d1_2(container, descriptor)
                    }
                }
                throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
            else -> {
                val builder = data as StringBuilder
                kotlin.reflect.jvm.internal.impl.renderer.i_2.l(
                    target as kotlin.reflect.jvm.internal.impl.renderer.i_2,
                    descriptor, builder
                )
                return Unit
            }
        }
    }

    /**
     * Returns a fixed value and ignores its argument.
     */
    override fun z(value: Long): Long {
        return 1L
    }
}
