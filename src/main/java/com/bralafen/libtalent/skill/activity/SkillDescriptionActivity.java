/*
 * Collects the remaining details of a skill listing (photos, free time slots, tags and a text
 * introduction) and submits them. Values from the previous screen arrive as intent extras in
 * setUI. Time slots, tags and the introduction come back from child screens as LiveEventBus events
 * handled in subscribe, which update the slot buttons, the tag grid and the text view. The
 * navigation bar's right item runs saveData, which checks every part and queues one "upload" task
 * per local photo on the shared TaskHelper; its listener routes each task to ossUpload, and noTask
 * builds and sends the request in save. The view model's save result closes the screen and opens
 * the success page, while its error hides the dialog and shows a toast.
 */
package com.bralafen.libtalent.skill.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.task.ConsumptionTask;
import com.bralafen.libbase.task.TaskHelper;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.OssUtil;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivitySkillDescriptionBinding;
import com.bralafen.libtalent.skill.adapter.SkillLabelAdapter;
import com.bralafen.libtalent.skill.entity.RequestSaveTalentEntity;
import com.bralafen.libtalent.skill.entity.TalentPublishMediaEntity;
import com.bralafen.libtalent.skill.entity.TalentTagEntity;
import com.bralafen.libtalent.support.MediaChooseHelper;
import com.bralafen.libtalent.support.SkillSpaceItemDecoration;
import com.bralafen.libtalent.vm.impl.SkillViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SkillDescriptionActivity extends BaseActivity<ActivitySkillDescriptionBinding> {
    // 接收上级页面数据
    private Integer categoryId;
    /**
     * Forwarded only to the introduction screen through TalentRouter; it is not put into the save
     * request.
     */
    private String categoryName;
    /**
     * Copied unchanged into the save request alongside price.
     */
    private String unit;
    // 已发布的技能ID
    private Integer publishId;
    // 价格
    private String price;

    private CustomNavigationView mNavigation;
    /**
     * Row holding the three slot buttons; setUI hides it, and the first time-slot event shows it
     * and hides mTvDateTip.
     */
    private View mDates;
    private Button mMorningBtn;
    private Button mAfternoonBtn;
    private Button mNightBtn;
    private View mTvDateTip;
    /**
     * Has no adapter or layout manager until configTagsAdapter runs on the first tags event.
     */
    private RecyclerView mRecyclerView;
    private TextView mTvTag;
    /**
     * Created lazily by configTagsAdapter; while it is null no tags have arrived, which saveData
     * and navigationToLabels both check.
     */
    private SkillLabelAdapter mAdapter;
    private TextView mTvContent;
    /**
     * The chosen files are read back through MediaChooseHelper.getLocalMediaList, not from this
     * view.
     */
    private RecyclerView mPhotoList;


    private SkillViewModel viewModel;
    /**
     * The three flags are set only by the time-slot event; they feed the extras sent to
     * SkillDateChooseActivity and the slot ids 1, 2 and 3 in the request.
     */
    private boolean morningSelected;
    private boolean afternoonSelected;
    private boolean nightSelected;
    /**
     * Introduction text from the content event; saveData refuses to continue while it is null or
     * empty, and save sends it as the remark.
     */
    private String content;

    /**
     * Same object as TaskHelper.getInstance(), which is why onDestroy can clear the listener
     * through the static accessor.
     */
    private TaskHelper taskHelper;
    /**
     * URLs from successful uploads in completion order; null until the first success and reset to
     * null by each saveData attempt.
     */
    private List<String> uploadImagesUrl;

    private static final String TAG = "SkillDescriptionActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_description;
    }

    @Override
    protected void dataLoad() {

    }

    @Override
    protected void setUI(ActivitySkillDescriptionBinding binding) {
        // getIntExtra falls back to 0 when the extra is absent, so categoryId and publishId become
        // 0, never null; the string extras can be null.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        publishId = getIntent().getIntExtra("publishId", 0);
        price = getIntent().getStringExtra("price");
        unit = getIntent().getStringExtra("unit");
        setStatusBar(true);
        mNavigation = binding.mNavigation;
        mNavigation.setTitle("完善技能");
        // The right item is the only entry point to saveData.
        mNavigation.setRightView("完成");
        mNavigation.setRightListener(new CustomNavigationView.RightItemClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        mDates = binding.mDates;
        mMorningBtn = binding.mMorningBtn;
        mAfternoonBtn = binding.mAfternoonBtn;
        mNightBtn = binding.mNightBtn;
        mTvDateTip = binding.mTvDateTip;
        mRecyclerView = binding.mRecyclerView;
        mTvTag = binding.mTvTag;
        mTvContent = binding.mTvContent;
        mPhotoList = binding.mPhotoList;
        binding.mLabelSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelSectionClick();
            }
        });
        // The three slot buttons, the slot row and the choose text all open the same date screen
        // with the current selection.
        binding.mMorningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSectionClick();
            }
        });
        binding.mAfternoonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSectionClick();
            }
        });
        binding.mNightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSectionClick();
            }
        });
        binding.mDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSectionClick();
            }
        });
        binding.mChooseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSectionClick();
            }
        });
        binding.mChooseTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationToLabels();
            }
        });
        binding.mDescriptionSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descriptionSectionClick();
            }
        });


        // The slot row stays hidden until a time-slot event reports a selection.
        mDates.setVisibility(View.GONE);
        // Tasks queued later in saveData reach exTask only through the listener registered here,
        // so this must run before any save attempt.
        initTaskListener();
        // The picked photos are later read with MediaChooseHelper.getLocalMediaList and released
        // with MediaChooseHelper.clear in onDestroy.
        MediaChooseHelper.createChoosePhotoList(this, mPhotoList);
    }

    @Override
    protected void subscribe() {
        // 订阅完成档期事件
        LiveEventBus.get("保存档期", TalentEvents.SaveSkillTimes.class).observe(this, new Observer<TalentEvents.SaveSkillTimes>() {
            @Override
            public void onChanged(TalentEvents.SaveSkillTimes event) {
                LogUtils.w(TAG, "onChanged: " + event);
                // Each event replaces all three flags, so a slot missing from it is deselected;
                // for example morning=true, after=false, night=true highlights morning and night
                // and later gives timeIds [1, 3].
                mTvDateTip.setVisibility(View.GONE);
                mDates.setVisibility(View.VISIBLE);
                if (event.morning) {
                    changeBtnState(mMorningBtn, true);
                    morningSelected = true;
                } else {
                    changeBtnState(mMorningBtn, false);
                    morningSelected = false;
                }
                if (event.after) {
                    changeBtnState(mAfternoonBtn, true);
                    afternoonSelected = true;
                } else {
                    changeBtnState(mAfternoonBtn, false);
                    afternoonSelected = false;
                }
                if (event.night) {
                    changeBtnState(mNightBtn, true);
                    nightSelected = true;
                } else {
                    changeBtnState(mNightBtn, false);
                    nightSelected = false;
                }
            }
        });
        // 订阅选择技能标签事件
        LiveEventBus.get("保存标签", TalentEvents.SaveSkillTags.class).observe(this, new Observer<TalentEvents.SaveSkillTags>() {
            @Override
            public void onChanged(TalentEvents.SaveSkillTags event) {
                // The adapter is built only on the first tags event; later events just replace its
                // list, so the item decoration is added once.
                if (mAdapter == null) {
                    configTagsAdapter();
                }
                // An empty list keeps the adapter, so saveData's size check, not its null check,
                // then blocks the save.
                mAdapter.setList(event.list);
            }
        });
        // 订阅保存技能简介内容的事件
        LiveEventBus.get("保存技能简介", TalentEvents.SaveSkillContent.class).observe(this, new Observer<TalentEvents.SaveSkillContent>() {
            @Override
            public void onChanged(TalentEvents.SaveSkillContent event) {
                // Each event overwrites the previous text, including with an empty one.
                content = event.content;
                mTvContent.setText(content);
            }
        });

        viewModel = new ViewModelProvider(this).get(SkillViewModel.class);
        // The returned status string is passed on to the success page by saveSuccess.
        viewModel.getSaveResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                saveSuccess(status);
            }
        });
        viewModel.getError().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object error) {
                // Hides the dialog opened by saveData; the collected upload URLs stay as they are
                // until the next attempt resets them.
                dismissDialog();
                ToastUtils.show(SkillDescriptionActivity.this, error.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared TaskHelper and releases the photo selection kept
        // by MediaChooseHelper.
        TaskHelper.getInstance().setOnTaskListener(null);
        MediaChooseHelper.clear();
    }

    /**
     * 初始化监听任务状态
     */
    private void initTaskListener() {
        taskHelper = TaskHelper.getInstance();
        taskHelper.setOnTaskListener(new TaskHelper.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                exTask(task);
            }

            @Override
            public void noTask() {
                // 所有任务执行完成，接下来开始保存数据
                LogUtils.e(TAG, "所有上传任务执行完成 => " + new Date());
                // Runs only after TaskHelper reports an empty queue, which follows the exOk calls
                // from every upload, so uploadImagesUrl is complete by then.
                save();
            }
        });
    }

    private ConsumptionTask currentTask;
    /**
     * Remembers the task so the upload callbacks can mark it done through checkTask; only the
     * "upload" tag is acted on, and a task with any other tag never reaches exOk.
     */
    private void exTask(ConsumptionTask task) {
        currentTask = task;
        LogUtils.w(TAG, "exTask: " + task.planTag);
        switch (task.planTag) {
            case "upload":
                ossUpload(task.planNo);
                break;
        }
    }

    /**
     * 添加任务到任务队列
     */
    private void addTask(String planTag, String planNo) {
        ConsumptionTask task = new ConsumptionTask();
        task.taskNo = "Task" + System.currentTimeMillis();
        task.planTag = planTag;
        task.planNo = planNo;
        // planNo carries the absolute file path, which exTask later hands to ossUpload.
        taskHelper.addTask(task);
        LogUtils.w(TAG, "addTask: " + planTag);
    }

    private void checkTask() {
        // Marks the stored task as done so TaskHelper can hand out the next one through exNextTask
        // or call noTask; it is called from the upload callbacks.
        taskHelper.exOk(currentTask);
    }

    private void ossUpload(String path) {
        // Both success and error finish the current task; success also appends the URL, so the
        // list follows upload completion order, not the photo order.
        OssUtil.uploadImage(path, new OssUtil.OssUploadResultListener() {
            @Override
            public void onSuccess(String urlPath) {
                LogUtils.w(TAG, "上传成功: " + urlPath);
                // Created on the first success because saveData sets the list to null before
                // queueing.
                if (uploadImagesUrl == null) {
                    uploadImagesUrl = new ArrayList<>();
                }
                uploadImagesUrl.add(urlPath);
                checkTask();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onError(String info, String message) {
                LogUtils.w(TAG, "上传失败: " + message);
                // The failed photo's task is done too, so the queue goes on and saves the rest.
                checkTask();
            }
        });
    }

    /**
     * 调用接口保存数据
     */
    private void save() {
        LogUtils.w(TAG, "save - start : " + new Date());
        // Built only from this screen's state and the intent extras.
        RequestSaveTalentEntity boyCreateSkillEntity = new RequestSaveTalentEntity();
        // 媒资信息
        List<TalentPublishMediaEntity> media = new ArrayList<>();
        // 图片信息
        if (uploadImagesUrl != null && uploadImagesUrl.size() > 0) {
            // Each URL serves as both original and cover with media type 0; when no upload
            // succeeded the list stays null and media is left unset on the request.
            for (String url : uploadImagesUrl) {
                TalentPublishMediaEntity picture = new TalentPublishMediaEntity();
                picture.setMediaOriUrl(url);
                picture.setMediaCoverUrl(url);
                picture.setMediaType(0);
                media.add(picture);
            }
            boyCreateSkillEntity.setMedia(media);
        }
        boyCreateSkillEntity.setCategoryId(categoryId);
        boyCreateSkillEntity.setPrice(price);
        boyCreateSkillEntity.setUnit(unit);
        boyCreateSkillEntity.setRemark(content);

        // Fixed ids: 1 morning, 2 afternoon, 3 night, added in that order; saveData rejects the
        // case with none selected.
        List<Integer> timeIds = new ArrayList<>();
        if (morningSelected) {
            timeIds.add(1);
        }
        if (afternoonSelected) {
            timeIds.add(2);
        }
        if (nightSelected) {
            timeIds.add(3);
        }
        boyCreateSkillEntity.setTimeIds(timeIds);
        // 设置标签
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            // Tag ids keep the adapter's order, which is the order of the last tags event.
            List<TalentTagEntity> data = mAdapter.getData();
            List<Integer> tagIds = new ArrayList<>();
            for (TalentTagEntity entity : data) {
                tagIds.add(entity.getId());
            }
            boyCreateSkillEntity.setTagIds(tagIds);
        }
        // The outcome is handled by the getSaveResult and getError observers set up in subscribe.
        viewModel.save(boyCreateSkillEntity);
        LogUtils.w(TAG, "save - end : " + boyCreateSkillEntity);
    }
    /**
     * 保存成功后的处理
     */
    private void saveSuccess(String status) {
        // Posts the status for other screens before closing; finish only schedules the close, so
        // this instance can still start the success page below.
        LiveEventBus.get("保存技能成功").post(new TalentEvents.SaveSkillSuccess(status));
        dismissDialog();
        finish();
        // 跳转至成功页面
        TalentRouter.navigationSKillSaveSuccess(this, status);
    }

    /**
     * 改变日期选择按钮
     */
    private void changeBtnState(Button button, boolean checked) {
        // Changes only the look; callers set the matching selected flag themselves.
        if (checked) {
            button.setBackground(getResources().getDrawable(R.drawable.selected_button_bg));
            button.setTextColor(getResources().getColor(R.color.button_text_color));
        } else {
            button.setBackground(getResources().getDrawable(R.drawable.not_selected_button_bg));
            button.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // 验证数据。
        List<File> localMediaList = MediaChooseHelper.getLocalMediaList();
        // Checks run in the order photos, slots, tags, introduction; the first failure shows its
        // toast and returns, so nothing is uploaded unless all pass.
        if (localMediaList.size() == 0) {
            ToastUtils.show(SkillDescriptionActivity.this, "请添加照片展示你的兴趣特长", 1, 3000);
            return;
        }
        if (!morningSelected && !afternoonSelected && !nightSelected) {
            ToastUtils.show(SkillDescriptionActivity.this, "请选择你的空闲时间", 1, 3000);
            return;
        }
        // A null adapter means no tags event has arrived yet.
        if (mAdapter == null) {
            ToastUtils.show(SkillDescriptionActivity.this, "请选择技能标签体现你的与众不同", 1, 3000);
            return;
        }
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            ToastUtils.show(SkillDescriptionActivity.this, "请选择技能标签体现你的与众不同", 1, 3000);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(SkillDescriptionActivity.this, "输入介绍你擅长的领域", 1, 3000);
            return;
        }
        // 先上传图片，全部完成后调用保存接口
        showLoadDialog("正在保存");
        // An earlier attempt's URLs are not sent again.
        uploadImagesUrl = null;
        // One task per file in list order, each carrying the file's absolute path as planNo.
        for (File file : localMediaList) {
            // 执行上传动作
            addTask("upload", file.getAbsolutePath());
        }
    }

    /**
     * 配置适配器。
     */
    private void configTagsAdapter() {
        // Tapping any tag reopens the tag screen with the full current selection instead of
        // toggling that tag.
        mAdapter = new SkillLabelAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                navigationToLabels();
            }
        });
        // The layout manager and the decoration both use 4 columns and must stay equal, with gaps
        // from the _15dp dimension.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        int space = getResources().getDimensionPixelSize(R.dimen._15dp);
        mRecyclerView.addItemDecoration(new SkillSpaceItemDecoration(space, 4));
        mRecyclerView.setAdapter(mAdapter);
        // Swaps the placeholder text for the grid once tags exist.
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvTag.setVisibility(View.GONE);
    }

    /**
     * 跳转到技能标签页
     */
    private void labelSectionClick() {
        navigationToLabels();
    }

    /**
     * 跳转到空闲时间设置页
     */
    private void timeSectionClick() {
        // Sends the three flags as boolean extras; the new choice comes back through the time-slot
        // event in subscribe, not as an activity result.
        Intent intent = new Intent();
        intent.setClass(this, SkillDateChooseActivity.class);
        intent.putExtra("morningSelected", morningSelected);
        intent.putExtra("afternoonSelected", afternoonSelected);
        intent.putExtra("nightSelected", nightSelected);
        startActivity(intent);
    }

    /**
     * 跳转到技能简介页
     */
    private void descriptionSectionClick() {
        // content is null until the first introduction event arrives.
        TalentRouter.navigationSKillContent(this, content, categoryName);
    }

    /**
     * 跳转到技能标签页
     */
    private void navigationToLabels() {
        // Sends categoryId and publishId, and adds selectedIds only when the adapter holds at
        // least one tag; otherwise that extra is omitted.
        Intent intent = new Intent();
        intent.setClass(this, SkillTagsActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("publishId", publishId);
        if (mAdapter != null) {
            List<TalentTagEntity> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                ArrayList<Integer> ids = new ArrayList<>();
                for (TalentTagEntity entity : data) {
                    ids.add(entity.getId());
                }
                intent.putIntegerArrayListExtra("selectedIds", ids);
            }
        }
        // Started without a result request; the chosen tags return through the tags event handled
        // in subscribe.
        startActivity(intent);
    }
}
