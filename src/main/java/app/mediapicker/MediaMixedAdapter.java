/*
 * Supplies the cells of a media grid, drawing each picked image or video at a size set by how many
 * items there are and where it sits. The items list is shared: DeleteClickListener removes from it
 * and MediaDragCallback reorders it. imageSizes holds one width and height Pair per item and is
 * read by position at bind time. So computeImageSizes must run after any change in item count and
 * before the adapter is notified, or binding reads a stale or too short list.
 */
package app.mediapicker;

import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.base.R;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.base.ui.components.FilterImageView;
import com.chat.base.views.blurview.ShapeBlurView;

import java.util.ArrayList;

import app.format.DurationFormat;
import app.media.MediaFileUtils;
import app.menu.DisplayUtils;

public final class MediaMixedAdapter extends RecyclerView.Adapter {
    /**
     * One Pair of pixel width and height per item, in item order; computeImageSizes replaces the
     * whole list.
     */
    public ArrayList imageSizes;
    public final ActMediaMixed activity;
    public final GridLayoutManager layoutManager;
    /**
     * Entries are cast to ChooseResult when bound, and the delete and drag listeners edit this
     * same list object in place.
     */
    public final ArrayList items;

    public MediaMixedAdapter(ActMediaMixed activity, GridLayoutManager layoutManager, ArrayList arrayList) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.items = arrayList;
        this.computeImageSizes();
    }

    /** Computes the width and height of every item, depending on the item count and its position. */
    public final void computeImageSizes() {
        // Sizes depend only on the count and on each index, so after a reorder the sizes by
        // position still match and need no recompute.
        int size = this.items.size();
        ArrayList arrayList2 = new ArrayList();
        if (size > 0) {
            for (int index = 0; index < size; index++) {
                // Usable width is the screen width less 32dp of margin. Spacing is the 2dp gap,
                // taken once per edge in a row, so a row of n cells loses n+1 gaps. With an
                // assumed width of 900 and spacing of 6, one cell is 888 wide, two are 441 each,
                // and three are 292 each.
                int width = this.activity.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(32.0f);
                int spacing = DisplayUtils.dp2px(2.0f);
                Integer zero = 0;
                Pair pair;
                if (size <= 6) {
                    switch (size) {
                        case 1: {
                            int side = width - spacing * 2;
                            pair = new Pair(Integer.valueOf(side), Integer.valueOf(side));
                            break;
                        }
                        case 2: {
                            int side = (width - spacing * 3) / 2;
                            pair = new Pair(Integer.valueOf(side), Integer.valueOf(side));
                            break;
                        }
                        case 3: {
                            // With three items, the first fills a full-width row at the
                            // two-per-row height and the other two share the next row as squares;
                            // with the numbers above that gives 888x441, then 441x441 twice.
                            if (index == 0) {
                                int height = (width - spacing * 3) / 2;
                                pair = new Pair(Integer.valueOf(width - spacing * 2), Integer.valueOf(height));
                                break;
                            }
                            int side = (width - spacing * 3) / 2;
                            pair = new Pair(Integer.valueOf(side), Integer.valueOf(side));
                            break;
                        }
                        case 4: {
                            // With four items, a full-width first row at the three-per-row height
                            // sits above three squares.
                            if (index == 0) {
                                int height = (width - spacing * 4) / 3;
                                pair = new Pair(Integer.valueOf(width - spacing * 2), Integer.valueOf(height));
                                break;
                            }
                            int side = (width - spacing * 4) / 3;
                            pair = new Pair(Integer.valueOf(side), Integer.valueOf(side));
                            break;
                        }
                        case 5: {
                            // With five items, two half-width cells of third height sit on top of
                            // three squares.
                            int half = (width - spacing * 3) / 2;
                            int third = (width - spacing * 4) / 3;
                            if (index < 2) {
                                pair = new Pair(Integer.valueOf(half), Integer.valueOf(third));
                                break;
                            }
                            pair = new Pair(Integer.valueOf(third), Integer.valueOf(third));
                            break;
                        }
                        case 6: {
                            int side = (width - spacing * 4) / 3;
                            pair = new Pair(Integer.valueOf(side), Integer.valueOf(side));
                            break;
                        }
                        default:
                            pair = new Pair(zero, zero);
                            break;
                    }
                } else {
                    // The first row takes the remainder of the items, the others are three per row
                    int remainder = size % 3;
                    // A multiple of three gives a full first row of three instead of an empty one.
                    if (remainder == 0) {
                        remainder = 3;
                    }
                    int third = (width - spacing * 4) / 3;
                    if (index < remainder) {
                        // The first row's cell width follows how many cells share it: 1 spans the
                        // whole width, 2 take half each and 3 take a third each, and every cell is
                        // one third of a width tall. For 8 items with the numbers above, the
                        // remainder is 2, so items 0 and 1 are 441x292 and the other six are
                        // 292x292.
                        int rowWidth = remainder != 1 ? remainder != 2 ? remainder != 3 ? 0 : third : (width - spacing * 3) / 2 : width - spacing * 2;
                        pair = new Pair(Integer.valueOf(rowWidth), Integer.valueOf(third));
                    } else {
                        pair = new Pair(Integer.valueOf(third), Integer.valueOf(third));
                    }
                }
                int cadap = index + 1;
                Object[] objArr = new Object[3];
                objArr[0] = Integer.valueOf(cadap);
                objArr[1] = pair.first;
                objArr[2] = pair.second;
                Log.d("MediaMixedPop", String.format("getImageSize: 当前是第%s 个位置的图片，图片宽度：%s,图片高度：%s", objArr));
                arrayList2.add(pair);
            }
        }
        // An empty list gives an empty imageSizes, not null.
        this.imageSizes = arrayList2;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list reports zero items.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        // Indexing imageSizes with the same position as items relies on both lists having the same
        // length.
        Pair pair = (Pair) this.imageSizes.get(position);
        ChooseResult result = (ChooseResult) this.items.get(position);
        int visibility;
        // Images hide the duration label and the play icon, and any other model shows them.
        if (ChooseResultModel.image == result.model) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        mediaViewHolder.durationText.setVisibility(visibility);
        mediaViewHolder.videoPlayIcon.setVisibility(visibility);
        int itemCount = getItemCount();
        ImageView deleteIcon = mediaViewHolder.deleteIcon;
        View blurView = mediaViewHolder.blurView;
        // The delete icon and the blur are shown only when more than one item is left, so the last
        // item cannot be removed from here.
        if (itemCount > 1) {
            deleteIcon.setVisibility(View.VISIBLE);
            blurView.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
            blurView.setVisibility(View.GONE);
        }
        TextView durationText = mediaViewHolder.durationText;
        if (ChooseResultModel.video == result.model) {
            // The value from getDuration is integer-divided by 1000, so any remainder is dropped
            // before formatting.
            long seconds = MediaFileUtils.getDuration(result.path) / 1000L;
            durationText.setText(DurationFormat.formatDuration(seconds));
        } else {
            durationText.setText("");
        }
        FilterImageView coverView = mediaViewHolder.coverView;
        coverView.setCorners(0, 0, 0, 0);
        // The cover and the blur view get the same computed size, so the blur lies exactly over
        // the cover.
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        layoutParams.width = (Integer) pair.first;
        layoutParams.height = (Integer) pair.second;
        coverView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams blurLayoutParams = blurView.getLayoutParams();
        blurLayoutParams.width = (Integer) pair.first;
        blurLayoutParams.height = (Integer) pair.second;
        blurView.setLayoutParams(blurLayoutParams);
        Glide.with(this.activity).load(result.path).into(coverView);
        // The listener keeps the position from bind time; it stays correct because moves and
        // deletes rebind the cells they affect.
        deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i8) {
        ActMediaMixed mixed
                = this.activity;
        // The view is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself.
        View inflate = LayoutInflater.from(mixed).inflate(R.layout.item_pop_media_mixed, viewGroup, false);
        // 创建 MediaViewHolder
        MediaViewHolder mediaViewHolder = new MediaViewHolder(inflate);

        //获取子控件，同样在这里获取，不必每次在onBindViewHolder里获取
        mediaViewHolder.coverView = (FilterImageView) inflate.findViewById(R.id.coverView);
        mediaViewHolder.videoPlayIcon = (ImageView) inflate.findViewById(R.id.videoPlayIv);
        mediaViewHolder.deleteIcon = (ImageView) inflate.findViewById(R.id.deleteIv);
        mediaViewHolder.durationText = (TextView) inflate.findViewById(R.id.durationTv);
        mediaViewHolder.blurView = (ShapeBlurView) inflate.findViewById(R.id.blurView);
        return mediaViewHolder;
    }
}
