package com.yx.elves.wifi.util;

import android.os.SystemClock;
import android.view.View;

public final class RxUtils {

    public static final RxUtils INSTANCE = new RxUtils();

    /**
     * Clicks on the view call onEvent, but one within a second of the last one taken is dropped.
     */
    public final void doubleClick(View view, final OnEvent onEvent) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = Long.MIN_VALUE;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now >= last + 1000) {
                    last = now;
                    onEvent.onEventClick();
                }
            }
        });
    }

    public interface OnEvent {
        void onEventClick();
    }
}
