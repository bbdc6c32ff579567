/*
 * Builds a static about screen: it hides the action bar, makes the status bar transparent with
 * dark icons, fetches the logo over the network, and fills the version and contact rows from the
 * constant fields. Three copy rows each hand one of those constants to setClipboard, which puts it
 * on the system clipboard and shows a toast. All state is set up once in onCreate, and
 * setContentView has to run before the findViewById calls or they find nothing.
 */
package com.bralafen.libmain.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bralafen.libbase.utils.StatusBar;
import com.bralafen.libbase.utils.SystemUtils;
import com.bralafen.libbase.utils.ToastUtils;
import com.bralafen.libbase.views.CustomNavigationView;
import com.bralafen.libmain.R;

public class AboutUsActivity extends AppCompatActivity {
    /**
     * Remote logo address, loaded into ivLogo by Glide at the end of onCreate.
     */
    private final String logoUrl = "https://img.yachtapp.example/assets/icon_logo.png";

    private final String officeTitle = "访问海帆官网";
    private final String officeUrl = "http://official.yachtapp.example";

    private final String officeMailTitle = "海帆官方邮箱";
    private final String officeMailUrl = "contact@yachtapp.example";

    private final String mediaMailTitle = "海帆媒体合作";
    private final String mediaMailUrl = "contact@yachtapp.example";

    /**
     * Navigation bar from the layout; its title is set in onCreate.
     */
    private CustomNavigationView mNaviBackView;

    private ImageView ivLogo;
    private TextView tvBanben;

    private TextView officeTitleTv;
    private TextView officeUrlTv;
    private TextView officeMailTitleTv;
    private TextView officeMailUrlTv;
    private TextView mediaMailTitleTv;
    private TextView mediaMailUrlTv;

    private TextView copyUrlTv;
    private TextView copyOfficeMailUrlTv;
    private TextView copyMediaMailTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_about_us);
        StatusBar.setTransparentStatusBar(this);
        StatusBar.setAndroidNativeLightStatusBar(this, true);

        mNaviBackView = findViewById(R.id.navi_view);
        mNaviBackView.setTitle("关于我们");

        ivLogo = findViewById(R.id.ivLogo);
        tvBanben = findViewById(R.id.tvBanben);

        officeTitleTv = findViewById(R.id.officeTitleTv);
        officeUrlTv = findViewById(R.id.officeUrlTv);
        officeMailTitleTv = findViewById(R.id.officeMailTitleTv);
        officeMailUrlTv = findViewById(R.id.officeMailUrlTv);
        mediaMailTitleTv = findViewById(R.id.mediaMailTitleTv);
        mediaMailUrlTv = findViewById(R.id.mediaMailUrlTv);

        copyUrlTv = findViewById(R.id.copyUrlTv);
        copyUrlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(officeUrl);
            }
        });

        copyOfficeMailUrlTv = findViewById(R.id.copyOfficeMailUrlTv);
        copyOfficeMailUrlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(officeMailUrl);
            }
        });

        // This listener copies officeMailUrl, which holds the same address as mediaMailUrl, so the
        // copied text matches what mediaMailUrlTv shows.
        copyMediaMailTitleTv = findViewById(R.id.copyMediaMailTitleTv);
        copyMediaMailTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(officeMailUrl);
            }
        });

        // Until the logo arrives the placeholder drawable is shown; the cross-fade factory then
        // fades the loaded image in over it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_avatar_bg);
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();
        Glide.with(this.getBaseContext())
                .load(logoUrl)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(options)
                .into(ivLogo);

        // The label prefix is followed by the app's version name as returned by SystemUtils.
        tvBanben.setText("当前版本 " + SystemUtils.getVersionName(getApplicationContext()));
        officeTitleTv.setText(officeTitle);
        officeUrlTv.setText(officeUrl);
        officeMailTitleTv.setText(officeMailTitle);
        officeMailUrlTv.setText(officeMailUrl);
        mediaMailTitleTv.setText(mediaMailTitle);
        mediaMailUrlTv.setText(mediaMailUrl);
    }

    //ClipboardManager 实现复制功能
    public void setClipboard(String s) {
        getBaseContext();
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this returns the system
        // ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
        // The clip is plain text labelled "link" whatever s holds, and setting it replaces the
        // current primary clip.
        ClipData clip = ClipData.newPlainText("link", s);
        clipboard.setPrimaryClip(clip);
        // The toast follows every successful copy, for each of the three copy rows.
        ToastUtils.show(this, "已复制到剪切板");
    }
}
