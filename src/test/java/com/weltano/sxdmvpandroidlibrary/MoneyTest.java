/*
 * Runs withdrawal, card listing and ordering, the ledger, system notices and the loading dialog
 * the way a user reaches them, from the Mine tab or by starting a screen directly. Lists are found
 * by searching the screen's views for the first RecyclerView. pull imitates a refresh or load-more
 * drag by sending touch events to the SmartRefreshLayout. withdraw produces new ledger rows
 * through the cash screen so that refreshes have something to pick up. The loading-dialog test
 * holds network work on a TestScheduler and steps the paused choreographer frame by frame, and it
 * restores both in finally so later tests run normally.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltano.sxdmvpandroidlibrary.app.view.BallPulseIndicator;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.CaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.DetailedActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MainActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MyCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.OpenCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.PbuyCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SysDetailedActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Withdrawal, cards, the ledger, notices and the loading dialog, as a user runs them from the Mine tab. */
public class MoneyTest extends ScreenTest {

    @Test
    public void withdrawFromMine() {
        // uid 2 starts with a balance of 20.00 and one card.
        MainActivity main = mine(2);
        Ui.tap(main, R.id.mine_tv_withdraw);
        CaseActivity cash = Ui.next(CaseActivity.class);
        Ui.waitFor(() -> Ui.text(cash, R.id.case_tv_balance).equals("当前余额：20.00"));
        assertEquals("当前我有1张酷豆卡", Ui.text(cash, R.id.case_tv_card_number));
        assertEquals("手续费：5%", Ui.text(cash, R.id.case_tv_cash_charge_number));
        Ui.type(cash, R.id.pbuy_et_num, "10");
        // At the 5% fee, withdrawing 10 uses 10 + 0.5 = 10.5.
        assertEquals("消耗：10.5", Ui.text(cash, R.id.case_tv_cash_rate));
        // This picks the channel the ledger later shows as 支付宝, so no bank account is needed.
        Ui.tap(cash, R.id.case_tv_zfb);
        Ui.tap(cash, R.id.login_btn_sumit);
        Ui.waitForToast("提现申请已提交，等待审核");

        cash.finish();
        Ui.tap(main, R.id.mine_tv_det);
        DetailedActivity ledger = Ui.next(DetailedActivity.class);
        // The single deposit row is joined by the withdrawal and its fee, three rows in all.
        Ui.waitFor(() -> rows(ledger) == 3);
        // The fee row reads -0.50, which is 5% of 10.
        assertTrue(row(ledger, 0).matches("提现手续费 -0.50 时间：.* 已扣除"));
        assertTrue(row(ledger, 1).matches("提现 -10.00 提现时间：.* 提现状态： 审核中（支付宝）"));
    }

    /** The channel starts at bank, which needs a bank account. */
    @Test
    public void withdrawRefusedWithoutABankAccount() {
        Ui.loggedIn(2);
        CaseActivity cash = Ui.start(CaseActivity.class);
        Ui.waitFor(() -> Ui.text(cash, R.id.case_tv_balance).equals("当前余额：20.00"));
        Ui.type(cash, R.id.pbuy_et_num, "20");
        // No channel is tapped, so the request goes out on the bank channel and uid 2 has no bank
        // account for it.
        Ui.tap(cash, R.id.login_btn_sumit);
        Ui.waitForToast("请先绑定银行卡");
    }

    @Test
    public void cardsFromMineAndAnUnpaidOrder() {
        MainActivity main = mine(2);
        Ui.tap(main, R.id.mine_tv_mycar);
        OpenCarActivity cards = Ui.next(OpenCarActivity.class);
        Ui.waitFor(() -> rows(cards) == 1);
        assertEquals("开新卡，还可以开9张", Ui.text(cards, R.id.opencar_btn_opencar));
        // Cleared so that its refill shows the reply to the load-more has come (page 2 is empty).
        Ui.type(cards, R.id.opencar_btn_opencar, "");
        // Load more asks for page 2, which is empty, so the single row stays.
        pull(cards.findViewById(R.id.opencar_sr_demociname), false);
        Ui.waitFor(() -> Ui.text(cards, R.id.opencar_btn_opencar).equals("开新卡，还可以开9张"));
        assertEquals(1, rows(cards));

        Ui.tap(cards, R.id.opencar_btn_opencar);
        Ui.tap(Ui.next(MyCarActivity.class), R.id.mycar_btn_pt);
        PbuyCarActivity buy = Ui.next(PbuyCarActivity.class);
        // The allowance of 9 matches what the card list offered.
        Ui.waitFor(() -> Ui.text(buy, R.id.pb_tv_can_card_number).equals("当前可购9张"));
        assertEquals("面值：1000", Ui.text(buy, R.id.pb_tv_card_price));
        assertEquals("当前我有1张酷豆卡", Ui.text(buy, R.id.pb_tv_card_number));
        Ui.type(buy, R.id.pbuy_et_num, "2");
        // 2 cards at a face value of 1000 make 2000.
        assertEquals("￥ 2000", Ui.text(buy, R.id.pbuycar_tv_price));
        Ui.type(buy, R.id.pbuy_et_name, "李四");

        payWay(buy, R.id.btn_take_photo);
        // The first way opens a dialog with an image; the wait skips the loading dialog until the
        // one holding item_iv_car is the newest.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.item_iv_car) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The image arrives after its own load, so it is awaited before the dialog is closed.
        Ui.waitFor(() -> ((ImageView) qr.findViewById(R.id.item_iv_car)).getDrawable() != null);
        Ui.tap(qr.findViewById(R.id.item_iv_diss));
        assertFalse(qr.isShowing());

        payWay(buy, R.id.btn_pick_photo);
        // The second way opens a web screen whose loaded page names the receiving bank.
        WebView web = Ui.next(WebViewActivity.class).findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("收款银行：中国工商银行"));

        // The order stays unpaid: a refreshed list has no new card.
        Ui.type(cards, R.id.opencar_btn_opencar, "");
        // Pulling down refreshes from page 1, so an order left unpaid would not add a card row.
        pull(cards.findViewById(R.id.opencar_sr_demociname), true);
        Ui.waitFor(() -> Ui.text(cards, R.id.opencar_btn_opencar).equals("开新卡，还可以开9张"));
        assertEquals(1, rows(cards));
    }

    @Test
    public void orderRefusesMoreCardsThanMayBeOpened() {
        Ui.loggedIn(2);
        PbuyCarActivity buy = Ui.start(PbuyCarActivity.class);
        Ui.waitFor(() -> Ui.text(buy, R.id.pb_tv_can_card_number).equals("当前可购9张"));
        // 10 exceeds the 9 still allowed, so the order is refused.
        Ui.type(buy, R.id.pbuy_et_num, "10");
        Ui.type(buy, R.id.pbuy_et_name, "李四");
        payWay(buy, R.id.btn_pick_photo);
        Ui.waitForToast("超出可购买数量");
    }

    @Test
    public void ledgerFromMineRefreshes() {
        MainActivity main = mine(2);
        Ui.tap(main, R.id.mine_tv_det);
        DetailedActivity ledger = Ui.next(DetailedActivity.class);
        Ui.waitFor(() -> rows(ledger) == 1);
        assertEquals("充值 +20.00 时间： 2024-02-10 09:35:00 状态： 已到账", row(ledger, 0));
        // A withdrawal of 5 adds a withdrawal row and a fee row, so the refresh brings the list
        // from 1 to 3 rows.
        withdraw(2, "5");
        pull(ledger.findViewById(R.id.detailed_sr_demociname), true);
        Ui.waitFor(() -> rows(ledger) == 3);
    }

    @Test
    public void emptyLedgerShowsTheEmptyState() {
        Ui.loggedIn(3);
        DetailedActivity ledger = Ui.start(DetailedActivity.class);
        // uid 3 has no ledger entries; isShown in shown means the empty-state text must really be
        // visible, not just be present in the layout.
        Ui.waitFor(() -> shown(ledger.getWindow().getDecorView(), "暂无数据"));
        assertEquals(0, rows(ledger));
    }

    /** Rows recycled while scrolling keep no withdrawal labels from the row they showed before. */
    @Test
    public void ledgerLabelsOnlyWithdrawalsWhileScrolling() {
        // Three withdrawals by uid 1 add six rows, enough that the first page holds 10 and the
        // list has to scroll.
        for (int i = 1; i <= 3; i++) {
            withdraw(1, "" + i);
        }
        DetailedActivity ledger = Ui.start(DetailedActivity.class);
        RecyclerView list = ledger.findViewById(R.id.demo_list_rv_name);
        Ui.waitFor(() -> rows(ledger) == 10);
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 30);
            // Idling the main looper lets the scroll bind recycled rows before their labels are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean withdrawal = Ui.text(row, R.id.detailed_tv_name).equals("提现");
                // Each visible row is checked after every step, so a holder rebound from a
                // withdrawal to another entry must lose the withdrawal labels.
                assertEquals(withdrawal ? "提现时间：" : "时间：", Ui.text(row, R.id.ext_tv_timename));
                assertEquals(withdrawal ? "提现状态：" : "状态：", Ui.text(row, R.id.ext_tv_dtimename));
            }
        }
    }

    @Test
    public void noticesFromMinePageByPage() {
        MainActivity main = mine(2);
        Ui.tap(main, R.id.mine_tv_system);
        SysDetailedActivity notices = Ui.next(SysDetailedActivity.class);
        SmartRefreshLayout layout = notices.findViewById(R.id.detailed_sr_demociname);
        // The first page holds 10 notices; load more brings all 12, and a refresh goes back to the
        // first 10.
        Ui.waitFor(() -> rows(notices) == 10);
        assertTrue(row(notices, 0).startsWith("2024-12-01 09:00:00 年终推广活动"));
        pull(layout, false);
        Ui.waitFor(() -> rows(notices) == 12);
        assertTrue(row(notices, 11).startsWith("2024-01-01 09:00:00 酷豆视频正式上线"));
        pull(layout, true);
        Ui.waitFor(() -> rows(notices) == 10);
    }

    /** The request holds until the test lets it run; the host draws frame by frame meanwhile. */
    @Test
    public void loadingDialogPulsesUntilTheReply() {
        Ui.loggedIn(2);
        TestScheduler io = new TestScheduler();
        // io work waits on the TestScheduler until triggerActions, so the loading dialog stays up
        // for as long as the test needs.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // Marking windows visible lets the dialog lay out and draw, and pausing the choreographer
        // means frames come only from frames().
        ShadowChoreographer.setPaused(true);
        try {
            CaseActivity cash = Ui.start(CaseActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The first ImageView in the dialog holds the indicator drawable.
            Drawable indicator = image(dialog.getWindow().getDecorView()).getDrawable();
            assertTrue(indicator instanceof BallPulseIndicator);
            frames(3);
            // The box stands in the middle of its window, which is wider than it.
            View window = dialog.getWindow().getDecorView();
            View box = (View) image(window).getParent();
            int[] at = new int[2];
            box.getLocationInWindow(at);
            // A centred box has equal gaps on both sides, so twice its left offset equals the
            // window width minus the box width, within 1 px.
            assertEquals(window.getWidth() - box.getWidth(), 2 * at[0], 1);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loading_label), Ui.texts(window));
            int[] redraws = {0};
            Drawable.Callback view = indicator.getCallback();
            // The wrapper counts invalidations and still forwards them to the view; the scheduling
            // calls do nothing.
            indicator.setCallback(new Drawable.Callback() {
                public void invalidateDrawable(Drawable who) {
                    redraws[0]++;
                    view.invalidateDrawable(who);
                }

                public void scheduleDrawable(Drawable who, Runnable what, long when) {
                }

                public void unscheduleDrawable(Drawable who, Runnable what) {
                }
            });
            frames(30);
            assertTrue(((Animatable) indicator).isRunning());
            // More than 10 invalidations in 30 frames shows the animation drawing on its own.
            assertTrue(redraws[0] > 10);

            // Running the held actions lets the request reply, which dismisses the dialog.
            io.triggerActions();
            // Frames are stepped until the dialog closes, for at most 2000 ms of host clock.
            for (long end = SystemClock.uptimeMillis() + 2000; dialog.isShowing() && SystemClock.uptimeMillis() < end; ) {
                frames(1);
            }
            assertFalse(dialog.isShowing());
            // Dismissing the dialog also stops the indicator.
            assertFalse(((Animatable) indicator).isRunning());
            assertEquals("当前余额：20.00", Ui.text(cash, R.id.case_tv_balance));
        } finally {
            ShadowChoreographer.setPaused(false);
            System.clearProperty("robolectric.areWindowsMarkedVisible");
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** Logs the user in and opens the Mine tab of the main screen. */
    private static MainActivity mine(int uid) {
        Ui.loggedIn(uid);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 4));
        // Waiting for this uid in the id field means the centre reply has been shown.
        Ui.waitFor(() -> Ui.text(main, R.id.mine_tv_id).equals("" + uid));
        return main;
    }

    private static void withdraw(int uid, String amount) {
        Ui.loggedIn(uid);
        CaseActivity cash = Ui.start(CaseActivity.class);
        Ui.type(cash, R.id.pbuy_et_num, amount);
        Ui.tap(cash, R.id.case_tv_zfb);
        Ui.tap(cash, R.id.login_btn_sumit);
        Ui.waitForToast("提现申请已提交，等待审核");
        // The cash screen is finished so the next screen started becomes the newest one.
        cash.finish();
    }

    /** Taps the buy button, then the way to pay in the popup. */
    private static void payWay(PbuyCarActivity buy, int way) {
        Ui.tap(buy, R.id.login_btn_sumit);
        // The pay-way popup is the newest popup recorded by the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(popup.getContentView().findViewById(way));
        assertFalse(popup.isShowing());
    }

    /** A finger pulls the list down (refresh) or, scrolled to its end, up (load more). */
    private static void pull(SmartRefreshLayout layout, boolean down) {
        // The list is expected to be the first child of the refresh layout.
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // A refresh needs the list at its top, and load more needs it at its last item.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // A drag of 300 px from the middle, downward for refresh and upward for load more, made
        // within 100 ms.
        float to = y + (down ? 300 : -300);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Advances the host's clock by display frames, so the choreographer draws and animates. */
    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Each step moves the clock by one frame delay, so animations advance one frame at a
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /**
     * Depth first, this returns the first RecyclerView found, or null when the tree has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static int rows(Activity screen) {
        return list(screen.getWindow().getDecorView()).getAdapter().getItemCount();
    }

    /** The texts of a row of the screen's list, scrolled into view, joined by spaces. */
    private static String row(Activity screen, int position) {
        RecyclerView list = list(screen.getWindow().getDecorView());
        // The holder exists only once the scroll has been laid out, so it is awaited before its
        // texts are read.
        list.scrollToPosition(position);
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return Ui.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth first, this returns the first ImageView found, or null when there is none.
     */
    private static ImageView image(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView image = image(((ViewGroup) view).getChildAt(i));
            if (image != null) {
                return image;
            }
        }
        return null;
    }
}
