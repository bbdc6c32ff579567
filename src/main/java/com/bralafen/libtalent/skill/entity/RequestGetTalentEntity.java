/*
 * Holds the publish id for a get-talent request; the constructor sets it and the accessors read or
 * replace it.
 */
package com.bralafen.libtalent.skill.entity;

public class RequestGetTalentEntity {
    private Long publishId;

    public RequestGetTalentEntity(Long publishId) {
        this.publishId = publishId;
    }

    public Long getPublishId() {
        return publishId;
    }

    public void setPublishId(Long publishId) {
        this.publishId = publishId;
    }
}
