/*
 * One dimension entry. Each measurement is a String with no unit or numeric type, so arithmetic or
 * comparison needs parsing by callers. Only isSetles has an initial value; every other field
 * starts null. Tubatu holds items directly in a list, and nothing here reads tubantuid.
 */
package com.dorvavio.sybc.beans;

public class TubatuItem {


    private String id;//id
    private String pareType;//拍子长
    private String totalLength;//总车长
    private String width;//车宽
    private String height;//高度
    private String load;//荷载
    private String ckLength;//车厢长
    private String ckWidth;//车厢宽
    /**
     * createTime and updatetTime are kept as given text and never parsed.
     */
    private String createTime;
    private String updatetTime;
    private String tubantuid;//货车id
    /**
     * Starts false, so a new item reports false from isSetles until setSetles(true) is called.
     */
    private boolean isSetles = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPareType() {
        return pareType;
    }

    public void setPareType(String pareType) {
        this.pareType = pareType;
    }

    public String getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(String totalLength) {
        this.totalLength = totalLength;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getCkLength() {
        return ckLength;
    }

    public void setCkLength(String ckLength) {
        this.ckLength = ckLength;
    }

    public String getCkWidth() {
        return ckWidth;
    }

    public void setCkWidth(String ckWidth) {
        this.ckWidth = ckWidth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdatetTime() {
        return updatetTime;
    }

    public void setUpdatetTime(String updatetTime) {
        this.updatetTime = updatetTime;
    }

    public boolean isSetles() {
        return isSetles;
    }

    /**
     * The setter drops the is prefix: isSetles reads this flag and setSetles writes it.
     */
    public void setSetles(boolean setles) {
        isSetles = setles;
    }

    public String getTubantuid() {
        return tubantuid;
    }

    public void setTubantuid(String tubantuid) {
        this.tubantuid = tubantuid;
    }
}
