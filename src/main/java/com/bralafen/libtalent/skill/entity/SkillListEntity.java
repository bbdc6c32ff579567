/*
 * One row of the my-skills list: an id, a category name, a price and a unit, with plain accessors.
 */
package com.bralafen.libtalent.skill.entity;

/**
 * 我的技能列表项，价格单位为分
 */
public class SkillListEntity {
    private Long id;
    private String outCategoryName;
    /**
     * A whole number in fen, per the class comment, so 12800 stands for 128.00 yuan. Boxed, so it
     * can be null.
     */
    private Long price;
    private String unit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutCategoryName() {
        return outCategoryName;
    }

    public void setOutCategoryName(String outCategoryName) {
        this.outCategoryName = outCategoryName;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
