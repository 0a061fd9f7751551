/*
 * Gives each grid position a span size using the strategy chosen by kind. Header, footer and
 * specially typed rows get gridLayoutManager.b, and other rows go to spanSizeLookup. When
 * spanSizeLookup is null, kinds 0 and 1 and the default return 1, while kinds 2 and 3 throw.
 */
package app.ui.span

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.a0_2
import adapter.ChatAdapterBase
import com.chad.library.adapter.base.f_2
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import markers.TriFunction

/**
 * 按 [kind] 计算网格跨度的 [a0_2]。
 */
class SpanSizeDispatcher(
  val owner: Any,
  val gridLayoutManager: GridLayoutManager,
  val spanSizeLookup: a0_2?,
  val kind: Int,
): a0_2() {
  /**
   * 计算项目占用的跨度大小。
   *
   * @param position 项目的适配器位置。
   * @return 此项目占用的跨度。
   */
  override fun c(position: Int): Int {
    return when (kind) {
      0 -> {
        val adapter = owner as HeaderFooterAdapter
        // Headers occupy positions 0 through headers.count minus 1.
        if ((position in 0..<adapter.headers.count) || adapter.isFooter(position)) {
          gridLayoutManager.b
        } else {
          spanSizeLookup?.c(position) ?: 1
        }
      }

      1 -> {
        val recyclerView = owner as SwipeRecyclerView
        val isHeader = position in 0..<recyclerView.x.headers.count
        if (isHeader || recyclerView.x.isFooter(position)) {
          gridLayoutManager.b
        } else {
          // The wrapped lookup sees positions without headers; e.g. with 2 headers, position 5 is
          // passed as 3.
          spanSizeLookup?.c(position - recyclerView.headerCount) ?: 1
        }
      }
      2 -> {
        // 这些视图类型占满整行
        when ((owner as f_2).getItemViewType(position)) {
          268436821, 268435729,
          268436275, 268436002 -> gridLayoutManager.b

          else -> spanSizeLookup!!.c(position)
        }
      }
      3 -> {
        ((owner as TriFunction).invoke(gridLayoutManager, spanSizeLookup!!, position) as Number).toInt()
      }
      else -> {
        val adapter = owner as ChatAdapterBase
        val itemViewType = adapter.getItemViewType(position)
        // View type -2 spans like a header; every other type defers to the lookup.
        if (itemViewType == -2) {
          gridLayoutManager.b
        } else {
          if (spanSizeLookup != null) {
            spanSizeLookup.c(position)
          } else {
            1
          }
        }
      }
    }
  }
}
