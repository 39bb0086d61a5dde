/*
 * Shows a bottom-anchored input dialog for writing a danmaku and passes the typed text to one
 * listener when the send button is tapped. The caller creates it with newInstance, sets the
 * listener and shows it; onCreateView wires the button, and onStart then sizes and places the
 * window once the dialog exists.
 */
package com.jaldavan.common.media.function;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jaldavan.common.R;

/**
 * The input line at the bottom of the fullscreen player where the user writes a danmaku; the send
 * button hands the text to the listener.
 */
public class SoftInputDialogFragment extends DialogFragment {
    /**
     * Optional: while it is null, tapping send does nothing.
     */
    private OnBarrageSendClickListener mListener;

    public static SoftInputDialogFragment newInstance() {
        return new SoftInputDialogFragment();
    }

    public void setOnBarrageSendClickListener(OnBarrageSendClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The text is read only when send is tapped, so an empty field sends "". The lambda
        // neither clears the field nor dismisses the dialog; whatever is needed after sending is
        // left to the listener.
        View view = inflater.inflate(R.layout.alivc_dialog_danmaku_input, container, false);
        EditText editText = view.findViewById(R.id.et_danmaku);
        view.findViewById(R.id.tv_send_danmaku).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBarrageSendClick(editText.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up after super.onStart because the dialog exists by then; without a
        // dialog, for example when shown as a plain fragment, nothing is changed. It sits at the
        // bottom, spans the full width and opens with the keyboard showing.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public interface OnBarrageSendClickListener {
        void onBarrageSendClick(String content);
    }
}
