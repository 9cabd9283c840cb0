/*
 * Sets up the whole settings screen in initView, and each row logs its own MobclickAgent event
 * before it navigates or acts. The update row builds an UpdateRequest and launches it through the
 * MainViewModel that initVM supplies. The click itself reads no reply: the startObserve observer
 * on updateResult parses the JSON config in the reply. It then shows a NewVersionDialog or a toast
 * saying the app is current. The push checkbox reads its starting state from AppConfig and writes
 * every change back to it.
 */
package com.yx.elves.wifi.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yx.elves.wifi.R;
import com.yx.elves.wifi.bean.UpdateBean;
import com.yx.elves.wifi.bean.UpdateInfoBean;
import com.yx.elves.wifi.bean.UpdateRequest;
import com.yx.elves.wifi.config.AppConfig;
import com.yx.elves.wifi.dialog.NewVersionDialog;
import com.yx.elves.wifi.ui.base.BaseVMActivity;
import com.yx.elves.wifi.ui.web.WebHelper;
import com.yx.elves.wifi.util.AppSizeUtils;
import com.yx.elves.wifi.util.ChannelUtil;
import com.yx.elves.wifi.util.RxUtils;
import com.yx.elves.wifi.util.StatusBarUtil;
import com.yx.elves.wifi.vm.MainViewModel;

import common.app.util.info.AppInfo;
import common.mvvm.base.core.ext.CoroutineUtilsKt;
import common.mvvm.base.core.request.RequestBlock;
import common.widget.toast.util.ToastUtil;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Settings screen: version label, links to about, privacy and feedback, a manual update check and
 * a push toggle stored in AppConfig.
 */
public final class MineActivity extends BaseVMActivity<MainViewModel> {
    /**
     * Holds the last dialog built for a newer version. It stays null until a check finds one, and
     * each later find replaces it.
     */
    public NewVersionDialog versionDialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView(Bundle bundle) {
        // Logs a visit to this screen each time initView runs, before any view is looked up.
        MobclickAgent.onEvent(this, "jlwf_setting");
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        View view = this.findViewById(R.id.rl_top);
        RelativeLayout topLayout = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(topLayout, "rl_top");
        statusBarUtil.setPaddingSmart(this, topLayout);
        StatusBarUtil.INSTANCE.darkMode(this);
        view = this.findViewById(R.id.tv_title);
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
        textView.setText("设置");
        view = this.findViewById(R.id.iv_back);
        ImageView backView = (ImageView) view;
        // A plain click listener that closes the screen. The same iv_back view is also passed to
        // RxUtils.doubleClick further down with the same close action.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MineActivity.this.finish();
            }
        });
        view = this.findViewById(R.id.tv_version);
        textView = (TextView) view;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_version");
        // A space follows the V here, so version name 1.2.0 shows as V 1.2.0.
        StringBuilder builder = (new StringBuilder()).append("V ");
        String versionName = AppInfo.getVersionName();
        textView.setText(builder.append(versionName).toString());
        View itemView = this.findViewById(R.id.rl_about);
        RelativeLayout itemLayout = (RelativeLayout) itemView;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "rl_about");
        // Each row goes through RxUtils.doubleClick with an OnEvent callback, and each callback
        // logs a different event key.
        RxUtils.INSTANCE.doubleClick(itemLayout, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(MineActivity.this, "gywm");
                AnkoInternals.internalStartActivity(MineActivity.this, AboutUsActivity.class, new Pair[0]);
            }
        });
        view = this.findViewById(R.id.rl_ys);
        itemLayout = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "rl_ys");
        RxUtils.INSTANCE.doubleClick(itemLayout, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(MineActivity.this, "ysxy");
                // The privacy URL and title are fixed strings, so moving the privacy page means
                // editing this call.
                WebHelper.INSTANCE.showWeb(MineActivity.this, "http://h5.example/agreement/app/privacy.html", "隐私政策");
            }
        });
        view = this.findViewById(R.id.rl_fb);

        itemLayout = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "rl_fb");
        RxUtils.INSTANCE.doubleClick(itemLayout, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(MineActivity.this, "yjfk");
                AnkoInternals.internalStartActivity(MineActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        });
        view = this.findViewById(R.id.iv_back);

        backView = (ImageView) view;
        Intrinsics.checkNotNullExpressionValue(backView, "iv_back");
        RxUtils.INSTANCE.doubleClick(backView, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MineActivity.this.finish();
            }
        });
        view = this.findViewById(R.id.rl_update);
        itemLayout = (RelativeLayout) view;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "rl_update");
        RxUtils.INSTANCE.doubleClick(itemLayout, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(MineActivity.this, "jcgx");
                // A fresh request is built on every click. It has a fixed app source and config
                // key, plus the channel that ChannelUtil returns for this activity.
                UpdateRequest request = new UpdateRequest();
                request.setAppSource("jlwf");
                request.setChannelName(ChannelUtil.getChannel(MineActivity.this));
                request.setConfigKey("version_message_info");
                MainViewModel viewModel = MineActivity.this.getMViewModel();
                // Runs the update-config request inside the view model's coroutine scope
                viewModel.launch(new RequestBlock(viewModel, request, null));
            }
        });
        view = this.findViewById(R.id.cb_switch);
        CheckBox switchBox = (CheckBox) view;
        Intrinsics.checkNotNullExpressionValue(switchBox, "cb_switch");
        // The starting state comes from the same AppConfig instance that the listener below writes
        // to.
        AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "AppConfig.getInstance()");
        // The checkbox is restored from AppConfig before its listener is attached, so restoring
        // it does not write the value back.
        switchBox.setChecked(instance.getPush());
        view = this.findViewById(R.id.cb_switch);
        switchBox = (CheckBox) view;
        // Every toggle is saved to AppConfig at once, with no confirm step.
        switchBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The AppConfig instance is fetched again on each toggle rather than reused from
                // initView.
                AppConfig config = AppConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(config, "AppConfig.getInstance()");
                config.setPush(isChecked);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public MainViewModel initVM() {
        // Gets the MainViewModel for this activity through the coroutine helper, passing its
        // Kotlin class and null for the two remaining arguments.
        return (MainViewModel) CoroutineUtilsKt.getViewModel(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null);
    }

    @Override
    public void startObserve() {
        MainViewModel viewModel = this.getMViewModel();
        // If the view model is null, no observer is attached, so an update check then shows
        // neither a dialog nor a toast.
        if (viewModel != null) {
            viewModel.updateResult.observe(this, new Observer<UpdateBean>() {
                @Override
                public final void onChanged(UpdateBean it) {
                    // The config value is a JSON string. Gson returns null for a null or empty
                    // string, and the null check below only looks at that when the status is 1.
                    UpdateInfoBean updateInfoBean = (new Gson()).fromJson(it.getConfigValue(), UpdateInfoBean.class);

                    // Only status 1 counts as a usable reply. Any other status gives the same
                    // up-to-date toast as a current version does.
                    if (it.getStatus() == 1) {
                        // With status 1 but no parsed bean or no versionId, the observer returns
                        // without any toast, so the user sees nothing.
                        if (updateInfoBean == null || updateInfoBean.getVersionId() == null) {
                            return;
                        }

                        String versionName = AppInfo.getVersionName();
                        String versionId = updateInfoBean.getVersionId();
                        Intrinsics.checkNotNull(versionId);
                        // AppSizeUtils.isUpdata receives the installed version name and the server
                        // versionId. The dialog is built only when it returns true.
                        if (AppSizeUtils.Companion.isUpdata(versionName, versionId)) {
                            versionId = updateInfoBean.getVersionId();
                            Intrinsics.checkNotNull(versionId);
                            String versionBody = updateInfoBean.getVersionBody();
                            // versionBody, downloadUrl and mustUpdate are not checked before this
                            // point. A status-1 reply that lacks any of them throws here instead
                            // of reaching the toast.
                            Intrinsics.checkNotNull(versionBody);
                            String downloadUrl = updateInfoBean.getDownloadUrl();
                            Intrinsics.checkNotNull(downloadUrl);
                            String mustUpdate = updateInfoBean.getMustUpdate();
                            Intrinsics.checkNotNull(mustUpdate);
                            // mustUpdate is passed on as the raw JSON string, and this screen does
                            // not interpret it.
                            MineActivity.this.versionDialog = new NewVersionDialog(MineActivity.this, versionId, versionBody, downloadUrl, mustUpdate);
                            Dialog dialog = MineActivity.this.versionDialog;
                            Intrinsics.checkNotNull(dialog);
                            dialog.show();
                            // Returning here skips the up-to-date toast below.
                            return;
                        }

                        ToastUtil.show("您已是最新版本");
                    } else {
                        ToastUtil.show("您已是最新版本");
                    }

                }
            });
        }

    }
}
