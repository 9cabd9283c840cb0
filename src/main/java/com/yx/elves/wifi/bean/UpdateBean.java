package com.yx.elves.wifi.bean;

/**
 * The config server's reply: status 1 with configValue, the JSON text of an UpdateInfoBean.
 */
public final class UpdateBean {

    private int status;
    private String configValue;

    public final int getStatus() {
        return status;
    }

    public final String getConfigValue() {
        return configValue;
    }
}
