/*
 * Collects a title, a price and a price unit for a category passed in the intent, then hands them
 * on to the description step. The "下一步" button runs navigationDesc, which checks each input in
 * turn and stops at the first failure with a toast. The unit comes from a bottom picker window
 * shown after the keyboard is hidden, and the screen dims while the picker is open. The activity
 * finishes itself when the save-success event is posted, so it closes once the skill has been
 * saved further along.
 */
package com.bralafen.libtalent.skill.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.ActivityUtils;
import com.bralafen.libbase.utils.ThreadUtil;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivitySkillPriceBinding;
import com.bralafen.libtalent.support.OptionsWindowHelper;

import java.util.ArrayList;
import java.util.List;

public class SkillPriceActivity extends BaseActivity<ActivitySkillPriceBinding> {

    private CustomNavigationView mNavigation;
    private TextView mTvUnit;
    private EditText mEtTitle;
    private EditText mEtPrice;
    private View unitBox;
    private TextView mTvTitle;
    /**
     * getIntExtra returns 0 when the extra is missing.
     */
    private Integer categoryId;
    private String categoryName;

    //单位
    private String unit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_price;
    }

    @Override
    protected void setUI(ActivitySkillPriceBinding viewDataBinding) {
        setStatusBar(true);

        mNavigation = viewDataBinding.mNavigation;
        mNavigation.setTitle("技能价格");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });
        mNavigation.setRightView("下一步");
        mNavigation.setRightListener(new CustomNavigationView.RightItemClickListener() {
            @Override
            public void onClick(View view) {
                navigationDesc();
            }
        });

        mTvUnit = viewDataBinding.mTvUnit;
        mEtTitle = viewDataBinding.mEtTitle;
        mEtPrice = viewDataBinding.mEtPrice;
        unitBox = viewDataBinding.unitBox;
        mTvTitle = viewDataBinding.mTvTitle;

        unitBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitBoxClick();
            }
        });

        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        // The category title is shown only when a non-empty name was passed; otherwise the
        // layout's text stays.
        if (!TextUtils.isEmpty(categoryName)) {
            mTvTitle.setText(categoryName);
        }
    }

    @Override
    protected void subscribe() {
        LiveEventBus
                .get("保存技能成功", TalentEvents.SaveSkillSuccess.class)
                .observe(this, new Observer<TalentEvents.SaveSkillSuccess>() {
                    @Override
                    public void onChanged(TalentEvents.SaveSkillSuccess status) {
                        // Same event key as the manager list, so saving a skill closes this step.
                        finish();
                    }
                });

    }

    @Override
    protected void dataLoad() {
    }

    public void unitBoxClick() {
        hideInput();
        // Waits 200 ms after hiding the keyboard before showing the picker.
        ThreadUtil.postDelay(200, new Runnable() {
            @Override
            public void run() {
                showPicker();
            }
        });
    }

    private void showPicker() {
        // The order of this list defines the picker indexes: index 2 gives "天".
        List<String> list = new ArrayList<>();
        list.add("小时");
        list.add("分钟");
        list.add("天");
        list.add("月");
        CharacterPickerWindow w = OptionsWindowHelper.buildFirstItems(this, list, new OptionsWindowHelper.OptionsSelectCallBack() {
            @Override
            public void onOptionsSelect(int optionsFirstVal, int secondsVal, int thirdVal) {
                //返回的分别是三个级别的选中位置
                unit = list.get(optionsFirstVal);
                mTvUnit.setText(SkillPriceActivity.this.unit);
                mTvUnit.setTextColor(getResources().getColor(R.color.black));
            }
        });

        w.showAtLocation(unitBox, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half alpha only when the window actually shows; the dismiss
        // listener restores full alpha.
        if (w.isShowing()) {
            ActivityUtils.setBackgroundAlpha(0.5f);
        }

        w.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                ActivityUtils.setBackgroundAlpha(1f);
            }
        });
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the decor view has not been created, and then no
        // keyboard is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void navigationDesc() {

        // Checks run in order: title, price present, price parses, price at most 2000, unit
        // chosen.
        if (TextUtils.isEmpty(mEtTitle.getText())) {
            ToastUtils.show(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mEtPrice.getText())) {
            ToastUtils.show(this, "请输入价格");
            return;
        }
        String etPrice = mEtPrice.getText().toString();

        // The price is in yuan: 2000 passes, 2000.5 is refused.
        double price;
        try {
            // Text such as "." that is not a number throws here and gets the same toast as an
            // empty field.
            price = Double.parseDouble(etPrice);
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "请输入价格");
            return;
        }
        if (price > 2000) {
            ToastUtils.show(this, "价格不能大于2000元");
            return;
        }

        if (unit == null) {
            ToastUtils.show(this, "请选择价格单位");
            return;
        }

        // The price goes on as the raw text typed, so "12.50" is forwarded unchanged rather than
        // as the parsed double.
        TalentRouter.navigationSkillDesc(this,
                categoryId,
                categoryName,
                etPrice,
                unit
        );
    }
}
