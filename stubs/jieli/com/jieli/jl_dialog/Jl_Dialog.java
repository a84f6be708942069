package com.jieli.jl_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the Jieli SDK dialog class Jl_Dialog: a plain message dialog with a left and a
 * right button, made with builder() and shown as a DialogFragment.
 */
public class Jl_Dialog extends DialogFragment {
    private Builder builder;

    public static Builder builder() {
        return new Builder();
    }

    /** A button click; the dialog is passed so the listener can dismiss it. */
    public interface OnViewClickListener {
        void onClick(View v, DialogFragment dialog);
    }

    public static class Builder {
        private float width = 0.8f;
        private boolean cancel = true;
        private String content;
        private int contentColor = Color.BLACK;
        private String left;
        private int leftColor = Color.BLACK;
        private OnViewClickListener leftClickListener;
        private String right;
        private int rightColor = Color.BLACK;
        private OnViewClickListener rightClickListener;

        public Builder width(float width) {
            this.width = width;
            return this;
        }

        public Builder cancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder leftColor(int color) {
            this.leftColor = color;
            return this;
        }

        public Builder leftClickListener(OnViewClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public Builder rightColor(int color) {
            this.rightColor = color;
            return this;
        }

        public Builder rightClickListener(OnViewClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        public Jl_Dialog build() {
            Jl_Dialog dialog = new Jl_Dialog();
            dialog.builder = this;
            dialog.setCancelable(cancel);
            return dialog;
        }
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder == null) builder = new Builder();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView contentView = new TextView(requireContext());
        contentView.setText(builder.content);
        contentView.setTextColor(builder.contentColor);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons);
        addButton(buttons, builder.left, builder.leftColor, builder.leftClickListener);
        addButton(buttons, builder.right, builder.rightColor, builder.rightClickListener);
        return root;
    }

    private void addButton(LinearLayout parent, String text, int color, OnViewClickListener listener) {
        if (text == null) return;
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, this);
            } else {
                dismiss();
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null && builder != null) {
            int w = Math.round(getResources().getDisplayMetrics().widthPixels * builder.width);
            getDialog().getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
