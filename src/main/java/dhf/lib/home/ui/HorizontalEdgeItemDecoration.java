/*
 * Adds edgeOffset pixels of space before the first item and after the last item of a horizontal
 * RecyclerView, with no space between items; a list with one item gets the offset on both sides.
 */
package dhf.lib.home.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalEdgeItemDecoration extends RecyclerView.ItemDecoration {
    private final int edgeOffset;

    public HorizontalEdgeItemDecoration(int edgeOffset) {
        this.edgeOffset = edgeOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // A view with no adapter position keeps whatever offsets the superclass set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        //第一个Item左侧添加偏移量
        if (position == 0) {
            outRect.left = edgeOffset;
        } else {
            outRect.left = 0;
        }

        //最后一个Item右侧添加偏移量
        if (position == itemCount - 1) {
            outRect.right = edgeOffset;
        } else {
            outRect.right = 0;
        }
    }
}
