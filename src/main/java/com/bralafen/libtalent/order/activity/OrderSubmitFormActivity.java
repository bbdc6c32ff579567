/*
 * Runs an order form for one talent, collecting a location, a date, a schedule slot and a count of
 * pricing units before computing amounts. setUI reads identity, price, unit and the slot list from
 * the launching intent and wires every control. Map picks arrive through a LiveEventBus observer
 * registered in subscribe. The date buttons, the date picker, the slot sheet and a text watcher
 * each write one shared field. The submit button checks those fields and opens a confirmation
 * dialog whose OK callback runs submitData, which derives the amounts from price, count and
 * TalentConfig.
 */
package com.bralafen.libtalent.order.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralafen.libbase.activity.BaseActivity;
import com.bralafen.libbase.utils.LogUtils;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libtalent.R;
import com.bralafen.libtalent.TalentConfig;
import com.bralafen.libtalent.TalentEvents;
import com.bralafen.libtalent.TalentRouter;
import com.bralafen.libtalent.databinding.ActivityOrderSubmitFormBinding;
import com.bralafen.libtalent.dialog.OrderConfirmDialog;
import com.bralafen.libtalent.skill.entity.TalentTimeEntity;
import com.bralafen.libtalent.utils.MyDateUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

/**
 * Form state lives in plain fields that setUI, the event observer and the click handlers write,
 * and that the submit handler and submitData later read.
 */
public class OrderSubmitFormActivity extends BaseActivity<ActivityOrderSubmitFormBinding> {

    private static final String TAG = "OrderSubmitFormActivity";

    private Long businessId;//商家id
    private Long publishId;//发布ID
    private String cityCode;//城市id
    private String cityName;//城市名称
    private String lat;
    private String lng;
    private String poi;//选择的地点
    /**
     * Set only by the bottom sheet in buildDangqi, to the name of the picked TalentTimeEntity.
     */
    private String dangqi;//档期
    private String unit;
    /**
     * Raw text of the quantity field, kept current by the text watcher, so it can be an empty
     * string after the user clears the field.
     */
    private String unitCount;
    /**
     * Read from the intent with a default of 0.00, then used both in the confirmation dialog and
     * in the amount formula.
     */
    private Double talentPrice;

    private CustomNavigationView mNavigation;
    private TextView mTvPoi;
    private TextView mTvCityName;
    private EditText mTvTimeLong;
    private TextView controlTvUnit;
    private Button afterTomorrow,today,tomorrow;
    /**
     * Null until a preset date button or the picker sets it, and the submit handler refuses to
     * continue while it is null.
     */
    private String selectedDate;
    private Button controlBtnOtherDate;
    private String talentName;
    /**
     * Parsed from the JSON string in the "times" extra, and it supplies both the labels and the
     * lookup list for the slot sheet.
     */
    private List<TalentTimeEntity> times;
    private TextView mTimeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit_form;
    }

    @Override
    protected void setUI(ActivityOrderSubmitFormBinding binding) {
        final Intent intent = getIntent();
        // Extras are read only when the intent carries a bundle, and otherwise every field below
        // stays null.
        if (intent != null && intent.getExtras() != null){
            businessId = intent.getLongExtra("businessId",0L);
            // The "talentId" extra is stored as publishId.
            publishId = intent.getLongExtra("talentId",0L);
            talentName = intent.getStringExtra("talentName");
            talentPrice = intent.getDoubleExtra("talentPrice",0.00);
            unit = intent.getStringExtra("unit");
            times = JSONObject.parseArray(intent.getStringExtra("times"),TalentTimeEntity.class);
        }

        setStatusBar(true);
        mNavigation = binding.mNavigation;
        mNavigation.setTitle(this.talentName);
        mNavigation.setListener(new CustomNavigationView.ItemClickListener() {
            @Override
            public void back() {
                finish();
            }
        });

        binding.mLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalentRouter.navigationMap(OrderSubmitFormActivity.this);
            }
        });
        mTvPoi = binding.mTvPoi;
        mTvCityName = binding.mTvCityName;
        controlTvUnit = binding.controlTvUnit;


        mTvTimeLong = binding.mTvTimeLong;
        mTvTimeLong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text on each edit, so unitCount always mirrors what the field
                // currently shows.
                unitCount = s.toString();
            }
        });

        afterTomorrow = binding.afterTomorrow;
        afterTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0, 1 and 2 map to the today, tomorrow and afterTomorrow buttons, and
                // selectDates uses the same index to build the date string.
                selectDates(2);
            }
        });

        today = binding.today;
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDates(0);
            }
        });

        tomorrow = binding.tomorrow;
        tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDates(1);
            }
        });

        controlBtnOtherDate = binding.controlBtnOtherDate;
        controlBtnOtherDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDatePicker();
            }
        });

        binding.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: location, then date, then quantity. The first one that
                // fails shows its toast and returns, so only one message appears per tap.
                if (poi == null) {
                    ToastUtils.show(OrderSubmitFormActivity.this,"请选择邀约地点");
                    return;
                }
                if (selectedDate == null) {
                    ToastUtils.show(OrderSubmitFormActivity.this,"请选择日期");
                    return;
                }

                if (unitCount == null || unitCount.isEmpty()) {
                    ToastUtils.show(OrderSubmitFormActivity.this,"请输入计价单位数量");
                    return;
                }

                // The count text is parsed to a Double for the dialog's summary, and submitData
                // runs only from the dialog's onOk, never straight from this click.
                OrderConfirmDialog dialog = new OrderConfirmDialog(OrderSubmitFormActivity.this, R.style.dialog, Double.valueOf(unitCount), talentPrice, new OrderConfirmDialog.ListenerCallBack() {
                            @Override
                            public void onOk() {
                                submitData();
                            }
                        });
                dialog.show();


            }
        });


        // The unit label comes from the intent's "unit" extra.
        controlTvUnit.setText(this.unit);
        mTimeValue = binding.mTimeValue;
        binding.mRvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDangqi();
            }
        });
    }

    /**
     * Loads nothing, because every input comes from the launching intent or from the user's picks.
     */
    @Override
    protected void dataLoad() {

    }

    @Override
    protected void subscribe() {
        // The "选择地图poi" key has to match the key the map screen posts under. Observing with this
        // activity as owner ties delivery to its lifecycle. poi is set only here, so the submit
        // check on poi passes only after a map pick.
        LiveEventBus.get("选择地图poi", TalentEvents.MapLocationSelected.class).observe(this, new Observer<TalentEvents.MapLocationSelected>() {
            @Override
            public void onChanged(TalentEvents.MapLocationSelected mapLocationSelected) {

                lat = String.valueOf(mapLocationSelected.poi.latLng.latitude);
                lng = String.valueOf(mapLocationSelected.poi.latLng.longitude);
                cityCode = mapLocationSelected.poi.cityCode;
                cityName = mapLocationSelected.poi.cityName;
                poi = mapLocationSelected.poi.title;

                mTvPoi.setText(poi);
                mTvPoi.setTextColor(getResources().getColor(R.color.black));
                // Every 市 character is stripped from the city name before display, while cityName
                // itself keeps the full value.
                mTvCityName.setText(cityName.replace("市",""));
                mTvCityName.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }

    private void buildDatePicker() {
        DatePicker picker = new DatePicker(this);
        picker.setBodyWidth(200);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(2);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                LogUtils.w(TAG,"onDatePicked:year=>" + year + ", month=>" + month + ",day=>" + day);
                // Year, month and day are joined with hyphens exactly as the picker passes them,
                // with no zero padding.
                selectedDate = year + "-" + month + "-" + day;
                // Resetting all four buttons first leaves only the other-date button highlighted,
                // and it then shows the picked date as its text.
                clearDateBtns();
                controlBtnOtherDate.setBackground(getResources().getDrawable(R.drawable.selected_date_button_bg));
                controlBtnOtherDate.setTextColor(getResources().getColor(R.color.white));
                controlBtnOtherDate.setText(selectedDate);
            }
        });
        picker.show();
    }

    /**
     * 重置日期控件的样式
     */
    private void clearDateBtns(){
        today.setBackground(getResources().getDrawable(R.drawable.not_selected_date_button_bg));
        today.setTextColor(getResources().getColor(R.color.app_title_color));

        tomorrow.setBackground(getResources().getDrawable(R.drawable.not_selected_date_button_bg));
        tomorrow.setTextColor(getResources().getColor(R.color.app_title_color));

        afterTomorrow.setBackground(getResources().getDrawable(R.drawable.not_selected_date_button_bg));
        afterTomorrow.setTextColor(getResources().getColor(R.color.app_title_color));

        // The other-date button is also set back to its default label, so a date picked earlier no
        // longer shows after a preset button is chosen.
        controlBtnOtherDate.setBackground(getResources().getDrawable(R.drawable.not_selected_date_button_bg));
        controlBtnOtherDate.setText("其他时间");
        controlBtnOtherDate.setTextColor(getResources().getColor(R.color.app_title_color));
    }

    /**
     * 固定日期时期的选择
     */
    private void selectDates(Integer dateIndex) {
        // Every button is reset before one is highlighted. An index other than 0, 1 or 2 leaves
        // none highlighted but still sets selectedDate.
        clearDateBtns();
        if (dateIndex == 0) {
            today.setBackground(getResources().getDrawable(R.drawable.selected_date_button_bg));
            today.setTextColor(getResources().getColor(R.color.white));
        }
        if (dateIndex == 1) {
            tomorrow.setBackground(getResources().getDrawable(R.drawable.selected_date_button_bg));
            tomorrow.setTextColor(getResources().getColor(R.color.white));
        }
        if (dateIndex == 2) {
            afterTomorrow.setBackground(getResources().getDrawable(R.drawable.selected_date_button_bg));
            afterTomorrow.setTextColor(getResources().getColor(R.color.white));
        }

        // The stored date is whatever string MyDateUtils.getmoutianMD returns for this index, so
        // it may differ in format from the picker's year-month-day string.
        selectedDate = MyDateUtils.getmoutianMD(dateIndex);
        LogUtils.w(TAG,"获取的时间：" + selectedDate);
    }

    private void buildDangqi() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setTitle("选择档期")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // position is an index into times, which works because the items below are
                        // added in the same order as the list.
                        dangqi = times.get(position).getName();
                        mTimeValue.setText(dangqi);
                        mTimeValue.setTextColor(getResources().getColor(R.color.app_title_color));
                    }
                });
        // One sheet row per TalentTimeEntity, labelled with its name.
        for (TalentTimeEntity timeEntity : times) {
            builder.addItem(timeEntity.getName());
        }
        builder.build().show();
    }

    /**
     * 数据提交
     */
    private void submitData() {
        // A loading dialog opens with the "提交中" label before the amounts are computed.
        showLoadDialog("提交中");

        // talentPrice is divided by 100 and multiplied by the parsed count, then scaled by
        // TalentConfig.rate / 100. For example, a price of 5000 with a count of "2" gives 50 × 2 =
        // 100 before the rate is applied.
        Double profitAmount = Double.valueOf(talentPrice / 100 * Double.valueOf(unitCount)) * (TalentConfig.rate  / 100);

        // The pay amount is the profit amount plus the fixed TalentConfig.putOrderFee.
        Double payAmount = profitAmount + TalentConfig.putOrderFee;



    }

}
