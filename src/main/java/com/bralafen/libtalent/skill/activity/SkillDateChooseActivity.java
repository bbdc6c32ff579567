/*
 * Lets the user toggle three availability slots, morning, afternoon and night, and reports the
 * choice through an event. The three flags start from intent extras, changeBtnState keeps each
 * button's look in step with its flag, and each tap flips one flag and repaints that button.
 * Saving posts all three flags on the 保存档期 channel and closes; the screen also closes when a
 * 保存技能成功 event arrives while it is observing.
 */
package com.bralafen.libtalent.skill.activity;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.databinding.ActivitySkillDateChooseBinding;

public class SkillDateChooseActivity extends BaseActivity<ActivitySkillDateChooseBinding> {

    private static final String TAG = "SkillDateChooseActivity";
    private CustomNavigationView mNavigation;
    Button mNightBtn;
    Button mAfternoonBtn;
    Button mMorningBtn;

    /**
     * Each flag is the only record of its slot's selection; the buttons only display it through
     * their background and text colour.
     */
    private boolean morningSelected = false;
    private boolean afternoonSelected = false;
    private boolean nightSelected = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_date_choose;
    }

    @Override
    protected void setUI(ActivitySkillDateChooseBinding binding) {

        setStatusBar(true);

        mNightBtn = binding.mNightBtn;
        mAfternoonBtn = binding.mAfternoonBtn;
        mMorningBtn = binding.mMorningBtn;
        mNavigation = binding.mNavigation;

        mNightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nightBtnClick();
            }
        });
        mMorningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morningBtnClick();
            }
        });
       mAfternoonBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               afterBtnClick();
           }
       });

       mNavigation.setTitle("设置档期");
       mNavigation.setRightView("保存");
       mNavigation.setRightListener(new CustomNavigationView.RightItemClickListener() {
           @Override
           public void onClick(View view) {
              save();
           }
       });
       mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
           @Override
           public void back() {
                finish();
           }
       });

        // Missing extras default to false, so a launch without them shows all three slots
        // unselected.
        morningSelected = getIntent().getBooleanExtra("morningSelected",false);
        afternoonSelected = getIntent().getBooleanExtra("afternoonSelected",false);
       nightSelected = getIntent().getBooleanExtra("nightSelected",false);

       // Repainting after the flags are read makes the buttons match the incoming state rather
       // than whatever the layout declares.
       changeBtnState(mMorningBtn,morningSelected);
       changeBtnState(mAfternoonBtn,afternoonSelected);
       changeBtnState(mNightBtn,nightSelected);


    }

    @Override
    protected void dataLoad() {

    }

    @Override
    protected void subscribe() {

        // Observed with this activity as lifecycle owner, so the listener is tied to the
        // activity's lifecycle and the success event closes the screen without posting the times
        // again.
        LiveEventBus.get("保存技能成功",TalentEvents.SaveSkillSuccess.class).observe(this, new Observer<TalentEvents.SaveSkillSuccess>() {
            @Override
            public void onChanged(TalentEvents.SaveSkillSuccess success) {
                 finish();
            }
        });

    }

    /**
     * Selected slots get the selected_button_bg background and button_text_color text; unselected
     * ones revert to not_selected_button_bg with black text.
     */
    private void changeBtnState(Button button,boolean selected){
        if(selected){
            button.setBackground(getResources().getDrawable(R.drawable.selected_button_bg));
            button.setTextColor(getResources().getColor(R.color.button_text_color));
        }else{
            button.setBackground(getResources().getDrawable(R.drawable.not_selected_button_bg));
            button.setTextColor(getResources().getColor(R.color.black));
        }

    }

    private void save(){
        // Logs the flags in morning, afternoon, night order, the same order passed to
        // SaveSkillTimes.
        LogUtils.w(TAG,"save: "+morningSelected+","+afternoonSelected+","+nightSelected);
        // The event carries the current flags whether or not any changed since launch.
        LiveEventBus.get("保存档期").post(new TalentEvents.SaveSkillTimes(morningSelected,afternoonSelected,nightSelected));
        finish();
    }

    public void nightBtnClick(){
        // Flip first, then repaint, so the button shows the new value; a second tap restores both.
        nightSelected = !nightSelected;
        changeBtnState(mNightBtn,nightSelected);
    }

    public void morningBtnClick(){
        morningSelected = !morningSelected;
        changeBtnState(mMorningBtn,morningSelected);
    }

    public void afterBtnClick(){
        afternoonSelected = !afternoonSelected;
        changeBtnState(mAfternoonBtn,afternoonSelected);
    }



}
