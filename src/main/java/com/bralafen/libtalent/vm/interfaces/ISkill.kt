package com.bralafen.libtalent.vm.interfaces

import androidx.lifecycle.MutableLiveData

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

/**
 * Requests and results are decoupled: every method returns Unit, and its outcome can only be
 * observed through the LiveData getters above. Callers must observe before calling, or they can
 * miss the value.
 */
interface ISkill {
    fun getSaveResult(): MutableLiveData<String>;
    fun getSkillListResult(): MutableLiveData<List<SkillListEntity>>;
    fun getSkillCategoryResult(): MutableLiveData<List<SkillCategoryEntity>>;
    fun getTalentPublishResult(): MutableLiveData<TalentPublishEntity>;
    fun getDurationsResult(): MutableLiveData<List<TalentCategoryEntity>>;
    fun getSkillTagsResult(): MutableLiveData<List<TalentTagEntity>>;
    fun getDeleteResult(): MutableLiveData<String>;

    fun save(data: RequestSaveTalentEntity);
    fun getSkillList(data: RequestSkillListEntity);
    fun getSkillCategory(body: RequestCategory);
    fun getDurations(categoryId:Long);
    fun getSkillTags(body:RequestTagEntity);
    fun getDetail(data: RequestGetTalentEntity);
    fun delete(data: RequestGetTalentEntity);
}
