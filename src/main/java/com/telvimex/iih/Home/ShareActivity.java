/*
 * Shows a referral QR code with the user's avatar and name and offers a share board for sending
 * the referral link. onCreate loads the cached user, builds the link from HOSPITAL_WEB_URL with
 * the user's party id and the isUserShare extra, and renders it as a QR code over a logo once
 * Glide delivers the bitmap. It also prepares a ShareAction whose board the share button opens.
 * Board clicks on the two text-labelled entries only show a toast; any other target shares a web
 * card for the link, and ShareResultListener reports the outcome with toasts.
 */
package com.telvimex.iih.Home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.api.AppUtils;
import app.base.BaseActivity;
import app.util.PrefsHelper;
import app.util.QrCodeUtils;
import app.util.ToastUtils;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.uikit.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.img_share_qrcode)
    public ImageView imgQrCode;
    @BindView(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;

    public ShareAction shareAction;
    public UMShareListener shareResultListener;
    public String shareUrl;
    public Bitmap qrCodeBitmap;
    public UserInfoResponse userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        userInfo = PrefsHelper.getUserInfo(HospitalApplication.instance);
        // Without a cached user the activity shows a toast and closes before anything reads
        // userInfo.
        boolean showError = false;
        if (userInfo == null) {
            showError = true;
        }
        ToastUtils.showToastIf(showError, "网络异常");
        if (showError) {
            finish();
            return;
        }
        shareUrl = ApiConstants.HOSPITAL_WEB_URL;
        // isUserShare defaults to 0 when the extra is absent; it picks the logo and is appended as
        // the userShare query parameter.
        int isUserShare = getIntent().getIntExtra("isUserShare", 0);
        shareUrl += "partyNewRegister?refereePartyId=" + userInfo.getPartyId() + "&userShare=" + isUserShare;
        // The QR code is built only in Glide's callback, after the logo bitmap is ready, with 500
        // as the size passed to QrCodeUtils; until then the image view keeps its layout content.
        Glide.with(ShareActivity.this)
                .asBitmap()
                .load(isUserShare == 0 ? R.drawable.app_icon : R.drawable.yihu)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        qrCodeBitmap = QrCodeUtils.createQrCodeWithLogo(shareUrl, 500, resource);
                        imgQrCode.setImageBitmap(qrCodeBitmap);
                    }
                });
        // One listener instance is shared by every share started from the board.
        shareResultListener = new ShareResultListener(this);
        // The board lists six targets; each click builds a fresh ShareAction for the chosen target
        // instead of reusing this one.
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback((platform, share_media) -> {
                    //根据按钮显示的文字来判断点击的是哪个平台
                    if (platform.mShowWord.equals("复制文本")) {
                        Toast.makeText(this, "复制文本按钮", Toast.LENGTH_LONG).show();
                    } else if (platform.mShowWord.equals("复制链接")) {
                        Toast.makeText(this, "复制链接按钮", Toast.LENGTH_LONG).show();
                    } else {
                        // The shared card carries the referral link, a fixed title and
                        // description, and a bundled thumbnail.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("掌上医护");
                        web.setDescription("掌上医护是连接用户与医院的线上服务平台，让用户足不出户，在家即可享受医疗健康服务。 护士：上门采样、护理、送检、陪诊等，为客户提供便捷的医疗服务。 医生：家庭医生、远程问诊、诊后回访、健康管理，为客户提供优质健康服务。");
                        web.setThumb(new UMImage(this, R.drawable.img_share));
                        new ShareAction(this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareResultListener).share();
                    }
                });
        // Avatar and name come from the same cached user.
        AppUtils.loadImage(this, userInfo.getUserPhoto(), ivAvatar);
        tvUserName.setText(userInfo.getFirstName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    /**
     * 自定义分享回调
     */
    public static class ShareResultListener implements UMShareListener {
        /**
         * Weak so a share callback arriving late does not keep a finished activity in memory;
         * get() returns null once it has been collected.
         */
        public WeakReference<ShareActivity> activityRef;

        public ShareResultListener(ShareActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The favorite target gets its own toast; the rest get a success toast unless they are
            // in the exclusion list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures use the same exclusion list as onResult, so those targets never show a
            // result or error toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is reported for every target, with no exclusions.
            Toast.makeText(activityRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
