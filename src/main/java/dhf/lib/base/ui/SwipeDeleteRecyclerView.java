/*
 * A RecyclerView subclass that only forwards the three standard constructors and adds no
 * behaviour, so it can be used anywhere a RecyclerView can.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可删除条目的列表（删除按钮由条目布局和 Adapter 控制）
 */
public class SwipeDeleteRecyclerView extends RecyclerView {

    public SwipeDeleteRecyclerView(Context context) {
        super(context);
    }

    public SwipeDeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDeleteRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
