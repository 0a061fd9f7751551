/*
 * Binds one of three cell layouts chosen once by mode: emoji icons, toolbar items or GIF
 * thumbnails, each cast from the bound item. Every layout sizes itself from columnWidth, which the
 * width constructor sets but the mode constructor leaves at 0 until a caller assigns it.
 */
package app.emoji

import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import app.menu.DisplayUtils
import app.subtitle.ChatToolbarItem
import color.ColorUtils
import com.chad.library.adapter.base.f_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.ui.components.FilterImageView
import com.chat.uikit.R
import com.chat.uikit.robot.entity.WKRobotGIFEntity
import emoji.EmojiDrawables
import app.media.MediaSupportHelper
import app.style.ButtonStyler
import java.util.ArrayList

class EmojiGifAdapter : f_2 {
  var columnWidth = 0
  val mode: Int

  constructor(
    layoutResId: Int,
    mode: Int,
    data: List<Any?>?,
  ) : super(layoutResId, data) {
    this.mode = mode
  }

  /**
   * Fixes mode 0 with the emoji item layout.
   */
  constructor(width: Int, data: ArrayList<Any>) : super(com.chat.base.R.layout.item_emoji_layout, data as List<Any>?) {
    mode = 0
    columnWidth = width
  }

  override fun i(
    holder: BaseViewHolder,
    item: Any,
  ) {
    when (mode) {
      0 -> {
        val emoji = item as EmojiEntry
        val imageView = holder.getView<FilterImageView>(com.chat.base.R.id.emojiIv)
        imageView.setStrokeWidth(0f)
        val layoutParams = LinearLayout.LayoutParams(
          DisplayUtils.dp2px(30f),
          DisplayUtils.dp2px(30f)
        )
        // The margin on each side is one fourteenth of the column width, using integer division;
        // e.g. 280 px gives 20 px, and widths under 14 give 0.
        val width = columnWidth / 14
        layoutParams.setMargins(width, width, width, width)
        imageView.layoutParams = layoutParams
        val drawable = EmojiDrawables.getDrawable(
          l(),
          emoji.text
        )
        imageView.setImageDrawable(drawable)
      }

      1 -> {
        val icon = item as ChatToolbarItem

        val layoutParams = holder.itemView.getLayoutParams()
        layoutParams.width = columnWidth
        holder.itemView.setLayoutParams(layoutParams)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Log.d("TAG", "convert: 是否可以使用：" + icon.disabled)

        // Disabled items draw at alpha 100 of 255 and refuse clicks on both the image and the row.
        imageView.imageAlpha = if (icon.disabled) 100 else 255
        imageView.isEnabled = !icon.disabled
        holder.itemView.setEnabled(!icon.disabled)
        ButtonStyler.applyStyle(imageView)
        if (icon.selected) {
          // A selected item whose selectedIcon is 0 falls back to the normal icon.
          val res = icon.selectedIcon
          if (res != 0) {
            imageView.setImageResource(res)
          } else {
            imageView.setImageResource(icon.icon)
          }
        } else {
          imageView.setImageResource(icon.icon)
        }
      }

      else -> {
        val entity = item as WKRobotGIFEntity
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // The cell is a square with columnWidth on both sides.
        imageView.getLayoutParams().width = columnWidth
        imageView.getLayoutParams().height = columnWidth
        if (!entity.isNull) {
          // Adapter positions 1 to 3 get a 12 dp top padding, and all other positions get 1 px on
          // every side.
          imageView.setPadding(
            1,
            if (holder.getBindingAdapterPosition() == 1 || holder.getBindingAdapterPosition() == 2
              || holder.getBindingAdapterPosition() == 3
            ) DisplayUtils.dp2px(12f) else 1,
            1,
            1
          )
          MediaSupportHelper.loadImageInto(
            l(), entity.url,
            imageView
          )
        } else {
          // Clearing the drawable stops a recycled holder from showing an earlier image for an
          // empty entity.
          imageView.setImageDrawable(null)
        }
        // Positions 1 and 3 get the left and right edge backgrounds; every other position,
        // including 2, gets the plain layout colour.
        if (holder.getBindingAdapterPosition() == 1) {
          holder.setBackgroundResource(R.id.contentLayout, R.drawable.left_bg)
        } else if (holder.getBindingAdapterPosition() == 3) {
          holder.setBackgroundResource(R.id.contentLayout, R.drawable.right_bg)
        } else {
          holder.setBackgroundColor(
            R.id.contentLayout,
            ColorUtils.getColor(
              l(),
              R.color.layoutColor
            )
          )
        }
      }
    }
  }
}
