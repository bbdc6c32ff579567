/*
 * Holds the base address, the success code and the endpoint paths for the skill requests;
 * SkillViewModel joins HTTP_URL with a path to build each request URL.
 */
package com.bralafen.libtalent

object TalentApi {
    /**
     * Success value for FFResponse.code; SkillViewModel treats every other code as a business
     * error.
     */
    public const val HTTP_OK = 0;
    public const val HTTP_URL = "https://api.example";

    /**
     * Each path starts with a slash because it is appended straight onto HTTP_URL.
     */
    public const val deleteSkill = "/api/common/skill/publish/v1/delete";
    public const val getSkill = "/api/common/skill/publish/v1/get";
    public const val saveSkill = "/api/common/skill/publish/v1/save";
    public const val getDurations = "/api/common/skill/publish/v1/getDurations";
    public const val skillList = "/api/common/skill/publish/v1/getPageList";
    public const val talentCategory = "/api/common/skill/dictionary/v1/categories";
    public const val talentTags = "/api/common/skill/dictionary/v1/tags";
}
