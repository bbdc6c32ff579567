/*
 * Lists skills fetched as page 1 of 10 and lets each be viewed or deleted through a bottom sheet,
 * with an add button that routes to skill selection and a help dialog. The list is reloaded after
 * a delete result arrives and whenever a "保存技能成功" event is posted on LiveEventBus. Deleting goes
 * through a confirmation dialog, then a loading dialog that the delete result observer closes. The
 * dialog field keeps the help dialog so onDestroy can dismiss it.
 */
package com.bralafen.libtalent.skill.activity;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.DensityUtils;
import com.bralafen.libbase.utils.ScreenUtils;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivitySkillManagerBinding;
import com.bralafen.libmain.helper.AppDialogFactory;
import com.bralafen.libtalent.skill.adapter.SkillManagerAdapter;
import com.bralafen.libtalent.skill.entity.RequestGetTalentEntity;
import com.bralafen.libtalent.skill.entity.RequestSkillListEntity;
import com.bralafen.libtalent.skill.entity.SkillListEntity;
import com.bralafen.libtalent.vm.impl.SkillViewModel;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class SkillManagerActivity extends BaseActivity<ActivitySkillManagerBinding> {

    private CustomNavigationView mNavigation;
    private RecyclerView mList;
    private SkillManagerAdapter mAdapter;
    private SkillViewModel viewModel;
    /**
     * Last help dialog built by buildDialogWhat; each call replaces it.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_manager;
    }

    @Override
    protected void setUI(ActivitySkillManagerBinding viewDataBinding) {
        setStatusBar(true);

        mNavigation = viewDataBinding.mNavigation;
        mNavigation.setTitle("技能管理");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        mAdapter = new SkillManagerAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position indexes mAdapter.getData() inside buildBottomSheet.
                buildBottomSheet(position);
            }
        });
        viewDataBinding.mWhatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDialogWhat();
            }
        });
        viewDataBinding.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalentRouter.navigationSkillChoose(SkillManagerActivity.this);
            }
        });

        mList = viewDataBinding.mList;
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void subscribe() {

        viewModel = new ViewModelProvider(this).get(SkillViewModel.class);
        viewModel.getSkillListResult().observe(this, new Observer<List<SkillListEntity>>() {
            @Override
            public void onChanged(List<SkillListEntity> skillListEntities) {
                // Replaces the adapter's whole list with the fetched page.
                mAdapter.setList(skillListEntities);
            }
        });
        viewModel.getDeleteResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Closes the "提交中" dialog opened on delete confirmation, shows the returned
                // message and fetches the list again so the removed skill disappears.
                dismissDialog();
                ToastUtils.show(SkillManagerActivity.this, message);
                dataLoad();
            }
        });
        // The event key and class must match those used by the sender; SkillPriceActivity listens
        // on the same key to finish itself.
        LiveEventBus
                .get("保存技能成功", TalentEvents.SaveSkillSuccess.class)
                .observe(this, new Observer<TalentEvents.SaveSkillSuccess>() {
                    @Override
                    public void onChanged(TalentEvents.SaveSkillSuccess status) {
                        // A saved skill triggers the same first-page reload as the initial load.
                        dataLoad();
                    }
                });
    }

    @Override
    protected void dataLoad() {
        // Always asks for page 1 with 10 items, so the list shows at most what that single request
        // returns.
        RequestSkillListEntity build = new RequestSkillListEntity();
        build.setPageNum(1);
        build.setPageSize(10);
        viewModel.getSkillList(build);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the help dialog, if one was built, so its window is not left attached after
        // the activity is destroyed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected void buildBottomSheet(int pos) {
        // The item is captured when the sheet is built, so both actions act on the tapped skill's
        // id.
        SkillListEntity item = mAdapter.getData().get(pos);
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("查看详情", "info")
                .addItem("删除", "delete")
                .setAddCancelBtn(false)
                .setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The tags given to addItem pick the action; any other tag does nothing,
                        // and the sheet is dismissed in every case.
                        switch (tag) {
                            case "info":
                                info(item.getId());
                                break;
                            case "delete":
                                delete(item.getId());
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    protected void info(Long id) {
        TalentRouter.navigationSkillDetail(this, id);
    }

    protected void delete(Long id) {
        // Only onConfirm sends the delete request; cancel leaves the list untouched.
        AppDialogFactory.buildAlertDialog(this, "提示", "确认要删除吗？",
                "确认", "取消", 60, true, true,
                new AppDialogFactory.AlertDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoadDialog("提交中");
                        viewModel.delete(new RequestGetTalentEntity(id));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 构建弹窗
     */
    public void buildDialogWhat() {
        Log.w("SkillManagerActivity", "buildDialog: ");
        // A new dialog is built on every tap and stored in the field for onDestroy.
        dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_danbao_what, null);
        view.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The window's content is replaced after show(), so the inflated help layout takes the
        // place of the alert's own view.
        window.setContentView(view);
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width minus 50dp: on a 1080px-wide screen at density 3 that is 1080 - 150 =
        // 930px.
        params.width = ScreenUtils.getWidth(this) - DensityUtils.dip2px(this, 50f); //设置对话框宽
        // -2 is the value of WRAP_CONTENT, so height follows the content.
        params.height = -2;//设置对话框高为自适应
        window.setAttributes(params);
    }
}
