/*
 * Handles clicks for several screens through one listener. The constructor stores a target, three
 * extra values and a type, and onClick chooses a branch by type and casts those values to what
 * that branch needs. The branches throttle a click, fetch sign info into three text views, open an
 * image preview with a forward action, start an app-update download, or apply a track override
 * chosen in a track menu. Every type outside 0 to 4 falls through to the track branch, so the
 * values passed must match the branch the type selects.
 */
package app.ui.click

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.core.c_2
import androidx.fragment.app.f0
import chatadapter.ForwardImageClick
import chatadapter.ImageMessageAdapter
import chatadapter.PinnedImageForwardClick
import chatadapter.PinnedMessageAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.base.WKBaseModel
import com.chat.base.config.AppConfig
import com.chat.base.entity.AppVersion
import com.chat.base.entity.ImagePopupBottomSheetItem
import com.chat.sign.view.SignDialog
import com.chat.uikit.R
import com.chat.uikit.enity.WKPinnedMsg
import com.google.android.exoplayer2.a0_2
import com.google.common.collect.ImmutableList
import com.lorvevan.wukongim.msgmodel.WKImageContent
import java.util.ArrayList
import preview.ImagePreviewHelper
import signapi.SignModel
import signapi.SignService
import signview.SignInfoListener
import source.MediaTrackGroup
import support.AppUpdateHelper
import trackmenu.TrackMenuController
import trackmenu.TrackOption
import trackselection.TrackOverride
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

class SwitchClickListener(val target: Any?, val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Null values fall back to a 1000 timeout and an enabled flag before the wrapped
                // listener is handed to c_2.m.
                val clickTimeout = first as Int? ?: 1000
                val isOpenOnline = second as Boolean? ?: true
                c_2.m(target as View?, clickTimeout, isOpenOnline, third as View.OnClickListener?)
            }
            1 -> {
                val dialog = target as SignDialog
                val model = SignModel.instance
                // The listener receives the dialog and the three text views, so the sign-info
                // response can be written into them when the request completes.
                val listener = SignInfoListener(
                    dialog,
                    first as TextView?,
                    second as TextView?,
                    third as TextView?
                )
                model.request(WKBaseModel.createService(SignService::class.java).fetchSignInfo(), listener)
            }
            2 -> {
                // The holder's imageView serves both as the single entry in the views list and as
                // the view the preview opens from, matching the single URL at index 0.
                val imageView = (second as BaseViewHolder).getView<View>(R.id.imageView) as android.widget.ImageView
                val adapter = target as ImageMessageAdapter
                val views = ArrayList<android.widget.ImageView>()
                views.add(imageView)
                val images = ArrayList<String?>()
                images.add(first as String?)
                val list: MutableList<ImagePopupBottomSheetItem> = ArrayList()
                // The forward action captures the image content and the adapter, so choosing
                // Forward in the preview's bottom sheet acts on this exact message.
                val message = third as WKImageContent?
                list.add(
                    ImagePopupBottomSheetItem(
                        adapter.l().getString(R.string.forward),
                        R.mipmap.msg_forward,
                        ForwardImageClick(message, adapter)
                    )
                )
                ImagePreviewHelper.showImages(
                    adapter.l(),
                    null,
                    images,
                    views,
                    imageView,
                    0,
                    list,
                    null,
                    null
                )
            }
            3 -> {
                val fragment = target as PinnedMessageAdapter
                // Pinned messages carry no image content object, so one is built from the URL and
                // the payload's size and local path for the forward action to use.
                val message = WKImageContent()
                val url = first as String?
                message.url = url
                val messagesDTO = second as WKPinnedMsg.MessagesDTO
                val payload = messagesDTO.payload
                message.width = payload.width
                message.height = payload.height
                message.localPath = payload.localPath
                val context = fragment.l()
                val imageView = (third as BaseViewHolder).getView<View>(R.id.imageView) as android.widget.ImageView
                val views = ArrayList<android.widget.ImageView>()
                views.add(imageView)
                val images = ArrayList<String?>()
                images.add(url)
                val list: MutableList<ImagePopupBottomSheetItem> = ArrayList()
                list.add(
                    ImagePopupBottomSheetItem(
                        context.getString(R.string.forward),
                        R.mipmap.msg_forward,
                        PinnedImageForwardClick(message, context)
                    )
                )
                ImagePreviewHelper.showImages(
                    context,
                    null,
                    images,
                    views,
                    imageView,
                    0,
                    list,
                    null,
                    null
                )
            }
            4 -> {
                // A forced update keeps the dialog open and shows a progress bar with a maximum of
                // 100. Otherwise the dialog is dismissed first. Both paths start the same download
                // with the resolved URL.
                val versionInfoDialog = target as AppUpdateHelper
                val versionModel = first as AppVersion
                val appVersion = versionModel.app_version
                val activity = third as f0?
                if (versionModel.is_force == 1) {
                    (versionInfoDialog.progressBar as ProgressBar).max = 100
                    (versionInfoDialog.progressBar as ProgressBar).visibility = View.VISIBLE
                    versionInfoDialog.startDownload(activity, appVersion, AppConfig.resolveUrl(versionModel.download_url))
                } else {
                    (second as AlertDialog).dismiss()
                    versionInfoDialog.startDownload(activity, appVersion, AppConfig.resolveUrl(versionModel.download_url))
                }
            }
            else -> {
                // If the player fails the command check, nothing happens and the track menu dialog
                // stays open.
                val controller = target as TrackMenuController
                val player = first as com.bumptech.glide.load.engine.bitmap_recycle.a_2
                // Only apply the override when the player supports command 29
                if (player.K0(29)) {
                    val exoPlayer = player as a0_2
                    val parameters = exoPlayer.x1()
                    val builder = TrackParametersBuilder(parameters)
                    val option = third as TrackOption
                    // The override selects only the option's single track index within its group.
                    val indices = ImmutableList.of(option.trackIndex)
                    val trackOverride = TrackOverride(second as MediaTrackGroup?, indices)
                    val group = trackOverride.group
                    // Existing overrides for this group's track type are cleared before the new
                    // one is added, so only one override per type remains.
                    builder.clearOverrides(group.type)
                    builder.overrides.put(group, trackOverride)
                    // The option's track type is enabled so that a previously disabled type
                    // becomes selectable again.
                    builder.enableTrackType(option.trackInfo.group.type)
                    exoPlayer.K1(TrackParameters(builder))
                    // The label is reported to the controller only after the new parameters are
                    // applied, and then the dialog closes.
                    controller.onTrackSelected(option.label)
                    controller.host.dialog.dismiss()
                }
            }
        }
    }
}
