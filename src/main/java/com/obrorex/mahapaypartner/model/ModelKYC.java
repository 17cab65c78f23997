/*
 * Plain pair of string fields, an id and a name, with getters and setters and no checks; both
 * start null until set.
 */
package com.obrorex.mahapaypartner.model;

public class ModelKYC {

    private String KycId;
    private String KycName;

    public String getKycId() {
        return KycId;
    }

    public void setKycId(String kycId) {
        KycId = kycId;
    }

    public String getKycName() {
        return KycName;
    }

    public void setKycName(String kycName) {
        KycName = kycName;
    }
}
