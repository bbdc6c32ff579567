package com.bralafen.libtalent.skill.entity;

/**
 * 技能分类请求（无参数）
 */
public class RequestCategory {

}
