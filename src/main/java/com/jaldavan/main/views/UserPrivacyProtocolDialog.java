/*
 * Shows a privacy consent dialog that cannot be cancelled. Its text holds two tappable titles, the
 * privacy policy and the user agreement, and each opens a web page. The refuse button only
 * dismisses and notifies the listener. The agree button first stores consent in preferences, then
 * dismisses and notifies. The listener can be set any time before a click, since the buttons read
 * it only then.
 */
package com.jaldavan.main.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jaldavan.base.base.DataCacheManager;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.global.UrlConstant;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.main.R;

import java.util.HashMap;
import java.util.Map;

public class UserPrivacyProtocolDialog extends Dialog {

    private UserprivacyProtocol mListener;

    private Context mContext;

    public UserPrivacyProtocolDialog(Context context) {
        super(context, R.style.bb_custom_dialog);
        mContext = context;
        initConstructor();
    }

    public void initConstructor() {
        setCancelable(false);
        setContentView(R.layout.new_user_privacy_protocol_layout);
        findView();
    }

    private void findView() {
        TextView content = (TextView) findViewById(R.id.privacy_protocol_content);

        // The resource text must contain both bracketed titles, because every span range below is
        // found by searching for them.
        String str = mContext.getResources().getString(R.string.new_user_privacy_protocol_content);
        SpannableString spannableString = new SpannableString(str);

        // Tapping the privacy title records the tap in DataCacheManager and in preferences, then
        // opens the page and logs a statistics event.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DataCacheManager.getInternal().put("USER_CLICK", 1);
                PreferencesManager.putClickPrivacyPolicy(mContext,true);
                WebViewActivity.start(mContext, "隐私政策", "https://privacy.example/user_file/privacy-new.html");
                addSLSlog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turning off the underline leaves the link marked only by the color span set
                // below.
                ds.setUnderlineText(false);
            }
        }, str.indexOf("《隐") + 1, str.lastIndexOf("策》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(mContext, "用户协议", UrlConstant.USER_AGREEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, str.indexOf("《用户") + 1, str.lastIndexOf("议》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color range starts at the opening bracket itself. In the same example it runs from 3
        // to 8, coloring the opening bracket and the title but not the closing bracket.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#00A3EC")),
                str.indexOf("《隐"),
                str.lastIndexOf("策》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#00A3EC")),
                str.indexOf("《用户"),
                str.lastIndexOf("议》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        // Without LinkMovementMethod the clickable spans would be drawn but would ignore taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // Refusing stores nothing, so the saved agree flag keeps whatever value it had.
        findViewById(R.id.privacy_protocol_leftbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.doRefuseProtocal();
                }
            }
        });
        findViewById(R.id.privacy_protocol_rightbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before dismissing, so the flag is already set when
                // doAgreeProtocal runs.
                PreferencesManager.putConfigUserprivacyAgree(mContext, true);
                dismiss();
                if (mListener != null) {
                    mListener.doAgreeProtocal();
                }
            }
        });
    }

    public void showPrivacyProtocolDialog() {
        show();
    }

    public void setListener(UserprivacyProtocol listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the two buttons; each one runs after the dialog has been dismissed.
     */
    public interface UserprivacyProtocol {
        void doAgreeProtocal();

        void doRefuseProtocal();
    }

    /**
     * Sends one statistics event for the privacy link tap, with a fixed event name and this
     * dialog's class name as the page.
     */
    public void addSLSlog() {
        Map<String, String> map = new HashMap<>();
        map.put("event_name", "pravicy_click");
        map.put("page", "UserPrivacyProtocolDialog");
        StatisticUtils.addLog(mContext, map);
    }
}
