/*
 * Lets the user write a skill introduction and hands it back through an event instead of an
 * activity result. setUI wires the navigation bar, a live character counter and an optional
 * prefilled title and content taken from intent extras. Tapping 保存 posts the text on the 保存技能简介
 * channel and closes the screen.
 */
package com.bralafen.libtalent.skill.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.databinding.ActivitySkillContentBinding;

public class SkillContentActivity extends BaseActivity<ActivitySkillContentBinding> {

    private CustomNavigationView mNavigation;
    private TextView mTvTitle ;
    private EditText mEtContent;
    private TextView mTvNumber;
    /**
     * Used only as the denominator of the counter label; nothing here trims input to this length.
     */
    private final int maxNumber = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_content;
    }

    @Override
    protected void setUI(ActivitySkillContentBinding binding) {
        setStatusBar(true);

        mNavigation = binding.mNavigation;
        mTvTitle = binding.mTvTitle;
        mEtContent = binding.mEtContent;
        mTvNumber = binding.mTvNumber;

        mNavigation.setTitle("填写简介");
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        String rightTv = "保存";

        mNavigation.setRightView(rightTv);
        mNavigation.setRightListener(new CustomNavigationView.RightItemClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is refused; text made only of spaces passes
                // TextUtils.isEmpty and is saved.
                if(TextUtils.isEmpty(mEtContent.getText().toString())){
                    ToastUtils.show(SkillContentActivity.this,"填写技能介绍让更多人了解自己", Toast.LENGTH_LONG,3000);
                    return;
                }
                // Listeners on this key receive the text wrapped in SaveSkillContent; the activity
                // finishes right after posting, so nothing here waits for them.
                LiveEventBus.get("保存技能简介").post(new TalentEvents.SaveSkillContent(mEtContent.getText().toString()));
                finish();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int inputLength = s.length();

                // For example, 57 typed characters display as 57/200.
                mTvNumber.setText(inputLength+"/"+maxNumber);

            }
        });

        // The watcher is already attached, so setting prefilled content here also updates the
        // counter to that content's length.
        String content = getIntent().getStringExtra("content") ;
        if(!TextUtils.isEmpty(content)){
            mEtContent.setText(content);
        }

        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }
    }

    @Override
    protected void dataLoad() {

    }

    @Override
    protected void subscribe() {

    }
}
