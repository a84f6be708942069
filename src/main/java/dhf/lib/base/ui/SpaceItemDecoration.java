/*
 * Adds a fixed gap before every RecyclerView item except adapter position 0, on the left for
 * horizontally scrolling layouts and on top otherwise.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目之间的间距（第一个条目之前没有间距）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    /**
     * @param spaceDp 间距，单位 dp
     */
    public SpaceItemDecoration(Context context, int spaceDp) {
        // dp to px, rounded, e.g. 8 dp at density 2.5 gives 20 px.
        mSpace = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A null layout manager is treated like a vertical list.
        if (lm != null && lm.canScrollHorizontally()) {
            outRect.left = mSpace;
        } else {
            outRect.top = mSpace;
        }
    }
}
