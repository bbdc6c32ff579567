/*
 * Stands for the add-button cell in the media list by reporting MediasAdapter.ADD_TYPE as its item
 * type.
 */
package com.bralafen.libtalent.support;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MediaAddEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return MediasAdapter.ADD_TYPE;
    }
}
