/*
 * Sends the typed feedback as the JSON object {"content": text} to the feedback path through
 * RequestBlock.post on a new thread; empty text gets a toast and sends nothing.
 */
package com.yx.elves.wifi.ui.mine;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.ui.base.BaseActivity;

import java.io.IOException;
import java.util.Collections;

import common.mvvm.base.core.request.RequestBlock;
import common.widget.toast.util.ToastUtil;

/**
 * Sends the text typed to the app's server, then thanks the user and closes.
 */
public final class FeedbackActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle bundle) {
        initTopBar("意见反馈");
        // The text is trimmed, so input of blanks alone counts as empty.
        findViewById(R.id.btn_submit).setOnClickListener(
                v -> submit(((EditText) findViewById(R.id.et_content)).getText().toString().trim()));
    }

    @Override
    public void initData() {
    }

    private void submit(String text) {
        if (text.isEmpty()) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        // Built on the UI thread before the worker starts; Gson escapes the text, so quotes or
        // newlines in it keep the body valid JSON.
        String json = new Gson().toJson(Collections.singletonMap("content", text));
        // The blocking network call cannot run on the main thread, hence the plain thread; it is
        // not tied to the activity's lifecycle.
        new Thread(() -> {
            try {
                RequestBlock.post(this, "feedback", json);
                // The thanks toast and finish run back on the UI thread once the post has returned
                // without an exception.
                runOnUiThread(() -> {
                    ToastUtil.show("感谢您的反馈");
                    finish();
                });
            } catch (IOException e) {
                // ToastUtil posts to the main looper, so it may be called from this worker; the
                // screen stays open for a retry.
                ToastUtil.show("提交失败，请稍后再试");
            }
        }).start();
    }
}
