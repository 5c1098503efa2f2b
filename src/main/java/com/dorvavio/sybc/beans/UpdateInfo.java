package com.dorvavio.sybc.beans;

/**
 * The server's current version, shown by the update dialog.
 */
public class UpdateInfo {
    private String versioncode;

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }
}
