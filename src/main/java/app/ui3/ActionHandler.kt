/*
 * Implements several UI, list, boot and player callbacks in one class, with the kind field
 * choosing behaviour only in a and invoke_2. The callbacks apply window insets as view padding,
 * toggle module checkmarks, and clear local chat data. Others apply a boot result and reconnect,
 * or rebuild a ConfigResult from a Bundle. invoke_2 either plays the new-message sound through a
 * shared, lazily built SoundPool or opens the language screen.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.view.b0_2
import androidx.core.view.r2_2

import chat.client.app.R

import com.chad.library.adapter.base.f_2
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppModule
import com.chat.base.racing.models.BootInfo
import com.chat.login.ui.IDSettingActivity
import com.chat.uikit.setting.WKLanguageActivity
import com.lorvevan.wukongim.WKIM

import ea.c1_2

import app.ui.listener.ItemChildClickListener

import app.boot.BootInfoCallback

import app.chat.ui.AppContextHolder

import app.menu.ListUtils
import app.menu.SoundLoadListener
import app.menu.OptionClickListener

import z1.h0_2
import z1.i0_2
import z1.j0_2

class ActionHandler(@JvmField val kind: Int) : com.google.android.exoplayer2.e,
    i0_2,
    ItemChildClickListener, OptionClickListener,
    BootInfoCallback, b0_2,
    d5.b_2 {


    /**
     * Reads fields a, b, c and d of the inset value as left, top, right and bottom padding, then
     * returns the same insets object.
     */
    override fun p(view: View, insets: r2_2): r2_2 {
        val padding = insets.a.f(7)
        val left = padding.a
        val right = padding.c
        val bottom = padding.d
        view.setPadding(left, padding.b, right, bottom)
        return insets
    }

    /**
     * Only modules with status 1 can be toggled; clicks on any other module do nothing. The entity
     * is passed as the payload when the row is refreshed.
     */
    override fun onItemChildClick(adapter: f_2, view: View, i: Int) {
        val entity = adapter.b.get(i) as AppModule
        if (entity.status != 1) return
        entity.checked = !entity.checked
        adapter.notifyItemChanged(i, entity)
    }

    /**
     * Option 1 clears both the conversation list and the message store; every other option does
     * nothing.
     */
    override fun onClick(i: Int) {
        if (i == 1) {
            // 删除我的回话列表
            WKIM.getInstance().conversationManager.clearAll()
            // 删除我的聊天记录
            WKIM.getInstance().msgManager.clearAll()
        }
    }

    /**
     * Needs a non-null ossInfo plus a non-empty API URL and TCP address. The config is saved
     * before disconnect and connection run, so the reconnect uses the new address.
     */
    override fun f(bootInfo: BootInfo?) {
        if (bootInfo == null || bootInfo.ossInfo == null) return
        val httpUrl = bootInfo.apiUrl
        val socketUrl = bootInfo.tcpAddress
        if (!TextUtils.isEmpty(httpUrl) && !TextUtils.isEmpty(socketUrl)) {
            Log.d("TAG", "initListener: 竞速后的结果：$httpUrl")
            AppConfig.setApiUrl(httpUrl)
            AppConfig.saveBootInfo(bootInfo)
            WKIM.getInstance().connectionManager.disconnect(false)
            WKIM.getInstance().connectionManager.connection()
        }
    }

    /**
     * Kinds 1 to 4 map to d, c, f and b; any other kind calls e.
     */
    override fun a(handler: h0_2, item: j0_2) {
        when (kind) {
            1 -> handler.d(item)
            2 -> handler.c(item)
            3 -> handler.f(item)
            4 -> handler.b()
            else -> handler.e()
        }
    }

    /**
     * Both keys must be present in the bundle, otherwise the !! operator throws
     * NullPointerException.
     */
    override fun c(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        val bd = bundle.getBundle(ConfigResult.KEY_GROUP)!!
        val group = c1_2.s.c(bd) as c1_2
        val indices = bundle.getIntArray(ConfigResult.KEY_INDICES)!!
        return ConfigResult(
            group,
            com.google.common.primitives.h_2.a(indices)
        )
    }

    /**
     * Kind 10 creates the SoundPool once with at most three streams. The f flag ensures the sound
     * is loaded only once, and play runs only after load has returned a non-zero id. Any exception
     * is swallowed. For other kinds, o must be an IDSettingActivity, which then opens the language
     * screen tagged "IDSetting". The method always returns null.
     */
    override fun invoke_2(o: Any?): Any? {
        when (kind) {
            10 -> {
                val player = ListUtils.soundPlayer
                try {

                    // 初始化 SoundPool
                    if (player.g as SoundPool? == null) {
                        val soundPool =
                            SoundPool(3, AudioManager.STREAM_SYSTEM, 0)
                        player.g = soundPool
                        soundPool.setOnLoadCompleteListener(
                            SoundLoadListener(0)
                        )
                    }

                    // 加载音效（只加载一次）
                    if (player.c == 0 && !player.f) {
                        player.f = true
                        player.c =
                            (player.g as SoundPool).load(AppContextHolder.instance.getContext(), R.raw.newmsg, 1)
                    }

                    // 播放音效
                    val soundId = player.c
                    if (soundId != 0) {
                        (player.g as SoundPool).play(
                            soundId,
                            1f, 1f,   // 左右声道
                            1,       // 优先级
                            0,       // 循环次数 (0=不循环)
                            1f       // 播放速率
                        )
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // 设置语言
                if (o != null) {
                    val ctx: Context = o as IDSettingActivity
                    val intent = Intent(ctx, WKLanguageActivity::class.java)
                    intent.putExtra("from", "IDSetting")
                    ctx.startActivity(intent)
                }
            }
        }
        return null
    }
}
