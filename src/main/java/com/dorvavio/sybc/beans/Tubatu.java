/*
 * Groups a list of TubatuItem under a name and an id, with an Integer image value and a boolean
 * flag. The five-argument constructor sets every field. The two-argument one sets only imag and
 * is_selies, leaving the name, id and item list null, so callers reading getTubantuTtem must
 * handle null.
 */
package com.dorvavio.sybc.beans;

import java.util.List;

public class Tubatu {
    private String tubantuName;
    private String tubantuId;
    private Integer imag;
    private boolean is_selies;
    private List<TubatuItem> tubantuTtem;

    public Tubatu(Integer imag, boolean is_selies, String tubantuName, String tubantuId, List<TubatuItem> tubantuTtem) {
        this.imag = imag;
        this.is_selies = is_selies;
        // Keeps the caller's list reference, so later changes to that list are seen through
        // getTubantuTtem.
        this.tubantuTtem = tubantuTtem;
        this.tubantuName = tubantuName;
        this.tubantuId = tubantuId;
    }

    public Tubatu(Integer imag, boolean is_selies) {
        this.imag = imag;
        this.is_selies = is_selies;
    }

    public String getTubantuName() {
        return tubantuName;
    }

    public void setTubantuName(String tubantuName) {
        this.tubantuName = tubantuName;
    }

    public String getTubantuId() {
        return tubantuId;
    }

    public void setTubantuId(String tubantuId) {
        this.tubantuId = tubantuId;
    }

    /**
     * Returns the boxed Integer; assigning it to an int unboxes it and throws if imag is null.
     */
    public Integer getImag() {
        return imag;
    }

    public void setImag(Integer imag) {
        this.imag = imag;
    }

    public boolean is_selies() {
        return is_selies;
    }

    public void setIs_selies(boolean is_selies) {
        this.is_selies = is_selies;
    }

    public List<TubatuItem> getTubantuTtem() {
        return tubantuTtem;
    }

    public void setTubantuTtem(List<TubatuItem> tubantuTtem) {
        this.tubantuTtem = tubantuTtem;
    }
}
