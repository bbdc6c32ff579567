/*
 * Bottom sheet that collects a person's name and ID number and hands them to a ListenerCallBack.
 * The ID field gets an AddSpaceTextWatcher that inserts spaces as the user types. The finish
 * button strips those spaces back out, checks both fields and the digit count, and only then calls
 * onOk. The close button dismisses the sheet without calling back.
 */
package com.bralafen.libmain.ui.dialog.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libmain.R;
import com.bralafen.libmain.ui.support.AddSpaceTextWatcher;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/***
 * 服务保障用户
 */
public class AddSafeUserDialog extends QMUIBottomSheet {
    private static final String TAG = AddSafeUserDialog.class.getSimpleName();
    private Context mContext;
    private ListenerCallBack listenerCallBack;
    private EditText nameEditText, codeEditText;

    /**
     * This constructor neither calls init nor sets a callback, so this class adds no content to
     * the sheet.
     */
    public AddSafeUserDialog(@NonNull Context context) {
        super(context);
    }

    public AddSafeUserDialog(@NonNull Context context, int theme, ListenerCallBack listener) {
        super(context, theme);
        this.mContext = context;
        this.listenerCallBack = listener;
        // init runs last because it reads mContext and the callback.
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_add_safe_user, null);

        contentView.findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.controlFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the finish button does nothing, not even validation.
                if (listenerCallBack != null) {
                    if (TextUtils.isEmpty(nameEditText.getText())) {
                        ToastUtils.show(AddSafeUserDialog.this.getContext(), "请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(codeEditText.getText())) {
                        ToastUtils.show(AddSafeUserDialog.this.getContext(), "请输入身份证");
                        return;
                    }
                    String code = codeEditText.getText().toString().replace(" ", "");
                    // The length counts the digits, without the spaces the field adds.
                    if (code.length() < 18) {
                        // For example, "110101 1990" strips to 10 characters and is rejected here.
                        // Input of 18 or more characters passes this check.
                        ToastUtils.show(AddSafeUserDialog.this.getContext(), "请输入正确的身份证");
                        return;
                    }
                    // The name is passed untrimmed and the ID without its spaces. The sheet stays open;
                    // closing it is up to the callback.
                    listenerCallBack.onOk(nameEditText.getText().toString(), code);
                }

            }
        });

        // The fields are looked up after the click listener is set; the listener only reads them
        // on click, when init has finished.
        nameEditText = contentView.findViewById(R.id.controlIvName);
        codeEditText = contentView.findViewById(R.id.controlIvCode);
        //构造函数中实现身份证规则监听
        AddSpaceTextWatcher watcher = new AddSpaceTextWatcher(codeEditText, 21);
        //身份证号
        watcher.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);

        addContentView(contentView);
        setRadius(QMUIDisplayHelper.dp2px(mContext, 30));
    }

    public interface ListenerCallBack {
        void onOk(String name, String idCode);
    }

}
