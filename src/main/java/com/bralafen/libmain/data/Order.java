/*
 * Holds one order for a list that mixes item kinds: ids, a state code with its remark and tip,
 * preDate, orderMaxPin and the linked Yacht, YachtRoute and business User. Values can only be
 * read, through getters, because the class has no setters.
 */
package com.bralafen.libmain.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单
 */
public class Order implements MultiItemEntity {
    private Long id;
    private Long userId;
    private Long businessId;
    private Integer state;
    private String stateRemark;
    private String orderStateTip;
    private String preDate;
    private Integer orderMaxPin;
    private Yacht yacht;
    private YachtRoute yachtRoute;
    private User businessInfo;

    /**
     * Every Order reports item type 2 whatever its state, so a multi-type adapter shows all orders
     * with the layout registered for type 2.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public Integer getState() {
        return state;
    }

    public String getStateRemark() {
        return stateRemark;
    }

    public String getOrderStateTip() {
        return orderStateTip;
    }

    public String getPreDate() {
        return preDate;
    }

    public Integer getOrderMaxPin() {
        return orderMaxPin;
    }

    public Yacht getYacht() {
        return yacht;
    }

    public YachtRoute getYachtRoute() {
        return yachtRoute;
    }

    public User getBusinessInfo() {
        return businessInfo;
    }
}
