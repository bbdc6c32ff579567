/*
 * Lets the user pick skill tags for one service category from a four-column grid, then posts the
 * chosen tags on an event bus and closes. setUI reads the category, the publish id and any
 * preselected tag ids from the intent. It also wires back and save on the navigation bar, and
 * builds the adapter and the view model. subscribe and dataLoad both use that view model, so setUI
 * must run before either of them. dataLoad shows a loading dialog and requests the tags; the
 * subscribe observer marks preselected tags, fills the grid and later dismisses the dialog. Taps
 * toggle one tag, and save accepts only 1 to 5 selected tags.
 */
package com.bralafen.libtalent.skill.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.databinding.ActivitySkillTagsBinding;
import com.bralafen.libtalent.skill.adapter.SkillLabelAdapter;
import com.bralafen.libtalent.skill.entity.RequestTagEntity;
import com.bralafen.libtalent.skill.entity.TalentTagEntity;
import com.bralafen.libtalent.support.SkillSpaceItemDecoration;
import com.bralafen.libtalent.vm.impl.SkillViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：技能标签
 *
 */
public class SkillTagsActivity extends BaseActivity<ActivitySkillTagsBinding> {
    private final static String TAG = "SkillTagsActivity";
    private Integer categoryId;//服务分类
    private Integer publishId;
    private List<Integer> selectedIds;//已选中的标签id集合
    private SkillLabelAdapter mAdapter;
    CustomNavigationView mNavigation;
    RecyclerView mRecyclerView;
    private SkillViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_tags;
    }

    @Override
    protected void setUI(ActivitySkillTagsBinding binding) {
        setStatusBar(true);
        // getIntExtra falls back to 0 when the caller passed no such extra.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        publishId = getIntent().getIntExtra("publishId", 0);
        // This is null when the extra is absent, and subscribe then keeps whatever selected flags
        // the fetched tags already carry.
        selectedIds = getIntent().getIntegerArrayListExtra("selectedIds");
        LogUtils.w(TAG, "selectedIds: " + selectedIds);
        mNavigation = binding.mNavigation;
        mNavigation.setTitle("选择技能标签");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });
        mNavigation.setRightView("保存");
        mNavigation.setRightListener(new CustomNavigationView.RightItemClickListener() {
            @Override
            public void onClick(View view) {
                saveTags();
            }
        });

        mAdapter = new SkillLabelAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TalentTagEntity entity = (TalentTagEntity) adapter.getData().get(position);
                // A null flag counts as unselected, so the first tap on such a tag selects it.
                if (entity.getSelected() == null) {
                    entity.setSelected(true);
                } else {
                    if (entity.getSelected()) {
                        entity.setSelected(false);
                    } else {
                        entity.setSelected(true);
                    }
                }
                LogUtils.w(TAG, "onItemClick: " + entity);
                mAdapter.getData().set(position, entity);
                // The "selected" payload sends SkillLabelAdapter to its payload branch, which only
                // restyles the chip. That branch unboxes the flag, which is safe here because the
                // flag was just set to a non-null value.
                mAdapter.notifyItemChanged(position, "selected");
            }
        });
        mRecyclerView = binding.mRecyclerView;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        int space = getResources().getDimensionPixelSize(R.dimen._15dp);
        // The 4 here must match the GridLayoutManager span count so the decoration spaces the
        // columns correctly.
        mRecyclerView.addItemDecoration(new SkillSpaceItemDecoration(space, 4));
        mRecyclerView.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(SkillViewModel.class);
    }


    @Override
    protected void subscribe() {
        viewModel.getSkillTagsResult().observe(this, new Observer<List<TalentTagEntity>>() {
            @Override
            public void onChanged(List<TalentTagEntity> entities) {
                List<TalentTagEntity> list = new ArrayList<>();
                // Every fetched tag's flag is overwritten with true or false from selectedIds. For
                // example, selectedIds [3, 7] and tags with ids 3 and 5 leave tag 3 selected and
                // tag 5 unselected.
                if (selectedIds != null) {
                    for (TalentTagEntity entity : entities) {
                        boolean isSelected = false;
                        for (Integer tagId : selectedIds) {
                            if (tagId.equals(entity.getId())) {
                                isSelected = true;
                                break;
                            }
                        }
                        entity.setSelected(isSelected);
                        list.add(entity);
                    }
                    entities = list;
                }

                mAdapter.setList(entities);

                // The loading dialog stays up for 500 ms after the list is set, and only then
                // closes.
                ThreadUtil.postDelay(500L, new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void dataLoad() {
        showLoadDialog("数据加载中");
        viewModel.getSkillTags(new RequestTagEntity(categoryId,1));
    }

    private void saveTags() {
        List<TalentTagEntity> list = mAdapter.getData();
        // With an empty or null list, save does nothing: no toast is shown and the screen stays
        // open.
        if (list != null && list.size() > 0) {
            List<TalentTagEntity> selectedList = new ArrayList<>();
            for (TalentTagEntity entity : list) {
                // A null flag counts as unselected, matching the tap handler.
                if (entity.getSelected() != null&&entity.getSelected()) {
                    selectedList.add(entity);
                }
            }
            if (selectedList.size() == 0) {
                ToastUtils.show(this, "请选择标签，最多可选择5个", 1, 3000);
                return;
            }
            // For example, six selected tags hit this check, so a toast is shown and the screen
            // stays open.
            if (selectedList.size() > 5) {
                ToastUtils.show(this, "最多可选择5个标签", 1, 3000);
                return;
            }
            // Receivers must subscribe under this exact key to get the SaveSkillTags event.
            LiveEventBus.get("保存标签").post(new TalentEvents.SaveSkillTags(selectedList));
            finish();
        }
    }
}
