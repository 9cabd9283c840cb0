/*
 * Holds the version, notes, download link and force flag read from the JSON in UpdateBean's
 * configValue; NewVersionDialog treats a mustUpdate of "1" as forced.
 */
package com.yx.elves.wifi.bean;

public final class UpdateInfoBean {

    private String versionId;
    private String versionBody;
    private String downloadUrl;
    private String mustUpdate;

    public final String getVersionId() {
        return versionId;
    }

    public final String getVersionBody() {
        return versionBody;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getMustUpdate() {
        return mustUpdate;
    }
}
