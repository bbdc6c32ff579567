/*
 * Holds the parameters of one reverse-geocoding request, a coordinate plus options for the nearby
 * POI list, and carries them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and the nested policy enum supplies the
 * number sent as the scene strategy.
 */
package com.bralafen.libtalent.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 逆地址解析 请求对象
 */
public class GeocoderQueryEntity implements Parcelable {
    private double lat;
    private double lng;

    /**
     * POI的搜索半径，单位：米
     */
    private int radius;
    /**
     * Defaults to true, so a new request asks for the surrounding POI list.
     */
    private boolean isGetPoi = true; // 是否返回周边POI列表

    /**
     * Pages are counted from 1, with 20 results per page unless changed.
     */
    private int pageIndex = 1;   // 当前页码
    private int pageSize = 20;

    /**
     * 场景策略
     */
    private policy policy;

    private String category;   // 筛选条件

    public GeocoderQueryEntity() {

    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public boolean isGetPoi() {
        return isGetPoi;
    }

    public void setGetPoi(boolean getPoi) {
        isGetPoi = getPoi;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public GeocoderQueryEntity.policy getPolicy() {
        return policy;
    }

    /**
     * Starts as null; reGeocoder reads this value's platform number, so set it before passing the
     * entity there.
     */
    public void setPolicy(GeocoderQueryEntity.policy policy) {
        this.policy = policy;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: lat, lng, radius, flag byte,
     * pageIndex, pageSize, category, policy; a mismatch would shift every later value.
     */
    protected GeocoderQueryEntity(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        radius = in.readInt();
        isGetPoi = in.readByte() != 0;
        pageIndex = in.readInt();
        pageSize = in.readInt();
        category = in.readString();
        policy = (GeocoderQueryEntity.policy) in.readSerializable();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GeocoderQueryEntity> CREATOR = new Creator<GeocoderQueryEntity>() {
        @Override
        public GeocoderQueryEntity createFromParcel(Parcel in) {
            return new GeocoderQueryEntity(in);
        }

        @Override
        public GeocoderQueryEntity[] newArray(int size) {
            return new GeocoderQueryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(radius);
        // The flag travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (isGetPoi ? 1 : 0));
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeString(category);
        dest.writeSerializable(policy);
    }

    // 场景策略 Policy
    public enum policy {
        /**
         * Each constant's first number is what getPlatform returns, e.g. O2O gives 2; the text
         * describes the strategy.
         */
        DEFAULT(1,"默认场景策略， 以地标+主要的路+近距离POI为主，着力描述当前位置"),
        O2O(2,"到家场景策略，筛选合适收货的POI，并会细化收货地址，精确到楼栋"),
        TRIP(3,"出行场景策略，过滤掉车辆不易到达的POI(如一些景区内POI)，增加道路出入口、交叉口、大区域出入口类POI，排序会根据真实API大用户的用户点击自动优化;"),
        SOCIAL(4,"社交签到场景策略，针对用户签到的热门地点进行优先排序"),
        QZONE(5,"位置共享场景策略，用户经常用于发送位置、位置分享等场景的热门地点优先排序");
        private int platform;
        private String info;

        policy(int platform, String info) {
            this.platform = platform;
            this.info = info;
        }
        public int getPlatform(){
            return platform;
        }
        public String getInfo(){
            return info;
        }
    }
}
