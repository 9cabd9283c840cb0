// Stand-in for Kuaishou's content SDK (not rebuilt here).
package com.kwad.sdk.api;

public class KsLoadManager {

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsHorizontalFeedPage(scene.posId);
    }
}
