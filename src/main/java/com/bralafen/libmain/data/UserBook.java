/*
 * Holds one material book with its list of shared materials and a count, and reports item type 2
 * so a multi-type list adapter can show it with a different layout from the type 1 summary row in
 * UserBookAll.
 */
package com.bralafen.libmain.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UserBook implements MultiItemEntity, Serializable {
    private MaterialBook book;/*资料册*/
    private List<Material> publishes;   /*资料分享*/
    private Integer count;

    public MaterialBook getBook() {
        return book;
    }

    public void setBook(MaterialBook book) {
        this.book = book;
    }

    public List<Material> getPublishes() {
        return publishes;
    }

    public void setPublishes(List<Material> publishes) {
        this.publishes = publishes;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        // A constant, so every UserBook row in a mixed list gets the same view type.
        return 2;
    }
}
