/*
 * One media item of a skill: the address of the original, the address of its cover and a type
 * code, with plain accessors.
 */
package com.bralafen.libtalent.skill.entity;

/**
 * 技能图片
 */
public class TalentPublishMediaEntity {
    private String mediaOriUrl;
    private String mediaCoverUrl;
    /**
     * The type code is kept as a boxed Integer, and its values are not defined in this class.
     */
    private Integer mediaType;

    public String getMediaOriUrl() {
        return mediaOriUrl;
    }

    public void setMediaOriUrl(String mediaOriUrl) {
        this.mediaOriUrl = mediaOriUrl;
    }

    public String getMediaCoverUrl() {
        return mediaCoverUrl;
    }

    public void setMediaCoverUrl(String mediaCoverUrl) {
        this.mediaCoverUrl = mediaCoverUrl;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }
}
