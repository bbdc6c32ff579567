/*
 * A chosen picture as a list-adapter item. It holds the local file and, once uploaded, the file's
 * address. Every instance reports the same item type.
 */
package com.bralafen.libtalent.support;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/**
 * 已选图片：本地文件，上传后带上地址
 */
public class MediaEntity implements MultiItemEntity {
    private File file;
    /**
     * Null until it is set.
     */
    private String url;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        // Every entity returns this same constant, so a multi-type adapter treats all of them as
        // one kind of item.
        return MediasAdapter.LIST_TYPE;
    }

    @Override
    public String toString() {
        return "MediaEntity{" + "file=" + file + ", url=" + url + "}";
    }
}
