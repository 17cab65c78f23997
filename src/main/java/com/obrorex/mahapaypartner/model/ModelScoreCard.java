/*
 * Holder for one row of counts: a month label plus pending, activated and rejected totals.
 */
package com.obrorex.mahapaypartner.model;

public class ModelScoreCard {
    /**
     * All four values are strings, so any arithmetic needs parsing first.
     */
    String MMonth;
    String Pending;
    String Activate;
    String Rejected;

    public String getMMonth() {
        return MMonth;
    }

    public void setMMonth(String MMonth) {
        this.MMonth = MMonth;
    }

    public String getPending() {
        return Pending;
    }

    public void setPending(String pending) {
        Pending = pending;
    }

    public String getActivate() {
        return Activate;
    }

    public void setActivate(String activate) {
        Activate = activate;
    }

    public String getRejected() {
        return Rejected;
    }

    public void setRejected(String rejected) {
        Rejected = rejected;
    }
}
