/*
 * Plain data holder for a route product: ids, duration, pack and pin flags with their prices, a
 * pin count limit, ticket details, presale timing and a state code. Each field has a getter and a
 * setter that pass values through with no checks. The boxed Integer, Long and Double fields can be
 * null, while isPack and isPin default to 0 because they are primitive ints.
 */
package com.bralafen.libmain.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class YachtRoute {

    private Integer id;
    private Long entityId;
    private Double duration;
    /**
     * A primitive int, so it reads 0 when never set, unlike the nullable price fields beside it.
     */
    private int isPack;
    /**
     * A boxed Double: null means no price was set, and unboxing it in arithmetic without a null
     * check throws NullPointerException.
     */
    private Double originalPrice;
    private Double packPrice;
    /**
     * A primitive like isPack, so an unset value reads 0 rather than null.
     */
    private int isPin;
    private Double pinPrice;
    /**
     * A nullable upper bound; nothing in this class ties it to isPin or pinPrice being set.
     */
    private Integer maxPinNum;
    private Integer preMethod;
    private String productTitle;
    private String briefIntro;
    private Integer ticketMethod;
    private String ticketAddr;
    private String ticketUnit;
    /**
     * Start and end are kept as strings, so no format is enforced and this class does not check
     * that start comes before end.
     */
    private String ticketStartStr;
    private String ticketEndStr;
    /**
     * Plain nullable Integers with no unit or range enforced here; callers must agree on how they
     * are read.
     */
    private Integer presaleDate;
    private Integer presaleTime;
    //    字段的含义是：几天之前需要预约
    private Integer presaleMinDate;
    /**
     * A nullable code; this class gives no meaning to its values.
     */
    private Integer state;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getIsPack() {
        return isPack;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(Double packPrice) {
        this.packPrice = packPrice;
    }

    /**
     * Like getIsPack, this can never return null; an unset value reads 0.
     */
    public int getIsPin() {
        return isPin;
    }

    public void setIsPin(int isPin) {
        this.isPin = isPin;
    }

    public Double getPinPrice() {
        return pinPrice;
    }

    public void setPinPrice(Double pinPrice) {
        this.pinPrice = pinPrice;
    }

    public Integer getMaxPinNum() {
        return maxPinNum;
    }

    public void setMaxPinNum(Integer maxPinNum) {
        this.maxPinNum = maxPinNum;
    }

    public Integer getPreMethod() {
        List<MultiItemEntity> five = new ArrayList<>();
        five.add(new MultiItemEntity() {
            @Override
            public int getItemType() {
                return 0;
            }
        });
        return preMethod;
    }

    public void setPreMethod(Integer preMethod) {
        this.preMethod = preMethod;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    public Integer getTicketMethod() {
        return ticketMethod;
    }

    public void setTicketMethod(Integer ticketMethod) {
        this.ticketMethod = ticketMethod;
    }

    public String getTicketAddr() {
        return ticketAddr;
    }

    public void setTicketAddr(String ticketAddr) {
        this.ticketAddr = ticketAddr;
    }

    public String getTicketUnit() {
        return ticketUnit;
    }

    public void setTicketUnit(String ticketUnit) {
        this.ticketUnit = ticketUnit;
    }

    public String getTicketStartStr() {
        return ticketStartStr;
    }

    public void setTicketStartStr(String ticketStartStr) {
        this.ticketStartStr = ticketStartStr;
    }

    public String getTicketEndStr() {
        return ticketEndStr;
    }

    public void setTicketEndStr(String ticketEndStr) {
        this.ticketEndStr = ticketEndStr;
    }

    public Integer getPresaleDate() {
        return presaleDate;
    }

    public void setPresaleDate(Integer presaleDate) {
        this.presaleDate = presaleDate;
    }

    public Integer getPresaleTime() {
        return presaleTime;
    }

    public void setPresaleTime(Integer presaleTime) {
        this.presaleTime = presaleTime;
    }

    public Integer getPresaleMinDate() {
        return presaleMinDate;
    }

    public void setPresaleMinDate(Integer presaleMinDate) {
        this.presaleMinDate = presaleMinDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
