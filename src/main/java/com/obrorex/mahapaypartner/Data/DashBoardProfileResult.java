/*
 * Holds the agent dashboard summary that Gson reads from JSON, with each field bound through the
 * key named in its @SerializedName. The counts and AgentId are boxed Integers, so any key missing
 * from the JSON leaves its getter returning null, and callers must check before unboxing. @Expose
 * has an effect only when Gson is built to skip unmarked fields.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashBoardProfileResult {
    /**
     * AgentId is an Integer here but a String in OtpResult, so code that moves the id between the
     * two must convert it.
     */
    @SerializedName("AgentId")
    @Expose
    private Integer agentId;
    @SerializedName("AgentName")
    @Expose
    private String agentName;
    @SerializedName("AgentMob")
    @Expose
    private String agentMob;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    /**
     * The three counts are not tied together in this class; nothing here checks that pending and
     * active add up to the total.
     */
    @SerializedName("PendingCount")
    @Expose
    private Integer pendingCount;
    @SerializedName("ActiveCount")
    @Expose
    private Integer activeCount;
    @SerializedName("TotalMerchant")
    @Expose
    private Integer totalMerchant;

    /**
     * Gson can use this no-arg constructor to create the object before it sets the fields.
     */
    public DashBoardProfileResult() {
    }

    /**
     * Fills every field directly, with no checks, so any argument may be null.
     */
    public DashBoardProfileResult(Integer agentId, String agentName, String agentMob, String categoryName, Integer pendingCount, Integer activeCount, Integer totalMerchant) {
        super();
        this.agentId = agentId;
        this.agentName = agentName;
        this.agentMob = agentMob;
        this.categoryName = categoryName;
        this.pendingCount = pendingCount;
        this.activeCount = activeCount;
        this.totalMerchant = totalMerchant;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentMob() {
        return agentMob;
    }

    public void setAgentMob(String agentMob) {
        this.agentMob = agentMob;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(Integer pendingCount) {
        this.pendingCount = pendingCount;
    }

    public Integer getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(Integer activeCount) {
        this.activeCount = activeCount;
    }

    public Integer getTotalMerchant() {
        return totalMerchant;
    }

    public void setTotalMerchant(Integer totalMerchant) {
        this.totalMerchant = totalMerchant;
    }


}
