/*
 * Collects the fields of one yacht order submission through setters and getters, then prints every
 * field in toString. Callers fill it step by step. Nothing here checks that fields agree, such as
 * count against the number of mdUsers or payable against realPay. Boxed fields stay null until
 * set.
 */
package com.bralafen.libmain.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 游艇下单请求，mode：1 包船，2 拼船
 */
public class RequestSubmitYachtOrder {
    private String preDate;
    private Integer count;
    private Integer safeId;
    /**
     * Starts as an empty ArrayList, so callers can add to the list returned by getMdUsers right
     * away. setMdUsers stores the caller's own list rather than a copy, and stores null as given.
     */
    private List<RequestSubmitUserMd> mdUsers = new ArrayList<>();
    /**
     * Unlike mdUsers, safeUsers and yachtSport start null, so callers must set them before adding
     * entries.
     */
    private List<RequestSubmitUserMd> safeUsers;
    private List<RequestSubmitYachtSport> yachtSport;
    private Double payable;
    private Double realPay;
    private Integer yachtId;
    private Integer productId;
    /**
     * This is a primitive int, so an unset mode reads 0, which is neither of the two modes in the
     * class comment. setMode accepts any int.
     */
    private int mode;
    private Long businessId;
    private String contactName;
    private String contactPhone;
    private String contactRemark;

    public String getPreDate() {
        return preDate;
    }

    public void setPreDate(String preDate) {
        this.preDate = preDate;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getSafeId() {
        return safeId;
    }

    public void setSafeId(Integer safeId) {
        this.safeId = safeId;
    }

    /**
     * Returns the live list, so changes made through it show up in this request and in toString.
     */
    public List<RequestSubmitUserMd> getMdUsers() {
        return mdUsers;
    }

    public void setMdUsers(List<RequestSubmitUserMd> mdUsers) {
        this.mdUsers = mdUsers;
    }

    public List<RequestSubmitUserMd> getSafeUsers() {
        return safeUsers;
    }

    public void setSafeUsers(List<RequestSubmitUserMd> safeUsers) {
        this.safeUsers = safeUsers;
    }

    public List<RequestSubmitYachtSport> getYachtSport() {
        return yachtSport;
    }

    public void setYachtSport(List<RequestSubmitYachtSport> yachtSport) {
        this.yachtSport = yachtSport;
    }

    public Double getPayable() {
        return payable;
    }

    public void setPayable(Double payable) {
        this.payable = payable;
    }

    public Double getRealPay() {
        return realPay;
    }

    public void setRealPay(Double realPay) {
        this.realPay = realPay;
    }

    public Integer getYachtId() {
        return yachtId;
    }

    public void setYachtId(Integer yachtId) {
        this.yachtId = yachtId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactRemark() {
        return contactRemark;
    }

    public void setContactRemark(String contactRemark) {
        this.contactRemark = contactRemark;
    }

    @Override
    public String toString() {
        // Joins all fields in declaration order. Lists print through their elements' toString, so
        // RequestSubmitUserMd entries, a data class, show userName and userCode.
        // RequestSubmitYachtSport entries, a plain class, show only the class name and a hash.
        return "RequestSubmitYachtOrder{" + "preDate=" + preDate + ", " + "count=" + count + ", " + "safeId=" + safeId + ", " + "mdUsers=" + mdUsers + ", " + "safeUsers=" + safeUsers + ", " + "yachtSport=" + yachtSport + ", " + "payable=" + payable + ", " + "realPay=" + realPay + ", " + "yachtId=" + yachtId + ", " + "productId=" + productId + ", " + "mode=" + mode + ", " + "businessId=" + businessId + ", " + "contactName=" + contactName + ", " + "contactPhone=" + contactPhone + ", " + "contactRemark=" + contactRemark + "}";
    }
}
