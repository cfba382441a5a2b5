/*
 * Drives the account screens and checks their results: screen texts, the activity started next,
 * and the values left in CacheDiskUtils under IFLOGIN, USERID and USER. The splash countdown test
 * replaces RxJava's computation scheduler with a TestScheduler, so seconds pass only when the test
 * advances them. The After method restores the default scheduler.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.app.utils.CodeUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ForgetpwdActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.LoginActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MainActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.RePwdActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.RegActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SetPwdActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.WelcomActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The account screens: splash, login, registration, forgotten password and logout. */
public class AccountTest extends ScreenTest {

    /**
     * Runs after every test, so a test that installed the virtual clock cannot leave later tests
     * on it. A null handler restores RxJava's default computation scheduler.
     */
    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void splashPlaysTheVideoCountsDownAndOpensLogin() {
        TestScheduler clock = new TestScheduler();
        // Every operator that runs on the computation scheduler, as RxJava's timed operators do by
        // default, now waits for this clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        WelcomActivity splash = splash();
        ShadowVideoView video = video(splash);
        assertEquals(HostApp.server.baseUrl() + "storage/splash.mp4", video.getVideoPath());
        ImageView cover = splash.findViewById(R.id.welcome_iv_bg);
        Ui.waitFor(() -> cover.getDrawable() != null);

        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        // Back on the screen, the reopened video is prepared again: still one countdown.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // triggerActions runs only what is due at virtual time zero, the first tick, which shows
        // 10s. Each later second lowers the number by one, so after 9 more seconds the label reads
        // 1s.
        clock.triggerActions();
        Ui.waitFor(() -> "10s跳过".equals(Ui.text(splash, R.id.welcome_tv_code)));
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        Ui.waitFor(() -> "1s跳过".equals(Ui.text(splash, R.id.welcome_tv_code)));
        // At 1s nothing has been started yet. The tenth second brings the label to 0s, which must
        // open LoginActivity and finish the splash.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Ui.next(LoginActivity.class);
        assertEquals("0s跳过", Ui.text(splash, R.id.welcome_tv_code));
        assertTrue(splash.isFinishing());
        // No further started activity is queued, so the end of the countdown did not start a
        // second screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void splashRefusedStorageStillPlaysTheVideoAndGoesOn() {
        WelcomActivity splash = Ui.start(WelcomActivity.class);
        // This test skips splash()'s grant, so the splash really asks. The request is read back
        // and answered as denied with its own request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        video(splash);
        Ui.tap(splash, R.id.welcome_tv_code);
        Ui.next(LoginActivity.class);
    }

    /** A tap on the label opens Main for a logged-in user; the video's end opens Login all the same. */
    @Test
    public void splashSkipFollowsTheLoginFlagAndTheVideoEndOpensLogin() {
        Ui.loggedIn(1);
        WelcomActivity splash = splash();
        video(splash);
        // While logged in, the tap on the count label leads to MainActivity. A fresh splash is
        // then started, so the completion check does not depend on the tapped one.
        Ui.tap(splash, R.id.welcome_tv_code);
        Ui.next(MainActivity.class);

        ShadowVideoView video = video(splash());
        // Calls the completion listener as the player does at the end of playback.
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        Ui.next(LoginActivity.class);
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        submit(Ui.start(LoginActivity.class), "13800000001", "123456");
        Ui.next(MainActivity.class);
        CacheDiskUtils cache = CacheDiskUtils.getInstance();
        // Each default differs from the expected value, so each assertion fails if its key was
        // never written.
        assertEquals("1", cache.getString("IFLOGIN", "0"));
        assertEquals("1", cache.getString("USERID", "0"));
        assertTrue(cache.getString("USER", "").contains("\"mobile\":\"13800000001\""));
    }

    @Test
    public void loginRefusesBlankFieldsLocallyAndShowsTheServersRefusal() {
        LoginActivity login = Ui.start(LoginActivity.class);
        // A single space as the phone checks that blank input is refused, not only empty input.
        // The valid password means only the phone can cause this toast.
        submit(login, " ", "123456");
        Ui.waitForToast("手机号不能为空");
        submit(login, "13800000001", " ");
        Ui.waitForToast("密码不能为空");
        assertNull(ShadowDialog.getLatestDialog());

        // 654321 is the wrong password for this phone, so the login flag keeps its default "0" and
        // no screen opens.
        submit(login, "13800000001", "654321");
        Ui.waitForToast("手机号或密码错误");
        assertEquals("0", CacheDiskUtils.getInstance().getString("IFLOGIN", "0"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void registerSetsAPasswordAndTheNewAccountLogsIn() {
        Ui.tap(Ui.start(LoginActivity.class), R.id.login_tv_reg);
        RegActivity reg = Ui.next(RegActivity.class);
        Ui.type(reg, R.id.reg_et_phone, "13900000009");
        Ui.tap(reg, R.id.reg_tv_code);
        Ui.waitForToast("验证码已发送");
        // The image code is read back from CodeUtils and the SMS code from the test server, so
        // neither is hard-coded.
        Ui.type(reg, R.id.reg_et_imgcode, CodeUtils.getInstance().getCode());
        Ui.type(reg, R.id.reg_et_code, HostApp.server.lastSmsCode("13900000009"));
        Ui.tap(reg, R.id.reg_btn_sumit);

        SetPwdActivity setPwd = Ui.next(SetPwdActivity.class);
        // The registered phone travels to SetPwdActivity as the "mobile" string extra.
        assertEquals("13900000009", setPwd.getIntent().getStringExtra("mobile"));
        Ui.type(setPwd, R.id.setpwd_et_pwd, "abc888");
        Ui.type(setPwd, R.id.setpwd_et_repwd, "abc888");
        Ui.type(setPwd, R.id.setpwd_et_gh, "RGVJE");
        Ui.type(setPwd, R.id.setpwd_et_yqm, "RFG9H");
        // The agreement box is ticked before submit; the next test shows that submit is refused
        // without it.
        Ui.tap(setPwd, R.id.setpwd_cb_greement);
        Ui.tap(setPwd, R.id.setpwd_btn_sumit);

        submit(Ui.next(LoginActivity.class), "13900000009", "abc888");
        Ui.next(MainActivity.class);
        // The new account's stored USERID is expected to be 6.
        assertEquals("6", CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Test
    public void registerRefusesAWrongCaptchaAndAnUntickedAgreement() {
        RegActivity reg = Ui.start(RegActivity.class);
        Ui.type(reg, R.id.reg_et_phone, "13900000009");
        Ui.type(reg, R.id.reg_et_imgcode, "0000"); // the captcha never draws a 0
        Ui.tap(reg, R.id.reg_btn_sumit);
        Ui.waitForToast("图片验证码错误");

        // SetPwdActivity is started directly with the mobile extra, skipping the SMS step, so only
        // the agreement rule is tested.
        Intent intent = new Intent(reg, SetPwdActivity.class).putExtra("mobile", "13900000009");
        SetPwdActivity setPwd = Ui.start(SetPwdActivity.class, intent);
        Ui.type(setPwd, R.id.setpwd_et_pwd, "abc888");
        Ui.type(setPwd, R.id.setpwd_et_repwd, "abc888");
        Ui.tap(setPwd, R.id.setpwd_btn_sumit);
        Ui.waitForToast("还未勾选用户协议");
        assertNull(ShadowDialog.getLatestDialog());
        // Neither refusal showed a dialog or started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordResetsIt() {
        Ui.tap(Ui.start(LoginActivity.class), R.id.login_tv_forgetpwd);
        ForgetpwdActivity forget = Ui.next(ForgetpwdActivity.class);
        Ui.type(forget, R.id.forgetpwd_et_phone, "13800000002");
        Ui.tap(forget, R.id.forgetpwd_tv_code);
        Ui.waitForToast("验证码已发送");
        Ui.type(forget, R.id.forgetpwd_et_pwd, HostApp.server.lastSmsCode("13800000002"));
        Ui.tap(forget, R.id.forgetpwd_btn_sumit);

        RePwdActivity rePwd = Ui.next(RePwdActivity.class);
        // The reset screen receives the account id as an int extra, 2 for phone 13800000002, with
        // 0 as the default if it were missing.
        assertEquals(2, rePwd.getIntent().getIntExtra("uid", 0));
        Ui.type(rePwd, R.id.repwd_et_pwd, "new888");
        Ui.type(rePwd, R.id.repwd_et_repwd, "new888");
        Ui.tap(rePwd, R.id.repwd_btn_sumit);

        LoginActivity login = Ui.next(LoginActivity.class);
        // After the reset the old password 123456 must fail and new888 must succeed.
        submit(login, "13800000002", "123456");
        Ui.waitForToast("手机号或密码错误");
        submit(login, "13800000002", "new888");
        Ui.next(MainActivity.class);
        assertEquals("2", CacheDiskUtils.getInstance().getString("USERID", "0"));
    }

    @Test
    public void forgottenPasswordShowsTheServersMessageForAnUnknownPhone() {
        ForgetpwdActivity forget = Ui.start(ForgetpwdActivity.class);
        Ui.type(forget, R.id.forgetpwd_et_phone, "13900000009");
        Ui.tap(forget, R.id.forgetpwd_tv_code);
        Ui.waitForToast("该手机号未注册");
    }

    @Test
    public void logoutOpensLoginAndTheNextSplashGoesThere() {
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 4));
        Ui.waitFor(() -> main.findViewById(R.id.mine_btn_outsumit) != null);
        Ui.tap(main, R.id.mine_btn_outsumit);
        // The default is "1" here, unlike elsewhere, so the assertion proves that logout wrote "0"
        // rather than leaving the key absent.
        assertEquals("0", CacheDiskUtils.getInstance().getString("IFLOGIN", "1"));
        Ui.next(LoginActivity.class);
        assertTrue(main.isFinishing());

        // After logout the skip tap goes to LoginActivity, where the logged-in splash test went to
        // MainActivity.
        WelcomActivity splash = splash();
        video(splash);
        Ui.tap(splash, R.id.welcome_tv_code);
        Ui.next(LoginActivity.class);
    }

    private static WelcomActivity splash() {
        // Storage is granted up front, so no permission request is left to answer, unlike in the
        // refusal test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Ui.start(WelcomActivity.class);
    }

    /** The splash's video view, once the screen has set the video's path. */
    private static ShadowVideoView video(Activity splash) {
        // shadowOf needs the VideoView type to return a ShadowVideoView. The wait covers the
        // splash setting the path after it starts.
        ShadowVideoView video = shadowOf((VideoView) splash.findViewById(R.id.welcome_tx_video));
        Ui.waitFor(() -> video.getVideoPath() != null);
        return video;
    }

    private static void submit(LoginActivity login, String phone, String password) {
        Ui.type(login, R.id.login_et_phone, phone);
        Ui.type(login, R.id.login_et_pwd, password);
        Ui.tap(login, R.id.login_btn_sumit);
    }
}
