/*
 * Holds the URL, headers, query parameters and tag of a GET request, filled in through the nested
 * Builder and read by HttpHelper.createGet.
 */
package com.quavifen.libnetwork;

import java.util.HashMap;
import java.util.Map;

public class RequestGet {

    /**
     * 请求地址
     */
    private String httpUrl;

    /**
     * 头部键值对
     */
    private Map<String, String> header;

    /**
     * 请求参数
     */
    private Map<String, String> queryParameter;

    /**
     * tag
     */
    private String tag;

    public String getHttpUrl() {
        return httpUrl;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Map<String, String> getQueryParameter() {
        return queryParameter;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Takes the builder's maps by reference, not as copies, so calling addHeader or
     * addQueryParameter on the same builder after build also changes this request.
     */
    public RequestGet(Builder builder) {
        httpUrl = builder.httpUrl;
        header = builder.header;
        queryParameter = builder.queryParameter;
        tag = builder.tag;
    }

    public static final class Builder {
        /**
         * 请求地址
         */
        private String httpUrl;

        /**
         * 头部键值对
         */
        private Map<String, String> header;

        /**
         * 请求参数
         */
        private Map<String, String> queryParameter;

        /**
         * tag
         */
        private String tag;

        /**
         * Both maps start null and stay null until the first add call; HttpHelper checks for null
         * and empty before iterating them.
         */
        public Builder() {
            this.header = null;
            this.queryParameter = null;
        }


        public Builder setUrl(String httpUrl) {
            this.httpUrl = httpUrl;
            return this;
        }

        /**
         * Backed by a HashMap, so adding a key again replaces its value and the order of keys is
         * not kept.
         */
        public Builder addHeader(String key, String value) {
            if (header == null) {
                header = new HashMap<>();
            }
            this.header.put(key, value);
            return this;
        }

        /**
         * Same lazy HashMap rule as addHeader: a repeated key keeps only its last value.
         */
        public Builder addQueryParameter(String key, String value) {
            if (queryParameter == null) {
                queryParameter = new HashMap<>();
            }
            this.queryParameter.put(key, value);
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestGet build() {
            return new RequestGet(this);
        }
    }
}
