/*
 * A TextView whose typeface is set at construction, on every constructor path, to the font
 * returned by FontsUtils.getTitleBySpeciallyDesigned.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dhf.lib.base.utils.FontsUtils;

/**
 * 使用标题字体的 TextView
 */
public class SpeciallyDesignedTextView extends AppCompatTextView {

    public SpeciallyDesignedTextView(Context context) {
        this(context, null);
    }

    public SpeciallyDesignedTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle instead of 0 keeps the theme's default TextView styling when
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpeciallyDesignedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontsUtils.getTitleBySpeciallyDesigned(context));
    }
}
