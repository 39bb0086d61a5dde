/*
 * A bottom-anchored, full-width text input dialog. onCreate inflates the layout and wires the send
 * button and the dismiss listener. Both callbacks read the listener field when they fire, so
 * setmOnTextSendListener works whether it is called before or after show().
 */
package com.jaldavan.common.comment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.jaldavan.common.R;

/**
 * The comment input bar at the bottom of the screen: send hands the text to the listener and
 * closes; closing in any way tells the listener through dismiss().
 */
public class InputTextMsgDialog extends AppCompatDialog {
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        // Full width with height wrapping the input, pinned to the bottom edge by the gravity
        // below.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Asks the window to show the soft keyboard whenever the dialog takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText input = findViewById(R.id.et_input_message);
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            // Trimmed first, so "  hi  " is sent as "hi".
            String msg = input.getText().toString().trim();
            // Empty or whitespace-only input returns here with the dialog left open and nothing
            // sent.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // Cleared before closing, so showing the same dialog again starts with an empty field.
            input.setText("");
            dismiss();
        });
        // Also fires after a send, so a send reaches the listener as onTextSend followed by
        // dismiss. Any other way of closing reaches it as dismiss only.
        setOnDismissListener(d -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
