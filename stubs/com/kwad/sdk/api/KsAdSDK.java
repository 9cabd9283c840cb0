// Stand-in for Kuaishou's content SDK (not rebuilt here).
package com.kwad.sdk.api;

public class KsAdSDK {

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
