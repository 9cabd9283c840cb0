// Stand-in for Baidu's content SDK, an ad and content service that is not rebuilt here: a plain
// view that shows the channel id it was given.
package com.baidu.mobads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;

public class CpuAdView extends TextView {

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("百度内容 频道 " + channelId);
    }

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void loadDataError(String errorMessage);

        void onAdClick();

        void onContentImpression(String impressionContentNums);
    }
}
