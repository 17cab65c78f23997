/*
 * Holds the agent details that Gson reads from the OTP check reply, through private fields with
 * getters and setters. Every field is a String, AgentId included, which differs from the Integer
 * id in DashBoardProfileResult and ProfileResponseResult. Any key missing from the JSON leaves its
 * field null.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResult {
    /**
     * A String id can be passed to the agentId query arguments of ApiInterface as it is, with no
     * conversion.
     */
    @SerializedName("AgentId")
    @Expose
    private String agentId;
    @SerializedName("AgentName")
    @Expose
    private String agentName;
    @SerializedName("AgentMob")
    @Expose
    private String agentMob;
    /**
     * The image arrives as a string, and this class does not check or load it.
     */
    @SerializedName("AgentImage")
    @Expose
    private String agentImage;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    /**
     * Gson can use this no-arg constructor before it fills the fields.
     */
    public OtpResult() {
    }

    /**
     * Sets all five fields without checks, so nulls are kept as given.
     */
    public OtpResult(String agentId, String agentName, String agentMob, String agentImage, String categoryName) {
        super();
        this.agentId = agentId;
        this.agentName = agentName;
        this.agentMob = agentMob;
        this.agentImage = agentImage;
        this.categoryName = categoryName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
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

    public String getAgentImage() {
        return agentImage;
    }

    public void setAgentImage(String agentImage) {
        this.agentImage = agentImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


}
