/*
 * Pairs one UserBookAll summary with a list of UserBook entries. Both fields stay null until set,
 * so readers must handle null.
 */
package com.bralafen.libmain.data;

import java.io.Serializable;
import java.util.List;

public class UserBookList implements Serializable {
    private UserBookAll all;
    private List<UserBook> list;

    public UserBookAll getAll() {
        return all;
    }

    public void setAll(UserBookAll all) {
        this.all = all;
    }

    public List<UserBook> getList() {
        return list;
    }

    public void setList(List<UserBook> list) {
        this.list = list;
    }
}
