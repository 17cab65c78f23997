/*
 * Holds the agent profile that Gson reads from the profile view reply, through private fields with
 * getters and setters. It holds the same id, name, mobile, image and category as OtpResult, and
 * adds an address and a unique id. AgentId is a boxed Integer, so if the key is absent its getter
 * returns null, and unboxing that null throws. @Expose matters only when Gson is set to skip
 * fields without it.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponseResult {
    /**
     * This Integer id must be turned into a String before it is passed to the String agentId
     * arguments of ApiInterface.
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
    @SerializedName("AgentImage")
    @Expose
    private String agentImage;
    @SerializedName("AgentAddress")
    @Expose
    private String agentAddress;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    /**
     * This is a separate string from the numeric agentId above, and nothing here links the two.
     */
    @SerializedName("AgentUniqueId")
    @Expose
    private String agentUniqueId;

    /**
     * Gson can use this no-arg constructor to create the object before it sets the fields.
     */
    public ProfileResponseResult() {
    }

    /**
     * Copies all seven arguments as given, so a null argument becomes a null field.
     */
    public ProfileResponseResult(Integer agentId, String agentName, String agentMob, String agentImage, String agentAddress, String categoryName, String agentUniqueId) {
        super();
        this.agentId = agentId;
        this.agentName = agentName;
        this.agentMob = agentMob;
        this.agentImage = agentImage;
        this.agentAddress = agentAddress;
        this.categoryName = categoryName;
        this.agentUniqueId = agentUniqueId;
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

    public String getAgentImage() {
        return agentImage;
    }

    public void setAgentImage(String agentImage) {
        this.agentImage = agentImage;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        this.agentAddress = agentAddress;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAgentUniqueId() {
        return agentUniqueId;
    }

    public void setAgentUniqueId(String agentUniqueId) {
        this.agentUniqueId = agentUniqueId;
    }


}
