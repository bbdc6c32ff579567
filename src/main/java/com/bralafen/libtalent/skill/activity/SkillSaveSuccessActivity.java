/*
 * Shows a result message from the "result" intent extra as the title, with the back icon hidden
 * and an empty navigation title; both the navigation back action and the finish button simply
 * close the screen.
 */
package com.bralafen.libtalent.skill.activity;

import android.view.View;
import android.widget.TextView;

import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.databinding.ActivitySkillSaveSuccessBinding;

public class SkillSaveSuccessActivity extends BaseActivity<ActivitySkillSaveSuccessBinding> {

    private TextView mTvTitle;
    private CustomNavigationView mNavigation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_save_success;
    }

    @Override
    protected void setUI(ActivitySkillSaveSuccessBinding vdb) {
        setStatusBar(true);
        // getStringExtra returns null when the extra is absent, and the title then shows no text.
        final String result = getIntent().getStringExtra("result");

        mTvTitle = vdb.mTvTitle;
        mNavigation = vdb.mNavigation;
        mTvTitle.setText(result);
        // The back icon is hidden, which leaves the finish button as the visible way to close.
        mNavigation.hideBackIcon(true);
        mNavigation.setTitle("");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        vdb.mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void subscribe() {

    }

    @Override
    protected void dataLoad() {

    }
}
