/*
 * Shows one published skill fetched by its id: a horizontally snapping cover banner with a page
 * counter, then the category, price, description, tags and time slots, and an order button for
 * viewers who do not own the skill. setUI binds the views and reads the intent extras. subscribe
 * observes the view model's detail result, and dataLoad opens a loading dialog and asks for that
 * detail. Each result is stored in talentData, and fillData rebuilds every section from it. The
 * order button and the cover viewer both read talentData and the images list that fillData builds.
 */
package com.bralafen.libtalent.skill.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.AppViewUtil;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.StatusBar;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.utils.TokenUtils;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivitySkillDetailBinding;
import com.bralafen.libtalent.skill.adapter.SkillDetailCoverAdapter;
import com.bralafen.libtalent.skill.adapter.SkillDetailLabelsAdapter;
import com.bralafen.libtalent.skill.adapter.SkillTimesAdapter;
import com.bralafen.libtalent.skill.entity.RequestGetTalentEntity;
import com.bralafen.libtalent.skill.entity.TalentPublishEntity;
import com.bralafen.libtalent.skill.entity.TalentPublishMediaEntity;
import com.bralafen.libtalent.support.BannerPagerSnapHelper;
import com.bralafen.libtalent.support.SkillSpaceItemDecoration;
import com.bralafen.libtalent.vm.impl.SkillViewModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.quavifen.libimageloader.app.ImageLoaderManager;

import java.util.ArrayList;

public class SkillDetailActivity extends BaseActivity<ActivitySkillDetailBinding> {

    private static final String TAG = "SkillDetailActivity";
    private RecyclerView mList;
    private SkillDetailCoverAdapter mSkillDetailCoverAdapter;
    private TextView controlTvContent;
    private TextView mTvPrice;
    private RecyclerView mTagList;
    private SkillDetailLabelsAdapter mSkillLabelAdapter;
    private TextView mTvCategory;
    private SkillTimesAdapter mTimesAdapter;
    private RecyclerView mTimesList;
    private View mBottomView;
    private View mScroll;
    private TextView bannerTvIndex;
    private QMUILinearLayout mTopSection;
    /**
     * Read from the "id" extra, defaulting to 0 when absent; it is both the detail request key and
     * the skill id handed to the order screen.
     */
    private Long skillId;
    private TalentPublishEntity talentData;
    /**
     * Cover URLs of image-type media (type 0) only; this is the list the photo viewer pages
     * through, so its indexes differ from adapter positions when videos are present.
     */
    private ArrayList<String> images;
    private SkillViewModel viewModel;
    /**
     * Page in images of the last tapped cover, recomputed on every tap before photoPreview runs.
     */
    private int currentUserCoverIndex = 0;
    private boolean isChatEnter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_detail;
    }

    @Override
    protected void setUI(ActivitySkillDetailBinding vdb) {
        setStatusBar(false);

        mList = vdb.mList;
        mTvPrice = vdb.mTvPrice;
        controlTvContent = vdb.controlTvContent;
        mTvCategory = vdb.mTvCategory;
        mTagList = vdb.mTagList;
        mTimesList = vdb.mTimesList;
        mBottomView = vdb.mBottomView;
        mScroll = vdb.mScroll;
        bannerTvIndex = vdb.bannerTvIndex;
        mTopSection = vdb.mTopSection;

        vdb.mPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads fields from the loaded talentData, so it relies on a detail result having
                // arrived; the price goes on exactly as stored, not the divided value shown on
                // screen.
                TalentRouter.navigationOrderPre(SkillDetailActivity.this,
                        talentData.getUserId(),
                        skillId,//技能id
                        talentData.getOutCategoryName(),
                        talentData.getUnit(),
                        talentData.getPrice(),
                        talentData.getTimes()
                );
            }
        });

        // 25dp corner radius with zero shadow elevation and alpha.
        mTopSection.setRadiusAndShadow(DensityUtils.dip2px(this, 25f), 0, 0f);
        // Top margins equal to the status bar height push the top section and the back button box
        // below the status bar.
        AppViewUtil.setMargins(mTopSection, 0, StatusBar.getStatusBarHeight(this), 0, 0);
        AppViewUtil.setMargins(vdb.mBackBtnBox, 0, StatusBar.getStatusBarHeight(this), 0, 0);

        // getLongExtra returns 0 when the extra is missing, so the request would then ask for id
        // 0.
        skillId = getIntent().getLongExtra("id", 0);
        isChatEnter = getIntent().getBooleanExtra("isChatEnter", false);
    }

    @Override
    protected void subscribe() {
        // The view model is scoped to this activity, and observing with the activity as lifecycle
        // owner ties delivery of results to its lifecycle.
        viewModel = new ViewModelProvider(this).get(SkillViewModel.class);
        viewModel.getTalentPublishResult().observe(this, new Observer<TalentPublishEntity>() {
            @Override
            public void onChanged(TalentPublishEntity data) {
                talentData = data;
                LogUtils.w(TAG, "onChanged: " + data);
                fillData();
            }
        });
    }

    @Override
    protected void dataLoad() {
        // This dialog is dismissed only in fillData, 300 ms after a result is delivered.
        showLoadDialog("加载中");
        viewModel.getDetail(new RequestGetTalentEntity(skillId));
    }

    protected void fillData() {
        // Dismissal is delayed 300 ms, so the loading dialog stays up briefly while the sections
        // are filled.
        ThreadUtil.postDelay(300, new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

        // Covers, the images list and the counter are set only when there is at least one media
        // entry; otherwise those views keep their layout state.
        if (talentData.getMedias() != null && talentData.getMedias().size() > 0) {
            initCovers();
            if (images == null) {
                images = new ArrayList<>();
            }
            // Iterates the adapter data, which initCovers has just set to the medias list; for
            // medias [image, video, image] images gains 2 URLs.
            for (TalentPublishMediaEntity talentPublishMediaEntity : mSkillDetailCoverAdapter.getData()) {
                if (talentPublishMediaEntity.getMediaType() == 0) {
                    images.add(talentPublishMediaEntity.getMediaCoverUrl());
                }
            }
            // The denominator counts every media entry, videos included, so that example reads
            // "1/3".
            bannerTvIndex.setText("1/" + talentData.getMedias().size());
        }

        mTvCategory.setText(talentData.getOutCategoryName());

        //后端计价，默认传是分 ， 显示时需要除以100
        mTvPrice.setText(talentData.getPrice() / 100d + "元/" + talentData.getUnit());
        controlTvContent.setText(talentData.getRemark());
        initTags();
        initTimes();

        //不是自己的技能才显示下一步按钮 //是自己的技能则隐藏
        TokenUtils tokenUtils = new TokenUtils();
        // uid is a Long and is compared with equals, so boxed values compare by value; a null uid
        // takes the else branch and shows the button.
        Long uid = tokenUtils.uid();
        if (uid != null && uid.equals(talentData.getUserId())) {
            mBottomView.setVisibility(View.GONE);
            // Clearing the scroll view's margins leaves no gap where the hidden bottom bar would
            // sit.
            AppViewUtil.setMargins(mScroll, 0, 0, 0, 0);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    protected void initCovers() {
        mSkillDetailCoverAdapter = new SkillDetailCoverAdapter(300);
        mSkillDetailCoverAdapter.setList(talentData.getMedias());
        mSkillDetailCoverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The viewer holds only the images, so the index counts the images before this
                // cover.
                currentUserCoverIndex = 0;
                // Counts image-type items at positions before the tapped one: tapping position 2
                // of [image, video, image] finds one image and opens the viewer at page 1.
                for (int i = 0; i < position; i++) {
                    if (mSkillDetailCoverAdapter.getItem(i).getMediaType() == 0) {
                        currentUserCoverIndex++;
                    }
                }
                photoPreview();
            }
        });
        // The snap helper reports the page settled on, and the counter is rewritten from it.
        BannerPagerSnapHelper snap = new BannerPagerSnapHelper();
        snap.attachToRecyclerView(mList);
        snap.setOnPageScroll(new BannerPagerSnapHelper.OnPageScrollListener() {
            @Override
            public void onPage(int index) {
                // An index of -1 is skipped, so the counter keeps its previous text.
                if (index != -1)
                    bannerTvIndex.setText((index + 1) + "/" + talentData.getMedias().size());

            }
        });
        // Horizontal orientation together with the snap helper makes the covers page sideways like
        // a banner.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);

        mList.setLayoutManager(lm);
        mList.setAdapter(mSkillDetailCoverAdapter);
    }

    protected void initTags() {
        mSkillLabelAdapter = new SkillDetailLabelsAdapter();
        mSkillLabelAdapter.setList(talentData.getTags());

        // Four columns; the decoration below is built for the same span count of 4.
        mTagList.setLayoutManager(new GridLayoutManager(this, 4));

        // The 10dp dimension resource resolved to pixels, used as the gap between grid cells.
        int marginDp = getResources().getDimensionPixelSize(R.dimen._10dp);
        SkillSpaceItemDecoration mSpaceItem = new SkillSpaceItemDecoration(marginDp, 4);
        mTagList.addItemDecoration(mSpaceItem);
        mTagList.setAdapter(mSkillLabelAdapter);
    }

    protected void initTimes() {
        mTimesAdapter = new SkillTimesAdapter();
        mTimesAdapter.setList(talentData.getTimes());

        // Same four-column grid and spacing as the tag list.
        mTimesList.setLayoutManager(new GridLayoutManager(this, 4));

        int marginDp = getResources().getDimensionPixelSize(R.dimen._10dp);
        SkillSpaceItemDecoration mSpaceItem = new SkillSpaceItemDecoration(marginDp, 4);
        mTimesList.addItemDecoration(mSpaceItem);
        mTimesList.setAdapter(mTimesAdapter);
    }

    protected void photoPreview() {
        // images is built in fillData only when media exist, and cover taps are only wired up in
        // that same case.
        LogUtils.w(TAG, "photoPreview:" + images.size());
        // The viewer gets the image URLs, the starting page computed on tap and mList as its image
        // container; each page's picture is loaded through ImageLoaderManager by URL.
        PhotoViewer.INSTANCE.setData(images)
                .setCurrentPage(currentUserCoverIndex)
                .setImgContainer(mList)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(View view) {
                        Log.w(TAG, "onLongClick: " + view);
                    }
                })
                .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(ImageView iv, String url) {
                        ImageLoaderManager.getInstance().displayImageForView(iv, url);
                    }
                })
                .start(this);
    }

}
