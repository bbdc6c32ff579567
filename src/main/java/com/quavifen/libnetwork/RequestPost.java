/*
 * Holds a POST request's URL, headers, query parameters, tag and body, built through the nested
 * Builder. HttpHelper.createPost turns it into a request and serializes the body with Gson.
 */
package com.quavifen.libnetwork;

import java.util.HashMap;
import java.util.Map;

public class RequestPost<T> {

    /**
     * 头部
     */
    private Map<String, String> header;

    /**
     * 地址
     */
    private String httpUrl;

    /**
     * tag
     */
    private String tag;


    /**
     * 请求体
     */
    private T body;

    /**
     * 请求参数
     */
    private Map<String, String> queryParameter;

    public Map<String, String> getHeader() {
        return header;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public T getBody() {
        return body;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, String> getQueryParameter() {
        return queryParameter;
    }

    /**
     * The builder's maps are shared by reference. The body is cast to T without a runtime check
     * because T is erased, so a mismatched body only fails where a caller reads it as T.
     */
    public RequestPost(Builder builder) {
        this.header = builder.header;
        this.httpUrl = builder.httpUrl;
        this.tag = builder.tag;
        this.body = (T) builder.body;
        this.queryParameter = builder.queryParameter;
    }

    public static final class Builder {
        /**
         * 头部
         */
        private Map<String, String> header;

        /**
         * 地址
         */
        private String httpUrl;

        /**
         * tag
         */
        private String tag;


        /**
         * 请求体
         */
        private Object body;

        /**
         * 请求参数
         */
        private Map<String, String> queryParameter;

        /**
         * The header and query maps stay null until the first add; createPost skips null or empty
         * maps.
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
         * HashMap-backed, so a repeated key keeps only its last value and order is not kept.
         */
        public Builder addHeader(String key, String value) {
            if (this.header == null) {
                header = new HashMap<>();
            }
            this.header.put(key, value);
            return this;
        }

        /**
         * Any object that Gson serializes to a JSON object works here; leaving it null sends no
         * JSON body.
         */
        public Builder setBody(Object body) {
            this.body = body;
            return this;
        }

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

        /**
         * Returns the raw type, so callers get no compile-time checking of the body's type.
         */
        public RequestPost build() {
            return new RequestPost(this);
        }
    }


}
