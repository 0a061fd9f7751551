/*
 * Routes a click to one of several widget handlers chosen by kind, casting target (and sometimes
 * the clicked view) to the type that branch expects, so a kind paired with the wrong type throws
 * ClassCastException on the first click. Kinds 0 to 10 each have their own branch, and every other
 * value falls to the track-selection branch. Most branches only read or flip fields on target and
 * call its methods. The track branch edits target.r, a map from track group to chosen track
 * indices, and then calls target.a() once at the end.
 */
package app.dispatch2

import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import app.ui3.ConfigResult
import com.effective.android.panel.view.PanelSwitchLayout
import com.google.android.material.internal.m_2
import com.google.common.collect.ImmutableList
import input.ClickFocusHandler
import tracks.TrackChoice
import java.util.ArrayList

/**
 * 按 [kind] 分发到不同控件的点击处理。
 */
class ClickDispatcher(
  val target: Any,
  val kind: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val p = target as com.lxj.xpopup.core.BottomPopupView
        val info = p.c
        if (info != null) if (info.dismissOnTouchOutside == true) p.d()
      }
      1 -> {
        val p = target as com.lxj.xpopup.core.DrawerPopupView
        val info = p.c
        if (info != null) if (info.dismissOnTouchOutside) p.d()
      }
      2 -> {
        val p = target as com.lxj.xpopup.impl.BottomListPopupView
        p.d()
      }
      3 -> {
        val target = target as com.effective.android.panel.view.PanelSwitchLayout
        PanelSwitchLayout.g(target, v)
        PanelSwitchLayout.h(target, 3)
      }
      4 -> {
        val target = target as com.google.android.material.bottomsheet.g_2
        if (target.v) {
          if (target.isShowing) {
            // The windowCloseOnTouchOutside theme attribute is read only on the first click that
            // gets this far, defaulting to true, then cached in w, with x recording that it has
            // been read.
            if (!target.x) {
              val ta = target.getContext()
                .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
              target.w = ta.getBoolean(0, true)
              ta.recycle()
              target.x = true
            }
            if (target.w) target.cancel()
          }
        }
      }
      5 -> {
        val view = v as com.google.android.material.internal.NavigationMenuItemView
        val target = target as com.google.android.material.internal.u_2
        // c on the tracker is set to true before the menu call and back to false after it,
        // bracketing the item's action; a null g skips both writes.
        val tracker: m_2? = target.g
        if (tracker != null) {
          tracker.c = true
        }
        val itemData = view.getItemData()
        var invoke = false
        // q runs on every click, even for a null or non-checkable item, but its result only
        // decides anything for checkable items.
        val q = target.e.q(itemData, target, 0)
        if (itemData != null) {
          if (itemData.isCheckable()) {
            invoke = q
          }
        }
        if (invoke) {
          target.g.b(itemData)
        }
        val trackerc: m_2? = target.g
        if (trackerc != null) {
          trackerc.c = false
        }
        if (invoke) {
          target.updateMenuView(false)
        }
      }
      6 -> {
        val view = v as com.google.android.material.navigation.NavigationBarItemView
        val target = target as com.google.android.material.navigation.NavigationBarMenuView
        val itemData = view.getItemData()
        if (!target.R_2.q(itemData, target.Q, 0)) {
          itemData!!.setChecked(true)
        }
      }
      7 -> {
        val target = target as androidx.appcompat.app.AlertController
        // Message.obtain copies the stored button message, so the template stays reusable for
        // later clicks; a click on none of the three buttons sends no button message.
        val msg = if (v === target.firstButton && target.firstButtonMessage != null) {
          Message.obtain(target.firstButtonMessage)
        } else if (v === target.secondButton && target.secondButtonMessage != null) {
          Message.obtain(target.secondButtonMessage)
        } else if (v === target.thirdButton && target.thirdButtonMessage != null) {
          Message.obtain(target.thirdButtonMessage)
        } else {
          null
        }
        if (msg != null) msg.sendToTarget()
        // Sent on every click, whether or not a button message was found.
        target.handler.obtainMessage(1, target.owner).sendToTarget()
      }
      8 -> {
        val p = target as com.lxj.xpopup.core.ImageViewerPopupView
        p.d()
      }
      9 -> {
        val p = target as com.chat.base.ui.components.SwitchView
        p.setChecked(!p.checked, true)
      }
      10 -> {
        val target = target as ClickFocusHandler
        if (target.forwardClick) {
          target.clickListener?.onClick(v)
        } else {
          target.binding.inputView.requestFocus()
        }
      }
      else -> {
        val target = target as com.google.android.exoplayer2.ui.TrackSelectionView
        if (v === target.e) {
          target.x = true
          target.r.clear()
        } else if (v === target.f) {
          target.x = false
          target.r.clear()
        } else {
          target.x = false
          val tag = v.getTag()
          val trackInfo = tag as TrackChoice
          val trackGroup = trackInfo.group.d
          var override = target.r[trackGroup]
          val trackIndex = trackInfo.trackIndex
          if (override == null) {
            // Unless u is set, choosing a track in a new group drops every other group's entry, so
            // only one group holds a choice at a time.
            if (!target.u && target.r.size > 0) target.r.clear()
            target.r.put(trackGroup, ConfigResult(trackGroup, ImmutableList.of(trackIndex)))
          } else {
            // Copied into a mutable list because stored index lists can be ImmutableList.
            val trackIndices = ArrayList(override.trackIndices)
            val checked = (v as CheckedTextView).isChecked
            val multiSelect: Boolean = target.s && trackInfo.group.e
            // Without multi-select, a checked track can be cleared only when u is set and p holds
            // more than one entry; otherwise clicking it again changes nothing.
            val canDeselect = if (multiSelect) true else target.u && target.p.size > 1
            if (checked && canDeselect) {
              // Integer.valueOf forces remove(Object), so the index value is removed rather than
              // the element at that position; e.g. indices [0, 2] and track 2 leave [0], and
              // removing 0 next empties the list and drops the group.
              trackIndices.remove(Integer.valueOf(trackIndex))
              if (trackIndices.isEmpty()) {
                target.r.remove(trackGroup)
              } else {
                target.r.put(trackGroup, ConfigResult(trackGroup, trackIndices))
              }
            } else if (!checked) {
              if (multiSelect) {
                trackIndices.add(Integer.valueOf(trackIndex))
                target.r.put(trackGroup, ConfigResult(trackGroup, trackIndices))
              } else {
                target.r.put(
                  trackGroup,
                  ConfigResult(trackGroup, ImmutableList.of(trackIndex))
                )
              }
            }
          }
        }
        // Runs after every branch, including the e and f buttons.
        target.a()
      }
    }
  }
}
