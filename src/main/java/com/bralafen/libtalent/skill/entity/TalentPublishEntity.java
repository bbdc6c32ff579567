/*
 * Full detail of one published skill: its owner, category, price, unit and remark, plus lists of
 * time slots, media and tags. Unlike the save request, these lists hold whole entity objects
 * rather than ids. Fields are only stored and returned by the accessors.
 */
package com.bralafen.libtalent.skill.entity;

import java.util.List;

/**
 * 技能详情，价格单位为分
 */
public class TalentPublishEntity {
    private Long id;
    private Long userId;
    private Integer categoryId;
    private String outCategoryName;
    /**
     * A Double here, even though the class comment gives the unit as fen, while SkillListEntity
     * holds its price as a Long. A value of 12800.0 would be 128.00 yuan.
     */
    private Double price;
    private String unit;
    private String remark;
    /**
     * RequestSaveTalentEntity sends only the time and tag ids. Media use the same
     * TalentPublishMediaEntity in both classes.
     */
    private List<TalentTimeEntity> times;
    private List<TalentPublishMediaEntity> medias;
    private List<TalentTagEntity> tags;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getOutCategoryName() {
        return outCategoryName;
    }

    public void setOutCategoryName(String outCategoryName) {
        this.outCategoryName = outCategoryName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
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

    public List<TalentTimeEntity> getTimes() {
        return times;
    }

    public void setTimes(List<TalentTimeEntity> times) {
        this.times = times;
    }

    public List<TalentPublishMediaEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<TalentPublishMediaEntity> medias) {
        this.medias = medias;
    }

    public List<TalentTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<TalentTagEntity> tags) {
        this.tags = tags;
    }
}
