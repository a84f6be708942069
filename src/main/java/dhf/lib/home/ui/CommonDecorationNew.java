/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbouring items end up
 * twice that value apart while outer items get it once.
 */
package dhf.lib.home.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格/列表间距：每个item四周留出相同的间距
 */
public class CommonDecorationNew extends RecyclerView.ItemDecoration {
    private final int space;

    public CommonDecorationNew(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
