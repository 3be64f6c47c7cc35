/*
 * Splash screen that fades in its layout, then shows a terms dialog on first run or goes straight
 * to MainActivity. onCreate sets the app status and fullscreen, then calls init to start the fade,
 * initDialog to build the dialog and setHtml to fill its text. The isFirstRun flag in the
 * "setting" preferences drives the choice: tv_ok stores false and opens MainActivity, while tv_no
 * stores true and ends the process. The two links in the terms text open ProtocolActivity and
 * PrivacyPolicyActivity.
 */
package com.vellavel.fresh.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.AppStatusConstant;
import com.vellavel.fresh.base.AppStatusManager;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.home.activity.MainActivity;

public class HelloActivity extends BaseActivity {

    Dialog dialog;
    TextView tv_html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        // Set before super.onCreate and setContentView, so the window opens without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        initSystemBar(true);
        init();
        initDialog();
        setHtml();
    }

    private void init() {
        LinearLayout activity_splash = findViewById(R.id.activity_splash);
        // Fades from 10% to full opacity over 1000 ms, and the end of the fade triggers the
        // routing below.
        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
        alpha.setDuration(1000);
        activity_splash.startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The flag is cleared only when the terms are accepted (tv_ok), so a launch that
                // ends before an answer brings the dialog back on the next launch.
                sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
                // sp, assigned just above, is also what the dialog buttons write to; they can only
                // be tapped after dialog.show below, so sp is set by then.
                boolean isFirst = sp.getBoolean("isFirstRun", true);
                if (isFirst) {//如果是第一次运行
                    // initDialog runs in onCreate right after init, well before the 1000 ms fade
                    // ends, so dialog already exists here.
                    dialog.show();
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void test() {

    }


    private void initDialog() {
        // One listener serves tv_html, tv_no and tv_ok; a tap on tv_html matches no case and does
        // nothing here.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_no:
                        dialog.dismiss();
                        // commit writes synchronously, so the value is stored before exitApp ends
                        // the process.
                        sp.edit().putBoolean("isFirstRun", true).commit();
                        exitApp();
                        break;
                    case R.id.tv_ok:
                        // Stored synchronously before leaving, so the next launch skips the dialog
                        // and goes straight to MainActivity.
                        sp.edit().putBoolean("isFirstRun", false).commit();
                        dialog.dismiss();
                        startActivity(MainActivity.class);
                        finish();

                        break;
                }
            }
        };
        View dialog_view = getLayoutInflater().inflate(R.layout.layout_webview_dialog, null);
        tv_html = dialog_view.findViewById(R.id.tv_html);
        tv_html.setOnClickListener(onClickListener);
        // setHtml later replaces this with LinkMovementMethod, which also scrolls and makes the
        // links respond to taps.
        tv_html.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tv_no = dialog_view.findViewById(R.id.tv_no);
        tv_no.setOnClickListener(onClickListener);
        TextView tv_ok = dialog_view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(onClickListener);
        dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setContentView(dialog_view);
        // Back and taps outside leave it up: only tv_ok or tv_no answers it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The dialog is centered at 80% of screen width and 50% of height, e.g. 864 by 960 px on a
        // 1080 by 1920 screen.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        dialog.getWindow().setAttributes(attributes);
    }

    public void setHtml() {

        tv_html.setText(Html.fromHtml("<font style=\"" +
                        "color: #94979d;" +
                        "font-size: 20px;" +
                        "\">感谢您对示例商城的长期信任一我们非常重视您的个人信息和隐私保护，为了更好地保证您的个人权益，在您使用我们产品前，请务必仔细阅读</font>" + "\n" + "<a href=\"" +
                        "http://1" +
                        "\"><font style=\"" +
                        "color: #ff9900;" +
                        "font-size: 20px;" +
                        "text-decoration:underline;" +
                        "\">《示例商城服务协议》</font></a>" + "\n" + "＆" + "\n" + "<a href=\"" +
                        "http://2" +
                        "\"><font style=\"" +
                        "color: #ff9900;" +
                        "font-size: 20px;" +
                        "text-decoration:underline;" +
                        "\">《示例商城隐私政策》</font></a>" + " " + "\n" + "<font style=\"" +
                        "color: #94979d;" +
                        "font-size: 20px;" +
                        "\">内的所有条款。其中隐私政策将向您说明:" +
                        "\n" +
                        "<br>1.为了向您提供交易服务，我们仅收集使用必要的信息;" +
                        "<br>2.为了保证您的账号安全，您需要授权我们读取本机识别码;" +
                        "\n" +
                        "<br>3.为了方便您在线选购商品，您需要授权我们获取您的位置权限;" +
                        "\n" +
                        "<br>4.我们已采取网络安全保护等措施保障您的信息安全;" +
                        "\n" +
                        "<br>5.未经您同意，我们不会向第三方提供您的信息;" +
                        "\n" +
                        "<br>6.您可以查询、修改、除您的个人信息，也可以申请注销账户。</font>\t")
        );

        // Clickable spans in a TextView respond to taps only with this movement method set.
        tv_html.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本可点击
        setTextCanClicked();

    }

    /**
     * 中间文本可以点击监听的实现方法
     */
    private void setTextCanClicked() {
        CharSequence textCS = tv_html.getText();
        // When the stored text is not Spannable, nothing is changed and the original link spans
        // stay.
        if (textCS instanceof Spannable) {
            int end = textCS.length();
            Spannable spannable = (Spannable) tv_html.getText();
            // The link spans and their positions are read from the original text, because the copy
            // below loses all its spans.
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(textCS);
            // The copy drops every span, including any styling fromHtml added, and then gets one
            // MyClickSpan per link.
            style.clearSpans();//should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                MyClickSpan myClickSpan = new MyClickSpan(urlSpan.getURL());
                // The copy has the same characters, so a link spanning 120 to 132 in the original
                // gets a MyClickSpan over 120 to 132.
                style.setSpan(myClickSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_html.setText(style);

        }

    }


    /**
     * 点击事件继承类
     */
    private class MyClickSpan extends ClickableSpan {
        String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //设置文字的颜色
            super.updateDrawState(ds);
            // The link is drawn in this color instead of the HTML font color, without underline
            // and on a white background.
            ds.setColor(Color.parseColor("#36B542"));
            //去掉下划线
            ds.setUnderlineText(false);
            ds.bgColor = Color.WHITE;
        }

        @Override
        public void onClick(View widget) {
            // Only the two known targets open a screen; any other URL does nothing.
            if (url.equals("http://1")) {
                startActivity(new Intent(HelloActivity.this.context, ProtocolActivity.class));
            }
            if (url.equals("http://2")) {
                startActivity(new Intent(HelloActivity.this.context, PrivacyPolicyActivity.class));
            }

        }
    }

    private void exitApp() {
        // Ends the activity, then the process, so declining the terms never reaches MainActivity.
        finish();
        System.exit(0);//退出应用
        Process.killProcess(Process.myPid());//杀掉进程
    }

}
