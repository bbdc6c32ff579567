/*
 * Sends the skill requests through HttpHelper and publishes each outcome through its own
 * MutableLiveData. Each request method has a matching getter that returns its LiveData, so a
 * caller observes the getter and then triggers the request. A response whose code equals
 * TalentApi.HTTP_OK sets that LiveData to result.data. Any other code, and any transport failure,
 * goes to the getError() LiveData inherited from AppBaseViewModel, so one error stream is shared
 * by all seven requests.
 */
package com.bralafen.libtalent.vm.impl

import androidx.lifecycle.MutableLiveData
import com.bralafen.libbase.utils.TokenUtils
import com.bralafen.libbase.vm.AppBaseViewModel
import com.bralafen.libtalent.TalentApi
import com.bralafen.libtalent.skill.entity.RequestCategory
import com.bralafen.libtalent.skill.entity.RequestGetTalentEntity
import com.bralafen.libtalent.skill.entity.RequestSaveTalentEntity
import com.bralafen.libtalent.skill.entity.RequestSkillListEntity
import com.bralafen.libtalent.skill.entity.RequestTagEntity
import com.bralafen.libtalent.skill.entity.SkillCategoryEntity
import com.bralafen.libtalent.skill.entity.SkillListEntity
import com.bralafen.libtalent.skill.entity.TalentCategoryEntity
import com.bralafen.libtalent.skill.entity.TalentPublishEntity
import com.bralafen.libtalent.skill.entity.TalentTagEntity
import com.bralafen.libtalent.utils.FFResponse
import com.bralafen.libtalent.vm.interfaces.ISkill
import com.quavifen.libnetwork.ApiCallBack
import com.quavifen.libnetwork.HttpHelper
import com.quavifen.libnetwork.RequestGet
import com.quavifen.libnetwork.RequestPost

class SkillViewModel : AppBaseViewModel(), ISkill {
    private val TAG = SkillViewModel::class.java.simpleName;
    /**
     * Each holder is created lazily on first access, whether that comes from its getter or from a
     * callback. The same instance is returned afterwards, so observers attached before the request
     * still receive its result.
     */
    private val skillCategoryListData by lazy { MutableLiveData<List<SkillCategoryEntity>>() };
    private val skillTagListData by lazy { MutableLiveData<List<TalentTagEntity>>() };

    private val saveResultData by lazy { MutableLiveData<String>() };
    private val skillListResultData by lazy { MutableLiveData<List<SkillListEntity>>() };
    private val deleteSkillResultData by lazy { MutableLiveData<String>() };
    private val detailResultData by lazy { MutableLiveData<TalentPublishEntity>() };
    /**
     * Filled by getDurations, not by a category request.
     */
    private val categoryListResultData by lazy { MutableLiveData<List<TalentCategoryEntity>>() };

    /**
     * 技能分类请求
     */
    override fun getSkillCategory(body: RequestCategory) {
        // Sent without a token header, unlike save, getSkillList, delete and getDetail; the
        // request object is passed as the POST body.
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.talentCategory)
                .setBody(body)
                .setTag("getSkillCategory")
                .build(), object : ApiCallBack<FFResponse<List<SkillCategoryEntity>>>() {
            override fun onSuccess(result: FFResponse<List<SkillCategoryEntity>>) {
                if (result.code == TalentApi.HTTP_OK) {
                    // This assigns through setValue, which LiveData allows only on the main
                    // thread, so this relies on ApiCallBack delivering onSuccess there.
                    // result.data is passed on as is, so observers may need to handle an empty or
                    // missing list.
                    skillCategoryListData.value = result.data;
                } else {
                    // When the server returns a code other than HTTP_OK but leaves msg null, a
                    // fixed fallback text is posted instead, so the error observer always gets a
                    // message.
                    getError().value = result.msg ?: "技能分类错误";
                }
            }

            override fun onFailure(err: String) {
                // The failure string from the network library is forwarded unchanged.
                getError().value = err;
            }
        })
    }

    /**
     * 技能分类返回结果
     */
    override fun getSkillCategoryResult(): MutableLiveData<List<SkillCategoryEntity>> {
        return skillCategoryListData;
    }

    /**
     * 技能标签请求
     */
    override fun getSkillTags(body: RequestTagEntity) {
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.talentTags)
                .setBody(body)
                .setTag("getSkillTags")
                .build(), object : ApiCallBack<FFResponse<List<TalentTagEntity>>>() {
            override fun onSuccess(result: FFResponse<List<TalentTagEntity>>) {
                if (result.code == TalentApi.HTTP_OK) {
                    skillTagListData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能标签错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        })
    }

    /**
     * 技能标签返回结果
     */
    override fun getSkillTagsResult(): MutableLiveData<List<TalentTagEntity>> {
        return skillTagListData;
    }

    /**
     * 保存
     */
    override fun save(data: RequestSaveTalentEntity) {
        // Because a new TokenUtils is read on every call, the header carries whatever token is
        // current when the request is sent.
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.saveSkill)
                .addHeader("token", TokenUtils().token())
                .setBody(data)
                .setTag("save")
                .build(), object : ApiCallBack<FFResponse<String>>() {
            override fun onSuccess(result: FFResponse<String>) {
                if (result.code == TalentApi.HTTP_OK) {
                    // The save result is a plain string taken from data, and it is published only
                    // on the success code.
                    saveResultData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能保存错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        })
    }

    /**
     * 保存返回结果
     */
    override fun getSaveResult(): MutableLiveData<String> {
        return saveResultData;
    }

    /**
     * 技能发布列表
     */
    override fun getSkillList(data: RequestSkillListEntity) {
        // This uses the same token header and error handling as save.
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.skillList)
                .addHeader("token", TokenUtils().token())
                .setBody(data)
                .setTag("getSkillList")
                .build(), object : ApiCallBack<FFResponse<List<SkillListEntity>>>() {
            override fun onSuccess(result: FFResponse<List<SkillListEntity>>) {
                if (result.code == TalentApi.HTTP_OK) {
                    // Each success replaces the whole list. Nothing is appended here, so a caller
                    // that wants to add further pages must merge them itself.
                    skillListResultData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能列表查询错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        });
    }

    /**
     * 技能列表返回结果
     */
    override fun getSkillListResult(): MutableLiveData<List<SkillListEntity>> {
        return skillListResultData;
    }

    /**
     * 技能删除
     */
    override fun delete(data: RequestGetTalentEntity) {
        // Delete and getDetail both send a RequestGetTalentEntity body, but they go to different
        // paths.
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.deleteSkill)
                .addHeader("token", TokenUtils().token())
                .setBody(data)
                .setTag("delete")
                .build(), object : ApiCallBack<FFResponse<String>>() {
            override fun onSuccess(result: FFResponse<String>) {
                if (result.code == TalentApi.HTTP_OK) {
                    // setValue notifies observers even when the new string equals the previous
                    // one, so two deletes in a row both trigger the observer.
                    deleteSkillResultData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能删除错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        })
    }

    /**
     * 删除技能结果
     */
    override fun getDeleteResult(): MutableLiveData<String> {
        return deleteSkillResultData;
    }

    /**
     * 技能详情
     */
    override fun getDetail(data: RequestGetTalentEntity) {
        // Unlike the list and category requests, the result here is a single TalentPublishEntity
        // rather than a list.
        HttpHelper.post(RequestPost.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.getSkill)
                .addHeader("token", TokenUtils().token())
                .setBody(data)
                .setTag("getDetail")
                .build(), object : ApiCallBack<FFResponse<TalentPublishEntity>>() {
            override fun onSuccess(result: FFResponse<TalentPublishEntity>) {
                if (result.code == TalentApi.HTTP_OK) {
                    detailResultData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能获取错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        })
    }

    /**
     * 获取技能返回结果
     */
    override fun getTalentPublishResult(): MutableLiveData<TalentPublishEntity> {
        return detailResultData;
    }

    /**
     * 获取时长维度
     */
    override fun getDurations(categoryId: Long) {
        // This is the only GET request. categoryId goes into the query string as its decimal text,
        // so 12L becomes categoryId=12, and no token header or body is attached.
        HttpHelper.get(RequestGet.Builder()
                .setUrl(TalentApi.HTTP_URL + TalentApi.getDurations)
                .addQueryParameter("categoryId", categoryId.toString())
                .setTag("getDurations")
                .build(), object : ApiCallBack<FFResponse<List<TalentCategoryEntity>>>() {
            override fun onSuccess(result: FFResponse<List<TalentCategoryEntity>>) {
                if (result.code == TalentApi.HTTP_OK) {
                    // The duration list is stored in categoryListResultData, which
                    // getDurationsResult returns.
                    categoryListResultData.value = result.data;
                } else {
                    getError().value = result.msg ?: "技能时长获取错误";
                }
            }

            override fun onFailure(err: String) {
                getError().value = err;
            }
        })
    }

    /**
     * Observers of this LiveData receive the list from the most recent successful getDurations
     * call.
     */
    override fun getDurationsResult(): MutableLiveData<List<TalentCategoryEntity>> {
        return categoryListResultData;
    }

}
