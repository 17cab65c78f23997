/*
 * Mutable holder for one row of a merchant list: identifiers, names, date, time, a status and a
 * registration flag. All are kept as strings with getter and setter pairs, and nothing is parsed
 * or validated.
 */
package com.obrorex.mahapaypartner.model;

public class ModelActiveList {


    /**
     * Fields are package-private with no serialization annotations, so classes in this package can
     * read them directly, and any name-based mapping must match them exactly.
     */
    String McId;
    String McBusinessName;
    String McName;
    String McDate;
    String McTime;
    String McVStatus;
    String McUnqId;
    /**
     * Kept as text rather than a boolean, so whoever reads it must interpret the value.
     */
    String IsRegistionCompleted;
    /**
     * No-arg constructor; every field starts null until a setter runs.
     */
    public ModelActiveList() {
    }


    public String getMcId() {
        return McId;
    }

    public void setMcId(String mcId) {
        McId = mcId;
    }

    public String getMcBusinessName() {
        return McBusinessName;
    }

    public void setMcBusinessName(String mcBusinessName) {
        McBusinessName = mcBusinessName;
    }

    public String getMcName() {
        return McName;
    }

    public void setMcName(String mcName) {
        McName = mcName;
    }

    public String getMcDate() {
        return McDate;
    }

    public void setMcDate(String mcDate) {
        McDate = mcDate;
    }

    public String getMcTime() {
        return McTime;
    }

    public void setMcTime(String mcTime) {
        McTime = mcTime;
    }

    public String getMcVStatus() {
        return McVStatus;
    }

    public void setMcVStatus(String mcVStatus) {
        McVStatus = mcVStatus;
    }

    public String getMcUnqId() {
        return McUnqId;
    }

    public void setMcUnqId(String mcUnqId) {
        McUnqId = mcUnqId;
    }

    public String getIsRegistionCompleted() {
        return IsRegistionCompleted;
    }

    public void setIsRegistionCompleted(String isRegistionCompleted) {
        this.IsRegistionCompleted = isRegistionCompleted;
    }
}
