/*
 * Holds a category id and a publish id for a tag request. Both are boxed Integers set in the
 * constructor, so either may be null, and each has its own getter and setter.
 */
package com.bralafen.libtalent.skill.entity;

public class RequestTagEntity {

    private Integer categoryId;
    private Integer publishId;

    public RequestTagEntity(Integer categoryId, Integer publishId) {
        this.categoryId = categoryId;
        this.publishId = publishId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPublishId() {
        return publishId;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }
}
