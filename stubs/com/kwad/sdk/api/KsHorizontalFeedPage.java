// Stand-in for Kuaishou's content SDK (not rebuilt here): its feed page is a plain fragment that
// shows the scene id it was loaded for.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsHorizontalFeedPage {

    private final long posId;

    KsHorizontalFeedPage(long posId) {
        this.posId = posId;
    }

    public Fragment getFragment() {
        Fragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putLong("posId", posId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class FeedFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("快手视频 场景 " + requireArguments().getLong("posId"));
            return text;
        }
    }
}
