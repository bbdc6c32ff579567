/*
 * Mutable request body for publishing a skill, filled through setters and read back through
 * getters. toString prints every field on one line.
 */
package com.bralafen.libtalent.skill.entity;

import java.util.List;

/**
 * 发布技能请求
 */
public class RequestSaveTalentEntity {
    private List<TalentPublishMediaEntity> media;
    private Integer categoryId;
    /**
     * The price travels as a String here, while TalentPublishEntity and SkillListEntity hold it as
     * a number.
     */
    private String price;
    private String unit;
    private String remark;
    /**
     * Both lists carry only ids, not the time-slot and tag entities themselves.
     */
    private List<Integer> timeIds;
    private List<Integer> tagIds;

    @Override
    public String toString() {
        // Null fields print as the word null, and the lists print through their own toString.
        return "RequestSaveTalentEntity{" + "media=" + media + ", " + "categoryId=" + categoryId + ", " + "price=" + price + ", " + "unit=" + unit + ", " + "remark=" + remark + ", " + "timeIds=" + timeIds + ", " + "tagIds=" + tagIds + "}";
    }

    public List<TalentPublishMediaEntity> getMedia() {
        return media;
    }

    public void setMedia(List<TalentPublishMediaEntity> media) {
        this.media = media;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Integer> getTimeIds() {
        return timeIds;
    }

    public void setTimeIds(List<Integer> timeIds) {
        this.timeIds = timeIds;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }
}
