/*
 * Holds one comment as a list entity for the multi-type adapter: plain boxed fields with getters
 * and setters, plus a childList of the same type, so replies nest as further BaseCommentData.
 * Every instance reports CommentListAdapter.first_type as its item type, whatever its fields hold,
 * so a different view type needs a subclass or another entity that overrides getItemType.
 */
package com.bralafen.libmain.ui.dialog.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 评论数据
 */
public class BaseCommentData implements MultiItemEntity {
    /**
     * Fields are boxed types, so any value never set stays null; assigning a getter's result to a
     * primitive such as long or int then throws NullPointerException on unboxing.
     */
    private Long id;
    private Long poster;
    private Long publishId;
    private Long firstId;
    private Long replayId;
    private String content;
    private Long createTime;
    private Long updateTime;
    private Integer likeCount;
    private Integer helpCount;
    private Integer state;
    private Integer read;
    private String outPosterName;
    private String outPosterThumb;
    /**
     * childCount and childList are set separately and nothing here keeps them equal; childList may
     * hold fewer entries than childCount, or be null.
     */
    private Integer childCount;
    /**
     * Each child is itself a BaseCommentData, so it also reports first_type and may carry its own
     * childList.
     */
    private List<BaseCommentData> childList;
    /**
     * Boolean wrappers, so null is a third state distinct from false; Boolean.TRUE.equals(...)
     * tests them without risking unboxing.
     */
    private Boolean myHasHelp;
    private Boolean myHasThumb;

    @Override
    public int getItemType() {
        return CommentListAdapter.first_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPoster() {
        return poster;
    }

    public void setPoster(Long poster) {
        this.poster = poster;
    }

    public Long getPublishId() {
        return publishId;
    }

    public void setPublishId(Long publishId) {
        this.publishId = publishId;
    }

    public Long getFirstId() {
        return firstId;
    }

    public void setFirstId(Long firstId) {
        this.firstId = firstId;
    }

    public Long getReplayId() {
        return replayId;
    }

    public void setReplayId(Long replayId) {
        this.replayId = replayId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(Integer helpCount) {
        this.helpCount = helpCount;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public String getOutPosterName() {
        return outPosterName;
    }

    public void setOutPosterName(String outPosterName) {
        this.outPosterName = outPosterName;
    }

    public String getOutPosterThumb() {
        return outPosterThumb;
    }

    public void setOutPosterThumb(String outPosterThumb) {
        this.outPosterThumb = outPosterThumb;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public List<BaseCommentData> getChildList() {
        return childList;
    }

    public void setChildList(List<BaseCommentData> childList) {
        this.childList = childList;
    }

    public Boolean getMyHasHelp() {
        return myHasHelp;
    }

    public void setMyHasHelp(Boolean myHasHelp) {
        this.myHasHelp = myHasHelp;
    }

    public Boolean getMyHasThumb() {
        return myHasThumb;
    }

    public void setMyHasThumb(Boolean myHasThumb) {
        this.myHasThumb = myHasThumb;
    }
}
