/*
 * Shows the skill categories in a three-column grid and opens the pricing screen for whichever
 * category is tapped. subscribe creates the SkillViewModel and observes its category result,
 * dataLoad asks it for categories with an empty RequestCategory, and each emitted list replaces
 * the adapter's contents. The view model is shared between those two methods, so subscribe has to
 * run before dataLoad; the observer also writes into mAdapter, which exists only once setUI has
 * run.
 */
package com.bralafen.libtalent.skill.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivitySkillChoicesBinding;
import com.bralafen.libtalent.skill.adapter.SkillChoicesAdapter;
import com.bralafen.libtalent.skill.entity.RequestCategory;
import com.bralafen.libtalent.skill.entity.SkillCategoryEntity;
import com.bralafen.libtalent.support.SkillSpaceItemDecoration;
import com.bralafen.libtalent.vm.impl.SkillViewModel;

import java.util.List;

public class SkillChoicesActivity extends BaseActivity<ActivitySkillChoicesBinding> {

    private static final String TAG = "SkillChoicesActivity";
    private SkillViewModel viewModel;

    private CustomNavigationView mNavigation;
    private RecyclerView mRecyclerView;
    private SkillChoicesAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_choices;
    }

    @Override
    protected void setUI(ActivitySkillChoicesBinding binding) {
        setStatusBar(true);
        mNavigation = binding.mNavigation;
        mNavigation.setTitle("选择技能主题");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        // Spacing comes from the _10dp dimension, converted to pixels for the current screen
        // density.
        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen._10dp);
        mAdapter = new SkillChoicesAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position indexes the adapter's current list, so the id and name
                // passed on belong to the category shown at that row after the latest setList.
                SkillCategoryEntity mEntity = mAdapter.getData().get(position);
                TalentRouter.navigationSkillPrice(SkillChoicesActivity.this,mEntity.getId(),mEntity.getName());
            }
        });
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SkillSpaceItemDecoration(spaceInPixels,4));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void dataLoad() {
        viewModel.getSkillCategory(new RequestCategory());
    }

    @Override
    protected void subscribe() {
        // Scoped to this activity, so the same SkillViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(SkillViewModel.class);
        viewModel.getSkillCategoryResult().observe(this, new Observer<List<SkillCategoryEntity>>() {
            @Override
            public void onChanged(List<SkillCategoryEntity> skillTypes) {
                // Each new result replaces the whole list rather than appending to it.
                mAdapter.setList(skillTypes);
            }
        });

    }
}
