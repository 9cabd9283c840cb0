/*
 * The body of the update check: RequestBlock serializes it with Gson, so these three set-only
 * fields become the keys of the posted JSON.
 */
package com.yx.elves.wifi.bean;

public final class UpdateRequest {

    private String appSource;
    private String channelName;
    private String configKey;

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
