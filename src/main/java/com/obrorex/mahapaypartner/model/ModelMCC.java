/*
 * Plain holder for three strings, an id, a name and a code, with getters and setters. All three
 * start null, and nothing checks their format or that they agree with each other.
 */
package com.obrorex.mahapaypartner.model;

public class ModelMCC {
    private String MccId;
    private String MccName;
    private String MccCode;

    public String getMccId() {
        return MccId;
    }

    public void setMccId(String mccId) {
        MccId = mccId;
    }

    public String getMccName() {
        return MccName;
    }

    public void setMccName(String mccName) {
        MccName = mccName;
    }

    public String getMccCode() {
        return MccCode;
    }

    public void setMccCode(String mccCode) {
        MccCode = mccCode;
    }
}
