/*
 * One skill tag with an id, a name and a selected flag, so a tag list can carry its own selection
 * state.
 */
package com.bralafen.libtalent.skill.entity;

/**
 * 技能标签
 */
public class TalentTagEntity {
    private Integer id;
    private String name;
    /**
     * Boxed Boolean, so it can be null. Unboxing it without a check throws.
     */
    private Boolean selected;

    @Override
    public String toString() {
        return "TalentTagEntity{" + "id=" + id + ", " + "name=" + name + ", " + "selected=" + selected + "}";
    }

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

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
