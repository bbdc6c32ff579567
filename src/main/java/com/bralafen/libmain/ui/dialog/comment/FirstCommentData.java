/*
 * Comment data whose item type is CommentListAdapter.first_type, so the adapter binds it with the
 * comment row layout from its BaseCommentData fields.
 */
package com.bralafen.libmain.ui.dialog.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/***
 * 第一条数据类
 */
public class FirstCommentData extends BaseCommentData implements MultiItemEntity {

    public FirstCommentData() {
    }

    @Override
    public int getItemType() {
        return CommentListAdapter.first_type;
    }

}
