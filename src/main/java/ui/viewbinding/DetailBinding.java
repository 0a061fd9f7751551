/*
 * Carries the views of a detail screen, each in a public final field: a root LinearLayout, a
 * SmartRefreshLayout, two images, four text views and seventeen more LinearLayout rows and
 * sections. The constructor only copies its 25 arguments into fields, and getRoot returns the
 * root. Callers therefore reach any child directly through its field, with no further lookup.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c2.a_2;

public final class DetailBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final LinearLayout topLayout;
    public final LinearLayout emptyLayout;
    public final AppCompatImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout listLayout;
    public final LinearLayout rowOneLayout;
    public final LinearLayout rowTwoLayout;
    public final LinearLayout rowThreeLayout;
    public final LinearLayout rowFourLayout;
    public final LinearLayout rowFiveLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout tipLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout rowSixLayout;
    public final LinearLayout rowSevenLayout;
    public final AppCompatImageView badgeImage;
    public final LinearLayout nameLayout;
    public final TextView tipText;
    public final TextView rowTwoText;
    public final TextView rowFourText;
    public final LinearLayout actionLayout;
    public final LinearLayout bottomLayout;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout cardLayout;

    /**
     * Of the 25 arguments, 18 are LinearLayouts, so shifting or swapping any two of them compiles
     * and silently binds the wrong section. The argument order follows neither the field order nor
     * the row numbering: for example, nameText is eighth, avatarImage eighteenth and rowFourText
     * last. rootLayout must stay first, because getRoot returns it.
     */
    public DetailBinding(
            LinearLayout rootLayout,
            LinearLayout topLayout,
            LinearLayout emptyLayout,
            LinearLayout listLayout,
            LinearLayout rowOneLayout,
            LinearLayout rowTwoLayout,
            LinearLayout rowThreeLayout,
            TextView nameText,
            LinearLayout rowFourLayout,
            LinearLayout rowFiveLayout,
            TextView tipText,
            LinearLayout middleLayout,
            LinearLayout tipLayout,
            TextView rowTwoText,
            LinearLayout footerLayout,
            LinearLayout rowSixLayout,
            LinearLayout rowSevenLayout,
            AppCompatImageView avatarImage,
            AppCompatImageView badgeImage,
            LinearLayout nameLayout,
            SmartRefreshLayout refreshLayout,
            LinearLayout actionLayout,
            LinearLayout bottomLayout,
            LinearLayout cardLayout,
            TextView rowFourText) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.emptyLayout = emptyLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.listLayout = listLayout;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFiveLayout = rowFiveLayout;
        this.middleLayout = middleLayout;
        this.tipLayout = tipLayout;
        this.footerLayout = footerLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSevenLayout = rowSevenLayout;
        this.badgeImage = badgeImage;
        this.nameLayout = nameLayout;
        this.tipText = tipText;
        this.rowTwoText = rowTwoText;
        this.rowFourText = rowFourText;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.cardLayout = cardLayout;
    }

    /**
     * Returns the exact instance passed as the first constructor argument; no new view is created
     * here.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
