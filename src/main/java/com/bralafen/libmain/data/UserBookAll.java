/*
 * Carries the summary row for a user's books: a last update time, a list of the newest materials
 * and a total count. It reports item type 1, which keeps it apart from UserBook rows of type 2 in
 * the same adapter.
 */
package com.bralafen.libmain.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UserBookAll implements MultiItemEntity, Serializable {
    private Long lastUpdateTime;
    private List<Material> newList;
    private Integer sumCount;

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<Material> getNewList() {
        return newList;
    }

    public void setNewList(List<Material> newList) {
        this.newList = newList;
    }

    public Integer getSumCount() {
        return sumCount;
    }

    public void setSumCount(Integer sumCount) {
        this.sumCount = sumCount;
    }

    @Override
    public int getItemType() {
        // A constant; changing it to 2 would give summary rows the same view type as UserBook
        // rows.
        return 1;
    }
}
