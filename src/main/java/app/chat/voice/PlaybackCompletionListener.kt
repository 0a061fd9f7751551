/*
 * Resets the UI of the voice message that just finished and then auto-plays the next eligible
 * voice message. The shared VoicePlayer state supplies the handler, the progress task, the
 * registered view states and playingKey. The progress task's pending callbacks are removed first,
 * so no scheduled progress update runs after the reset. currentPosition is zeroed only after every
 * listener has been handled.
 */
package app.chat.voice

import app.media.TaskRunnable
import app.player.VoicePlayer

import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.config.AppConfig
import com.chat.uikit.R
import com.chat.uikit.view.CircleProgress

import chat.message.item.VoiceViewState

import m5.ChatMessageItem

class PlaybackCompletionListener(
    @JvmField val state: VoicePlayer
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer) = with(state) {
        (handler as Handler).removeCallbacks(progressTask as TaskRunnable)
        (listeners as ArrayList<VoiceViewState>?)?.forEach {
            // playingKey is the clientMsgNO of the message that just finished.
            if (playingKey == it.message.message.clientMsgNO) {
                // Only the view state whose message matches playingKey is reset; the other
                // listeners keep their progress and waveform.
                it.waveform.progress = 0f
                it.progress.reset()
                it.message.playing = false
                it.waveform.isFresh = false
                val nextVoice =
                    it.controller.b()!!
                        .b
                run breaking@{
                    // Walks the list in order and leaves at the first message that passes every
                    // filter, so at most one click happens; index is reused as the layout position
                    // for the view-holder lookup.
                    nextVoice.forEachIndexed { index, a ->
                        // 播放完成后，自动播放下一个语音消息
                        (a as ChatMessageItem).message?.run {
                            // Skips entries whose type is not 4, the message that just ended,
                            // those whose voiceStatus is not 0 and those with an empty sender UID.
                            if (type != 4) return@forEachIndexed
                            if (clientMsgNO == playingKey) return@forEachIndexed
                            if (voiceStatus != 0) return@forEachIndexed
                            if (TextUtils.isEmpty(fromUID)) return@forEachIndexed
                            // 只有不是自己发的消息才可能是自动播放的消息，跳过其他后续发来的带未读的语音消息
                            if (fromUID == AppConfig.getUid()) return@forEachIndexed
                            // If no view holder is bound at that position, circleProgress is null
                            // and nothing is clicked, but the scan still stops at this message.
                            val circleProgress =
                                (it.controller.b()!!
                                    .k?.findViewHolderForLayoutPosition(
                                        index,
                                    ) as BaseViewHolder?)?.getViewOrNull<CircleProgress>(R.id.playBtn)
                            circleProgress?.performClick()
                            return@breaking
                        }
                    }
                }
            }
        }
        currentPosition = 0
    }
}
