/*
 * Promotion screen: it asks UserPresenter for share data for the cached user id, shows the
 * returned images in a multi-page banner with the user's invite code, and shares the chosen image
 * plus typed text to one of four platforms through the share SDK. lazyLoad configures the toolbar
 * and banner, then sends the request, whose reply reaches handleMessage with what 0, fills the
 * banner and sets shareImageUrl to the first image. Selecting a page changes shareImageUrl;
 * tapping one opens a preview dialog that can save the image through saveToSystemGallery.
 * shareListener shows and closes the progress dialog made in lazyLoad around each share.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lc.library.dialog.AppDialog;
import com.lc.library.tool.util.CacheDiskUtils;
import com.lc.library.tool.util.ImageUtils;
import com.stx.xhb.xbanner.XBanner;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ShareBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ExtensionFragment extends MyBaseFragment<UserPresenter> {
    Unbinder unbinder;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ext_tv_ypm)
    TextView ext_tv_ypm;
    @BindView(R.id.home_xb_banner)
    XBanner homeXbBanner;
    @BindView(R.id.release_et_cont)
    EditText releaseEtCont;
    ShareBean.ImagesBean imagesBean;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ext_iv_wx)
    ImageView extIvWx;
    @BindView(R.id.ext_iv_wxpyq)
    ImageView extIvWxpyq;
    @BindView(R.id.ext_iv_wxpqq)
    ImageView extIvWxpqq;
    @BindView(R.id.ext_iv_wxpwb)
    ImageView extIvWxpwb;
    private ProgressDialog dialog;
    /**
     * Holds the oss_url of the banner page last selected, or of the first image until a page is
     * selected. It is the image that shareTextAndImage sends.
     */
    private String shareImageUrl;
    public static ExtensionFragment newInstance() {
        return new ExtensionFragment();
    }
    /**
     * Set in handleMessage; the banner listeners index its images list by page position, which
     * works because the banner has no pages until initImage runs with that same non-empty list.
     */
    ShareBean shareBean;

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        // The presenter is built from the app component reached through the fragment's context.
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getContext()));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_extension;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only the share-data reply, what == 0, is handled.
        if (message.what == 0) {
            shareBean = (ShareBean) message.obj;
            // The banner is filled only for a non-empty image list; otherwise it and shareImageUrl
            // keep what they already had.
            if (shareBean!=null&&shareBean.images!=null&&shareBean.images.size()!=0){
                initImage(shareBean.images);
                shareImageUrl = shareBean.images.get(0).oss_url;
            }
            // The invite line is set only when the reply carries invite data.
            if (shareBean != null && shareBean.invite != null) {
                ext_tv_ypm.setText("我的邀请码：" + shareBean.invite.invite_code);
            }

        }
    }

    @Override
    protected void lazyLoad() {
        toolbarTitle.setText("推广");
        toolbarBack.setVisibility(View.GONE);
        ImmersionBar.with(getActivity())
                .titleBar(toolbar)
                .init();
        // initLocalImage has an empty body.
        initLocalImage();
        // Listeners and the adapter are installed before the request so they are ready when
        // handleMessage calls initImage.
        initBanner();
        // The user id is read from the disk cache under "USERID", defaulting to "0";
        // Message.obtain(this) routes the reply back to handleMessage.
        mPresenter.getShareData(Message.obtain(this), "" + CacheDiskUtils.getInstance().getString("USERID", "0"));
        // shareListener shows and closes this dialog, so it must exist before a share starts.
        dialog = new ProgressDialog(getContext());
    }

    private void initBanner() {
        //设置banner一屏显示多页的模式
        homeXbBanner.setIsClipChildrenMode(true);
        //设置banner的自定义适配器需要实现loadBanner方法
        homeXbBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Models are the ImagesBean items given to setBannerData; the banner shows
                // original_url at 100×100 dp, while sharing and saving use oss_url.
                ShareBean.ImagesBean imagesBean = (ShareBean.ImagesBean) model;
                showThumb((SimpleDraweeView) view, imagesBean.original_url, 100, 100);

            }
        });
        //设置banner开始滚动
        homeXbBanner.setAutoPlayAble(true);
        //设置支持手动轮播
        homeXbBanner.setHandLoop(true);
        //设置banner开启定时器轮播
        homeXbBanner.startAutoPlay();
        //设置viewpager的滑动监听
        homeXbBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes shareBean.images directly, which matches because that list is
                // the banner's data, in the same order.
                ShareBean.ImagesBean imagesBean = shareBean.images.get(position);
                shareImageUrl = imagesBean.oss_url;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置banner上每一页的点击事件
        homeXbBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Same index as the selection listener; the tapped page's oss_url is opened in the
                // preview dialog.
                ShareBean.ImagesBean imagesBean = shareBean.images.get(position);
                cover(imagesBean.oss_url);

            }
        });
    }

    /**
     * Builds the preview from item_ext_imgr and loads the URL into it with Glide, which fills the
     * ImageView asynchronously.
     */
    private void cover(String oss_url) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.item_ext_imgr, null);
        ImageView imageView = dialogView.findViewById(R.id.item_iv_extimg);
        ImageView cover_iv_back = dialogView.findViewById(R.id.cover_iv_back);
        TextView item_tv_submit = dialogView.findViewById(R.id.item_tv_submit);
        Glide.with(getContext()).load(oss_url).into(imageView);
        item_tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ① 创建Bitmap对象
                Drawable drawable = imageView.getDrawable();
                // The drawable is read at click time, so it is whatever Glide has loaded into the
                // view by then.
                Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                // The toast reports whether saveToSystemGallery returned true.
                ArtUtils.makeText(getContext(), saveToSystemGallery(getContext(), bitmap) ? "图片保存成功" : "图片保存失败");
                AppDialog.getInstance().dismissDialog();
            }
        });
        cover_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button also saves the image, but shows no toast, before closing the
                // dialog.
                Drawable drawable = imageView.getDrawable();
                Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                saveToSystemGallery(getContext(), bitmap);
                AppDialog.getInstance().dismissDialog();
            }
        });
        // Shown through the shared AppDialog instance, which both buttons dismiss.
        AppDialog.getInstance().showDialog(getContext(), dialogView);
    }
   /**
    * Writes the bitmap as a quality-100 JPEG into a "kudou" folder on external storage, named by
    * the current time in milliseconds. It then inserts the image into MediaStore and asks the
    * media scanner to index the file. A write error is printed and returns false, before those
    * steps.
    */
   public static boolean saveToSystemGallery(Context context, Bitmap bmp){
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "kudou");
        // If mkdir fails, opening the stream below throws FileNotFoundException and the method
        // returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds; a time of 1234567890123 gives
        // 1234567890123.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality, so compression is as light as possible.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            // An error while compressing, flushing or closing is printed, and the stream gets one
            // more close attempt before returning false.
            e.printStackTrace();
            try {
                fos.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        // 其次把文件插入到系统图库
        try {
            // A failure here is only printed; the method still returns true because the file
            // itself was written.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * 将图片设置过来了
     *
     * @param images
     */
    private void initImage(List<ShareBean.ImagesBean> images) {
        // Each page is inflated from layout_fresco_imageview, whose root must be a
        // SimpleDraweeView because loadBanner casts the page view to that type.
        homeXbBanner.setBannerData(R.layout.layout_fresco_imageview, images);
    }

    /**
     * Loads an image into a Fresco view, decoded at width×height dp. For example, 100 dp at
     * density 2.0 decodes at 200 px. Does nothing when the path is null or empty or the view is
     * null.
     */
    public static void showThumb(SimpleDraweeView simpleDraweeView, String pathName, int width, int height) {
        if (pathName == null || "".equals(pathName)) {
            return;
        }
        if (simpleDraweeView == null){
            return;
        }
        Uri uri = Uri.parse(pathName);
        // ResizeOptions makes Fresco downsample while decoding, so the bitmap is held at the
        // thumbnail size, not the full image size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(ArtUtils.dip2px(simpleDraweeView.getContext(), width),
                ArtUtils.dip2px(simpleDraweeView.getContext(), height))).build();
        // Passing the old controller lets Fresco reuse it for the view; BaseControllerListener has
        // empty callbacks.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).setOldController(simpleDraweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>()).build();
        simpleDraweeView.setController(draweeController);
    }

    /**
     * Shares shareImageUrl as a network image with the text from releaseEtCont and the app logo as
     * thumbnail; the result comes back through shareListener.
     */
    public void shareTextAndImage(SHARE_MEDIA platform) {
        //网络图片
        UMImage image = new UMImage(getContext(), shareImageUrl);
        UMImage thumb = new UMImage(getContext(), R.mipmap.ic_logo);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // This second assignment overwrites the first, so QUALITY is the compression style in
        // effect.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(getActivity())
                .withText(releaseEtCont.getText().toString())
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    private SHARE_MEDIA share_media;
    /**
     * onStart shows the progress dialog; the success, error and cancel callbacks each close it and
     * show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(getContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    private void initLocalImage() {
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
    }

    /**
     * The four icons map to WEIXIN, WEIXIN_CIRCLE, QZONE and SINA, in that order of ids.
     */
    @OnClick({R.id.ext_iv_wx, R.id.ext_iv_wxpyq, R.id.ext_iv_wxpqq, R.id.ext_iv_wxpwb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ext_iv_wx:
                shareTextAndImage(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ext_iv_wxpyq:
                shareTextAndImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ext_iv_wxpqq:
                shareTextAndImage(SHARE_MEDIA.QZONE);
                break;
            case R.id.ext_iv_wxpwb:
                shareTextAndImage(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Share data reaches this fragment through handleMessage, not setData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
