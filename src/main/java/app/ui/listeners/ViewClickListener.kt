/*
 * Handles clicks for many screens by switching on a type code fixed at construction. Each code
 * casts obj to the class it expects, so a mismatched pair throws ClassCastException on click. The
 * codes cover closing activities, submitting a pay password, opening group-member deletion,
 * retrying load-more, and player control actions on track selection, settings and overflow
 * buttons. Any code above 10 falls through to the overflow handling.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder
import chat.dispatch.ViewRefreshTask
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chat.velmetix.EnvelopeRecordsActivity
import com.chat.velmetix.PayPwdActivity
import com.chat.velmetix.WalletActivity
import com.chat.uikit.group.DeleteGroupMemberActivity
import com.chat.uikit.group.GroupManageActivity
import com.chat.uikit.group.GroupQrActivity
import com.chat.uikit.message.BackupRestoreMessageActivity
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import loadmore.LoadMoreHelper
import member.MemberActionView
import player.AudioTrackAdapter
import player.ControlViewLayoutManager
import player.SettingViewHolder
import player.TextTrackAdapter

class ViewClickListener(private val obj:Any,private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0-> {
                obj as EnvelopeRecordsActivity
                obj.finish()
            }
            1-> {
            obj as PayPwdActivity
            PayPwdActivity.submitPayPassword(obj)
            }
            2-> {
                obj as WalletActivity
                obj.finish()
            }
            3-> {
                obj as GroupQrActivity
                GroupQrActivity.handleViewClick(obj)

            }
            4-> {
                // Nothing happens when the view has no listener. Otherwise the listener's activity
                // must be a GroupManageActivity, and its groupId plus a type extra of 1 are used
                // to open DeleteGroupMemberActivity.
                obj as MemberActionView
                val li = obj.listener
                li?.let {
                    val vp = li.activity

                    vp as GroupManageActivity
                    val groupMemberDelete = Intent(
                        vp as GroupManageActivity,
                        DeleteGroupMemberActivity::class.java
                    )
                    groupMemberDelete.putExtra("groupId", vp.groupId)
                    groupMemberDelete.putExtra("type", 1)
                    vp.startActivity(groupMemberDelete)
                }
            }
            5->{

                obj as LoadMoreHelper
                // Only Fail and Complete start a load; clicks while Loading or at End do nothing,
                // so repeated taps can't start a second load.
                when(val mObj = obj.loadMoreStatus){
                    LoadMoreStatus.Loading ->{}
                    LoadMoreStatus.Fail->if(mObj!=LoadMoreStatus.Loading){
                        // The status becomes Loading before notifyItemChanged so the load-more row
                        // is redrawn in its loading state.
                        obj.loadMoreStatus=LoadMoreStatus.Loading
                        obj.adapter.notifyItemChanged(obj.loadMoreViewPosition())
                        obj.loadMoreStatus=LoadMoreStatus.Loading
                        val recyclerView =  obj.adapter.k
                        // With a non-null adapter.k, a ViewRefreshTask with code 5 is posted to
                        // it; otherwise onLoadMore runs at once, and not at all if no listener is
                        // set.
                        if (recyclerView!== null) {
                            recyclerView.post(ViewRefreshTask(obj,5))
                        } else {
                            obj.loadMoreListener?.onLoadMore()
                        }
                    }
                    // Complete goes through the same reload steps as Fail.
                    LoadMoreStatus.Complete ->if(mObj!=LoadMoreStatus.Loading){
                        obj.loadMoreStatus=LoadMoreStatus.Loading
                        obj.adapter.notifyItemChanged(obj.loadMoreViewPosition())
                        obj.loadMoreStatus=LoadMoreStatus.Loading
                        val recyclerView =  obj.adapter.k
                        if (recyclerView!== null) {
                            recyclerView.post(ViewRefreshTask(obj,5))
                        } else {
                            obj.loadMoreListener?.onLoadMore()
                        }
                    }
                    LoadMoreStatus.End ->{}
                }

            }
            6->{
                obj as BackupRestoreMessageActivity
                BackupRestoreMessageActivity.handleViewClick(obj)
            }
            7->{
                obj as StyledPlayerControlView
                StyledPlayerControlView.a(obj)
            }
            8->{
                obj as AudioTrackAdapter
                val bottemDialog = obj.controlView
                val player = bottemDialog.u0_3
                // Runs only when the control view holds a player and K0(29) on it returns true;
                // otherwise the click does nothing and the dialog stays open.
                if(player!=null && (player as com.bumptech.glide.load.engine.bitmap_recycle.a_2).K0(29)) {
                    val parameters = (bottemDialog.u0_3 as a0_2).x1()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(1)
                    builder.enableTrackType(1)
                    (bottemDialog.u0_3 as a0_2).K1(TrackParameters(builder))
                    val autoText = bottemDialog.resources.getString(R.string.exo_track_selection_auto)
                    bottemDialog.p.b[1] =  autoText
                    bottemDialog.w.dismiss()
                }

            }
            9-> {
                obj as SettingViewHolder
                val position = obj.adapterPosition
                val mObj= obj.controlView

                val toUp = mObj.M
                // Position 0 passes r and position 1 passes u to e, both together with M, which
                // must be non-null there or !! throws; any other position only dismisses w.
                if(position==0){
                    mObj.e(mObj.r,toUp!!)
                }else if(position==1){
                    mObj.e(mObj.u,toUp!!)
                }
                else{
                    mObj.w.dismiss()
                }

            }
            10->{
                obj as TextTrackAdapter
                val bottomDialog = obj.controlView
                val player = bottomDialog.u0_3
                // Same guard as the audio case; here the overrides for type 3 are cleared and
                // ignoredTextFlags is set to -3, without updating any label.
                if(player!=null && (player as com.bumptech.glide.load.engine.bitmap_recycle.a_2).K0(29)) {
                    val parameters = (bottomDialog.u0_3 as a0_2).x1()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(3)
                    builder.ignoredTextFlags = -3
                    (bottomDialog.u0_3 as a0_2).K1(TrackParameters(builder))
                    bottomDialog.w.dismiss()
                }

            }
            else-> {
                obj as ControlViewLayoutManager
                // The hide callbacks are reset on every click here, even when v matches neither
                // overflow id; v must be non-null or !! throws.
                obj.resetHideCallbacks()
                if (v!!.id == R.id.exo_overflow_show) {
                    obj.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    obj.overflowHideAnimator.start()
                }
            }
        }
    }
}
