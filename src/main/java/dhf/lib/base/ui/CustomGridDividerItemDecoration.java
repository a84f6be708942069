/*
 * Sets per-item offsets for a grid so columns are separated by horizontalSpace and rows by
 * verticalSpace, with no outer margin. Each item's column is its adapter position modulo the span
 * count.
 */
package dhf.lib.base.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列之间 horizontalSpace，行之间 verticalSpace（像素），四周不留边
 */
public class CustomGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public CustomGridDividerItemDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Other layout managers fall back to one column, so only the row gap applies.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        //每列分到的左右间距之和相同，各列宽度一致
        outRect.left = column * mHorizontalSpace / spanCount;
        // For example, with 3 columns and a space of 30, column 0 gets left 0 and right 20, column
        // 1 gets 10 and 10, and column 2 gets 20 and 0; each column totals 20 and neighbours end
        // up 30 apart.
        outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
        // Items in the first row get no top gap.
        if (position >= spanCount) {
            outRect.top = mVerticalSpace;
        }
    }
}
