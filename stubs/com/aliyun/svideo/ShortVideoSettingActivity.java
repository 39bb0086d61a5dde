package com.aliyun.svideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Stand-in for the short-video SDK module's record and edit entry screens (/shortvideo/*), which
 * are not in this project: a plain screen that names the entry it stands for. Nothing is recorded
 * or edited.
 */
@Route(path = "/shortvideo/aliRecordSetting")
public class ShortVideoSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(entry() + "（短视频 SDK 未包含）");
        setContentView(text);
    }

    protected String entry() {
        return "拍摄";
    }

    /** The edit entry. */
    @Route(path = "/shortvideo/aliEditorSetting")
    public static class Editor extends ShortVideoSettingActivity {
        @Override
        protected String entry() {
            return "编辑";
        }
    }
}
