/*
 * Mutable record of one merchant's editable details as strings: identifiers, names, a verification
 * status, contact and bank fields, a category, photos and a KYC entry. It has no constructor
 * beyond the default, so every field starts null and each is set on its own through its setter.
 */
package com.obrorex.mahapaypartner.model;

public class ModelMerchantEdit {
    private String McId;
    /**
     * The status value and its display name are stored separately, and nothing keeps them
     * consistent; set both together when one changes.
     */
    private String McVerificationStatus;
    private String McVerificationStatusName;
    private String McUnqId;
    private String McName;
    private String McBusinessName;
    private String McAgentID;
    private String McQrRefID;
    private String McMobile;
    /**
     * Account number and IFSC are held as text, which keeps leading zeros intact.
     */
    private String McAccNo;
    private String McIfsc;
    /**
     * The category id and name pair follow the same id/name pattern as ModelMCC but are not linked
     * to it, so updating one does not update the other.
     */
    private String McMccId;
    private String McMccName;
    /**
     * Photo fields are plain strings; this class neither loads nor checks what they refer to.
     */
    private String ShopPhoto;
    private String MerchantsPhoto;
    private String KycPhoto;
    /**
     * KycId and KycName mirror the fields of ModelKYC and must be copied across by hand.
     */
    private String KycId;
    private String KycName;

    /**
     * The getters return field values as stored, including null for anything never set.
     */
    public String getMcId() {
        return McId;
    }

    public void setMcId(String mcId) {
        McId = mcId;
    }

    public String getMcVerificationStatus() {
        return McVerificationStatus;
    }

    public void setMcVerificationStatus(String mcVerificationStatus) {
        McVerificationStatus = mcVerificationStatus;
    }

    public String getMcVerificationStatusName() {
        return McVerificationStatusName;
    }

    public void setMcVerificationStatusName(String mcVerificationStatusName) {
        McVerificationStatusName = mcVerificationStatusName;
    }

    public String getMcUnqId() {
        return McUnqId;
    }

    public void setMcUnqId(String mcUnqId) {
        McUnqId = mcUnqId;
    }

    public String getMcName() {
        return McName;
    }

    public void setMcName(String mcName) {
        McName = mcName;
    }

    public String getMcBusinessName() {
        return McBusinessName;
    }

    public void setMcBusinessName(String mcBusinessName) {
        McBusinessName = mcBusinessName;
    }

    public String getMcAgentID() {
        return McAgentID;
    }

    public void setMcAgentID(String mcAgentID) {
        McAgentID = mcAgentID;
    }

    public String getMcQrRefID() {
        return McQrRefID;
    }

    public void setMcQrRefID(String mcQrRefID) {
        McQrRefID = mcQrRefID;
    }

    public String getMcMobile() {
        return McMobile;
    }

    public void setMcMobile(String mcMobile) {
        McMobile = mcMobile;
    }

    public String getMcAccNo() {
        return McAccNo;
    }

    public void setMcAccNo(String mcAccNo) {
        McAccNo = mcAccNo;
    }

    public String getMcIfsc() {
        return McIfsc;
    }

    public void setMcIfsc(String mcIfsc) {
        McIfsc = mcIfsc;
    }

    public String getMcMccId() {
        return McMccId;
    }

    public void setMcMccId(String mcMccId) {
        McMccId = mcMccId;
    }

    public String getMcMccName() {
        return McMccName;
    }

    public void setMcMccName(String mcMccName) {
        McMccName = mcMccName;
    }

    public String getShopPhoto() {
        return ShopPhoto;
    }

    public void setShopPhoto(String shopPhoto) {
        ShopPhoto = shopPhoto;
    }

    public String getMerchantsPhoto() {
        return MerchantsPhoto;
    }

    public void setMerchantsPhoto(String merchantsPhoto) {
        MerchantsPhoto = merchantsPhoto;
    }

    public String getKycPhoto() {
        return KycPhoto;
    }

    public void setKycPhoto(String kycPhoto) {
        KycPhoto = kycPhoto;
    }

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
