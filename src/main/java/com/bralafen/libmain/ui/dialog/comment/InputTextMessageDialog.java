/*
 * A bottom-anchored text entry dialog that opens with the soft keyboard, counts trimmed characters
 * as the user types and hands the trimmed text to an OnTextSendListener when publish is pressed.
 * The constructor runs init before setLayout. setmOnTextSendListener must be called before the
 * user publishes, because the publish handler calls the listener directly. The dialog closes on
 * the close button, a non-empty publish, the keyboard's done (with text) or send action, the back
 * key, or when the keyboard is seen to close. Each of these goes through the overridden dismiss,
 * which also calls the listener's dismiss.
 */
package com.bralafen.libmain.ui.dialog.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.bralafen.libmain.R;

public class InputTextMessageDialog extends AppCompatDialog {
    private EditText messageTextView;
    private TextView mPublishView;
    private TextView mTvFontSize;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    private RelativeLayout rlDlg;
    /**
     * Last measured gap between the window's height and the bottom of its visible frame, used to
     * detect the keyboard closing; dismiss resets it to 0.
     */
    private int mLastDiff = 0;
    private TextView tvNumber;
    /**
     * Used only to build the counter label, such as "12/200".
     */
    private Integer maxSize = 200;
    /**
     * Trimmed length of the current text, refreshed after each edit.
     */
    private Integer currentSize = 0;
    private Context mContext;

    public InputTextMessageDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
        setLayout();
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_message);
        findViewById(R.id.mCloseBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏软键盘
                imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                // Clearing the text means this instance opens empty if shown again.
                messageTextView.setText("");
                dismiss();
            }
        });
        messageTextView = findViewById(R.id.et_input_message);
        LinearLayout rlInputView = findViewById(R.id.rl_inputdlg_view);
        // Focus is requested so the keyboard shown by SOFT_INPUT_STATE_VISIBLE goes to this field.
        messageTextView.requestFocus();
        mTvFontSize = findViewById(R.id.mTvFontSize);
        // imm is assigned after the close listener is set; listeners only read it when clicked,
        // and init has finished by then.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mPublishView = findViewById(R.id.mPostBtn);
        mPublishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to empty, so nothing is sent and the dialog stays
                // open.
                String content = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mOnTextSendListener.onTextSend(content);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                }
                // Runs on both paths, so the field is emptied even when nothing was sent.
                messageTextView.setText(null);
            }
        });

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " gives 2 and the label reads "2/200".
                currentSize = s.toString().trim().length();
                mTvFontSize.setText(String.valueOf(currentSize) + "/" + String.valueOf(maxSize));
                // The publish button takes the title color once there is non-blank text and goes
                // back to grey when the text is blank.
                if (currentSize > 0) {
                    mPublishView.setTextColor(mContext.getResources().getColor(R.color.app_title_color));
                } else {
                    mPublishView.setTextColor(mContext.getResources().getColor(R.color.app_grey_color));
                }

            }
        });

        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        // Uses the untrimmed length, so spaces alone count as text here. This path
                        // closes the dialog without calling onTextSend.
                        if (messageTextView.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            // When the field is empty, a toast is shown and the dialog stays open.
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        // Returning true consumes the action, so no further editor handling runs.
                        return true;
                    case EditorInfo.IME_ACTION_SEND:
                        // Send publishes like the publish button, then closes. Returning false
                        // leaves the event unconsumed.
                        mPublishView.performClick();
                        dismiss();
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });
        // Only logs key events and returns false, so they go on to normal handling.
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        rlInputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // The visible frame shrinks while the keyboard covers the window, so heightDiff is
                // positive while the keyboard is open and drops to 0 or less once it closes.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                // Dismisses only on the change from open to closed. With root height 2000 and
                // visible bottom 1200, heightDiff is 800. When the bottom returns to 2000,
                // heightDiff is 0, and with mLastDiff at 800 the dialog closes.
                if (heightDiff <= 0 && mLastDiff > 0) {
                    //软件盘关闭
                    dismiss();
                }
                mLastDiff = heightDiff;
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Reacts once per press; repeat events from a held key are ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }

                // Returning false leaves the back key to the default dialog handling as well.
                return false;
            }
        });
    }

    private void setLayout() {
        // Anchors the dialog at the bottom of the screen, full width and only as tall as its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        // Asks for the keyboard to be shown when the dialog window gets focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        // Resets mLastDiff so the next show starts with no keyboard history, then tells the
        // listener, if one is set, that the input has closed.
        super.dismiss();
        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Host callback: onTextSend receives the trimmed, non-empty text, and dismiss is called on
     * each close.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
