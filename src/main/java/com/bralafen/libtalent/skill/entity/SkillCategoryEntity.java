/*
 * Data holder for one skill category: an id, a display name, an icon address and a description,
 * each read and written through plain getters and setters.
 */
package com.bralafen.libtalent.skill.entity;

/**
 * 技能分类
 */
public class SkillCategoryEntity {
    /**
     * Boxed Integer, so an unset id is null rather than 0.
     */
    private Integer id;
    private String name;
    private String iconUrl;
    private String skillDesc;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }
}
