/*
 * Immutable row of a fee breakdown: the title, description and price are set once in the
 * constructor and only read back.
 */
package com.bralafen.libtalent.order.entity;

/**
 * 费用明细的一行
 */
public class OrderFeeDetailEntity {
    private final String title;
    private final String desc;
    /**
     * Boxed, so a row may carry no price at all.
     */
    private final Double price;

    public OrderFeeDetailEntity(String title, String desc, Double price) {
        this.title = title;
        this.desc = desc;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Double getPrice() {
        return price;
    }
}
