/*
 * Shows an app update prompt filled from an update info object and reports the user's choices to a
 * listener. The constructor builds the layout and wires every button at once. The listener can be
 * set later, because each click handler reads it only when clicked. Which buttons appear depends
 * on the force and ignorable flags, and every dismissal ends in the listener's onCancel.
 */
package com.jaldavan.main.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.upgrade.bean.UpdateInfoNew;

public class UpgradeDialog extends Dialog {

    private IUpgradeClickListener mListener;
    private Context mContext;
    private UpdateInfoNew mUpdateInfo;


    public UpgradeDialog(Context mContext, UpdateInfoNew info) {
        super(mContext);
        this.mContext = mContext;
        this.mUpdateInfo = info;
        initConstructor();
    }

    public void setClickListener(IUpgradeClickListener lis) {
        this.mListener = lis;
    }

    /**
     * Runs from the constructor. With back-key and outside-touch closing off, the dialog closes
     * only through its buttons or a dismiss call from code.
     */
    public void initConstructor() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.update_prompt_view);
        findView();
    }

    private void findView() {
        TextView content = findViewById(android.R.id.message);
        if (mUpdateInfo != null) {
            content.setText(mUpdateInfo.getUpdateContent());
        }
        content.setVerticalScrollBarEnabled(true);
        TextView btnUpdate = findViewById(android.R.id.button1);
        // Disabling and fading the button after notifying the listener stops repeated update
        // requests; resetUpdateButton undoes both.
        btnUpdate.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onUpdate();
            }
            btnUpdate.setEnabled(false);
            btnUpdate.setAlpha(0.5f);
        });


        // Only info that exists and is not forced makes the cancel button visible and gives it a
        // dismiss action.
        if (mUpdateInfo != null && !mUpdateInfo.getForce()) {
            TextView btnCancel = findViewById(android.R.id.button2);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(v -> {
                dismiss();
            });
        }

        // Ignoring needs an update that is both non-forced and ignorable. The listener hears
        // onIgnore first, then onCancel through the dismiss listener.
        if (mUpdateInfo != null && !mUpdateInfo.getForce() && mUpdateInfo.getIgnorable()) {
            TextView btnIgnoreReminderUpdate = findViewById(android.R.id.button3);
            btnIgnoreReminderUpdate.setVisibility(View.VISIBLE);
            btnIgnoreReminderUpdate.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onIgnore();
                }
                dismiss();
            });
        }

        // Fires on every dismissal, so cancel, ignore and any dismiss from outside all report
        // onCancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
    }


    /**
     * Reverses the disable-and-fade done by the update click so the button can be tapped again.
     */
    public void resetUpdateButton() {
        TextView btnUpdate = findViewById(android.R.id.button1);
        btnUpdate.setEnabled(true);
        btnUpdate.setAlpha(1.0F);
    }

}
