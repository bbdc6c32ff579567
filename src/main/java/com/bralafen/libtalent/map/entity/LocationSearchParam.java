/*
 * Mutable parameters for a keyword search around a point: region name, keyword, latitude,
 * longitude, search radius, page index and page size. Strings start as null and the coordinates
 * and radius as zero until set. Paging defaults to page 1 with 20 results per page.
 */
package com.bralafen.libtalent.map.entity;

/**
 * 关键词周边搜索参数
 */
public class LocationSearchParam {
    private String regionName;
    private String keyWord;
    private double lat;
    private double lng;
    private int searchRadius;
    /**
     * The default first page is index 1, not 0.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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

    public int getSearchRadius() {
        return searchRadius;
    }

    public void setSearchRadius(int searchRadius) {
        this.searchRadius = searchRadius;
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
}
