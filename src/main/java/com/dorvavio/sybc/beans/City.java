/*
 * Two-string data holder. The empty constructor leaves cs_name and cs_c null, the other sets both,
 * and the setters replace either value without checks.
 */
package com.dorvavio.sybc.beans;

public class City {
    private String cs_name;
    private String cs_c;

    public City() {
    }

    public City(String cs_name, String cs_c) {
        this.cs_name = cs_name;
        this.cs_c = cs_c;
    }

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_c() {
        return cs_c;
    }

    public void setCs_c(String cs_c) {
        this.cs_c = cs_c;
    }
}
