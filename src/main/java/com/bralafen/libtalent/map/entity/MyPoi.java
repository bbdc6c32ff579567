/*
 * Extends the Tencent search Poi with a city code and city name.
 */
package com.bralafen.libtalent.map.entity;

import com.tencent.lbssearch.httpresponse.Poi;

public class MyPoi extends Poi {
    public String cityCode;
    public String cityName;
}
