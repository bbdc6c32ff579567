/*
 * Paging parameters for the my-skills list, with plain int fields that read 0 until set.
 */
package com.bralafen.libtalent.skill.entity;

/**
 * 我的技能分页请求
 */
public class RequestSkillListEntity {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
