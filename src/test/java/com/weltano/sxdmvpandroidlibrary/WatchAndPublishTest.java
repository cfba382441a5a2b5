/*
 * Exercises the watching and publishing screens end to end against the API server replacement,
 * using Ui to start screens, tap views and wait for replies. Some tests first seed state by
 * calling server endpoints directly, either publishing extra videos or registering two invited
 * users for the ranking. openVideo and openRanking reach the player and the ranking from home.
 * played hands the app a prepared media player for its completion callback. swipe sends touch
 * events to the vertical pager and moves time and the scroller forward so that paging and
 * load-more finish.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltano.sxdmvpandroidlibrary.app.assembly.MyViewPagerAdapter;
import com.weltano.sxdmvpandroidlibrary.app.utils.CustomVideoView;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ActActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ActRankActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.CourseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MainActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.OpenCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ReleaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.VedioActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.VedioSimpleActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ExtensionFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.HomeFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.MineFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ReleaseFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Watching and publishing: the main tabs, the home feed, the video player, the vertical pager,
 * publishing, the campaign with its ranking, and the course page.
 */
public class WatchAndPublishTest extends ScreenTest {

    @Test
    public void tabsShowTheirPagesAndTheRoundTabOpensPublish() {
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        // This array is indexed by tab position and gives the fragment type each tab's page must
        // hold.
        Class<?>[] pages = {HomeFragment.class, ShopFragment.class, ReleaseFragment.class,
                ExtensionFragment.class, MineFragment.class};
        assertEquals(5, tabs.getChildCount());
        // Tab 2, the round publishing tab, is tapped last and right after tab 0. So the check
        // after closing publishing shows the pager returning to tab 0.
        for (int i : new int[]{1, 3, 4, 0, 2}) {
            Ui.tap(tabs.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((MyViewPagerAdapter) pager.getAdapter()).getItem(i);
            // Both the type and the user-visible hint are checked. A page that holds the right
            // fragment without marking it visible fails.
            assertTrue(pages[i].isInstance(shown) && shown.getUserVisibleHint());
        }
        // The tap on tab 2 in the loop also started the publishing screen, and that screen is
        // taken here.
        ReleaseActivity release = Ui.next(ReleaseActivity.class);
        Ui.tap(release, R.id.toolbar_back);
        assertTrue(release.isFinishing());
        assertEquals(0, pager.getCurrentItem());
        // Back on tab 0, the round tab opens publishing again.
        Ui.tap(tabs.getChildAt(2));
        Ui.next(ReleaseActivity.class);
    }

    @Test
    public void homeShowsBannerAndPagedGridAndOpensVideos() throws Exception {
        // 28 more videos make 31: a full first page of 30 and one on the second.
        for (int i = 0; i < 28; i++) {
            // Publishing through the server directly makes the videos exist before home first
            // loads. Each video has a distinct URL and synopsis.
            Ui.server("mobile/video/publish", "uid", "2", "url", "http://v.example/" + i + ".mp4", "synopsis", "v" + i);
        }
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.addlist_rv_demociname);
        Ui.waitFor(() -> grid.getAdapter() != null);
        // The first load fetches one page of 30, so the grid holds 30 of the 31 videos.
        assertEquals(30, grid.getAdapter().getItemCount());

        // Every banner page opens the player with its hot video (1 and 2).
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_xb_banner)).getChildAt(0);
        Set<String> opened = new HashSet<>();
        // Each tap starts the player, and next opens it. A set of names ignores the order of the
        // pages, and two different entries show that the two pages open different videos.
        for (int i = 0; i < banner.getChildCount(); i++) {
            Ui.tap(banner.getChildAt(i));
            opened.add(Ui.text(Ui.next(VedioSimpleActivity.class), R.id.video_iv_popname));
        }
        assertEquals(new HashSet<>(Arrays.asList("海边日落", "城市夜景")), opened);

        // The first tap on more fetches page 2, which holds the one remaining video.
        Ui.tap(main, R.id.footer_btn_more);
        Ui.waitFor(() -> grid.getAdapter().getItemCount() == 31);
        Ui.tap(main, R.id.footer_btn_more);
        // The second tap finds no further videos and shows the empty toast, and the count stays at
        // 31.
        Ui.waitForToast("暂无数据");
        assertEquals(31, grid.getAdapter().getItemCount());

        // Pinned video 1 leads the grid with its 2 likes.
        Ui.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((TextView) first.findViewById(R.id.home_tv_num)).getText().toString());
        Ui.tap(first.findViewById(R.id.home_iv_img));
        assertEquals("海边日落", Ui.text(Ui.next(VedioSimpleActivity.class), R.id.video_iv_popname));
    }

    @Test
    public void videoPlaysLikesReportsWatchesAndShares() throws Exception {
        // Grid position 0 is pinned video 1, whose seeded counts the next lines check.
        VedioSimpleActivity video = openVideo(0);
        assertEquals("2", Ui.text(video, R.id.video_tv_heartnum));
        assertEquals("3", Ui.text(video, R.id.video_iv_sharenum));
        assertEquals("海边日落", Ui.text(video, R.id.video_iv_popname));
        ShadowVideoView player = shadowOf((CustomVideoView) video.findViewById(R.id.fm_tx_video));
        assertTrue(player.getVideoPath().endsWith("/storage/video1.mp4"));
        // Robolectric plays nothing, so the prepared callback is fired by hand. The state must
        // then read START.
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        ImageView heart = video.findViewById(R.id.video_iv_heart);
        // The likes toggle: the first tap takes the count from 2 to 3 and selects the heart icon,
        // and the second tap takes it back to 2 and unselects it.
        Ui.tap(heart);
        Ui.waitFor(() -> Ui.text(video, R.id.video_tv_heartnum).equals("3"));
        // getCreatedFromResId tells which mipmap the drawable was loaded from, so the icon is
        // identified without comparing pixels.
        assertEquals(R.mipmap.home_heart_selected, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Ui.tap(heart);
        Ui.waitFor(() -> Ui.text(video, R.id.video_tv_heartnum).equals("2"));
        assertEquals(R.mipmap.home_heart_unselect, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A completed play reports a watch.
        player.getOnCompletionListener().onCompletion(played(player.getVideoPath()));
        Ui.waitForToast("观看收益 +0.10");

        Ui.tap(video, R.id.video_iv_share);
        // The share tap opens a popup window, and the share button is found inside its content
        // view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(popup.getContentView().findViewById(R.id.ext_iv_wx));
        Ui.waitForToast("分享收益 +0.50");
        // Video 1's server-side share count must rise from 3 to 4. Polling the feed waits until
        // the request has been recorded.
        Ui.waitFor(() -> feedItem(1).get("share_count").getAsInt() == 4);
        // User 1's profit records must now include a share income entry.
        assertTrue(Ui.server("mobile/user/profit", "uid", "1").toString().contains("分享收益"));
    }

    @Test
    public void pagerShowsOnePagePerVideoAndLoadsMoreOnTheLast() throws Exception {
        // The feed's video list is handed to the pager as JSON text, under the xbanner extra.
        String videos = Ui.server("mobile/index/index", "uid", "1", "limit", "30", "page", "1").getAsJsonObject("data")
                .get("video_list").toString();
        VedioActivity screen = Ui.start(VedioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VedioActivity.class).putExtra("xbanner", videos));
        ViewPager pager = screen.findViewById(R.id.vvp_back_play);
        View layout = screen.findViewById(R.id.srl_page);
        // The seeded feed has three videos, so the pager starts with three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // Upward swipes page down to the last page; there the next one loads more.
        swipe(layout, -200);
        swipe(layout, -200);
        // Two upward swipes take the pager from page 0 to page 2, the last one, without loading
        // anything more.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        swipe(layout, -200);
        // A third upward swipe on the last page loads more videos, and the page count grows from 3
        // to 6.
        assertEquals(6, pager.getAdapter().getCount());
        // With pages below it now, the same page swipes on instead of loading again, and back up.
        swipe(layout, -200);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(6, pager.getAdapter().getCount());
        swipe(layout, 200);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void publishShowsSuccessAndTheVideoJoinsTheFeed() throws Exception {
        Ui.loggedIn(3);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 2));
        ReleaseActivity release = Ui.next(ReleaseActivity.class);
        Ui.tap(release, R.id.car_btn_submit);
        Ui.waitForToast("请输入正确的视频链接");
        // The test sleeps one millisecond past ReleaseActivity.TIME_INTERVAL, so that the second
        // submit comes after that interval has passed since the first.
        Thread.sleep(ReleaseActivity.TIME_INTERVAL + 1);
        Ui.type(release, R.id.release_et_link, "http://v.example/new.mp4");
        Ui.type(release, R.id.release_et_cont, "我的新视频");
        Ui.tap(release, R.id.car_btn_submit);
        // The test waits until the latest dialog is the success dialog, which it recognises by the
        // dialog's background view.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.item_release_iv_bg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The X closes the dialog, and the back button then leaves publishing before home is
        // started again.
        Ui.tap(dialog.findViewById(R.id.item_release_iv_x));
        Ui.tap(release, R.id.toolbar_back);

        // The feed the next time home loads.
        RecyclerView grid = Ui.start(MainActivity.class).findViewById(R.id.addlist_rv_demociname);
        // Position 3 being bound means there are at least four rows: the three seeded videos and
        // the new one.
        Ui.waitFor(() -> grid.findViewHolderForAdapterPosition(3) != null);
        // Newest after the pinned video 1.
        Ui.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_iv_img));
        assertEquals("我的新视频", Ui.text(Ui.next(VedioSimpleActivity.class), R.id.video_iv_popname));
    }

    @Test
    public void campaignOpensItsRankingWithMedalsThenNumbers() throws Exception {
        RecyclerView rows = openRanking();
        // Rows 0 to 2 must show a medal image and hide the number. Row 3 must hide the image and
        // show its number.
        for (int i = 0; i < 4; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i < 3, row.findViewById(R.id.item_actrank_iv_rank).getVisibility() == View.VISIBLE);
            assertEquals(i == 3, row.findViewById(R.id.item_actrank_tv_rank).getVisibility() == View.VISIBLE);
        }
        assertEquals("4", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.item_actrank_tv_rank)).getText().toString());
    }

    @Test
    public void rankRowReusedFromTheTopThreeShowsItsNumber() throws Exception {
        RecyclerView rows = openRanking();
        // The RecyclerView binds a row that showed the first place to the fourth, as on scrolling.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Binding position 3 into the holder made for position 0 checks that each bind sets both
        // views, not only the ones the top three use.
        rows.getAdapter().bindViewHolder(first, 3);
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_actrank_iv_rank).getVisibility());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.item_actrank_tv_rank).getVisibility());
        assertEquals("4", ((TextView) first.itemView.findViewById(R.id.item_actrank_tv_rank)).getText().toString());
    }

    @Test
    public void courseOpensFromTheVideoAndOpensCards() throws Exception {
        VedioSimpleActivity video = openVideo(0);
        // The course button on the player opens the course page, and the course page's button
        // opens the card screen.
        Ui.tap(video, R.id.vodie_btn_ourse);
        CourseActivity course = Ui.next(CourseActivity.class);
        Ui.tap(course, R.id.course_btn_opencar);
        Ui.next(OpenCarActivity.class);
    }

    /** Home as user 1; the grid's item at this position opens the player. */
    private static VedioSimpleActivity openVideo(int position) {
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.addlist_rv_demociname);
        Ui.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        Ui.tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.home_iv_img));
        return Ui.next(VedioSimpleActivity.class);
    }

    /**
     * Users 3 and 4 each invite one new user, so four inviters rank; then home, the campaign and
     * its ranking, with the campaign's name and image shown on the way.
     */
    private static RecyclerView openRanking() throws Exception {
        // These are the seeded invite codes of users 3 and 4; each new phone registered here
        // counts as one invitee of that user.
        register("13900000001", "MX8QW");
        register("13900000002", "TB5NC");
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(main, R.id.home_tv_act);
        ActActivity act = Ui.next(ActActivity.class);
        // The campaign's name arrives from the server, and its image loads after that. Both are
        // waited for before the ranking is opened.
        Ui.waitFor(() -> Ui.text(act, R.id.toolbar_title).equals("推广冲榜活动"));
        Ui.waitFor(() -> ((ImageView) act.findViewById(R.id.act_iv_bg)).getDrawable() != null);
        Ui.tap(act, R.id.act_btn_opencar);
        ActRankActivity rank = Ui.next(ActRankActivity.class);
        RecyclerView rows = rank.findViewById(R.id.actrank_rv_demociname);
        // Row 3 being bound means all four inviters are listed.
        Ui.waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        return rows;
    }

    /** Registers a phone through the server's endpoints, invited by the given code. */
    private static void register(String mobile, String invite) {
        Ui.server("mobile/common/sendCode", "code", "", "mobile", mobile);
        // register is given the code the server replacement last issued for this phone by
        // sendCode.
        Ui.server("mobile/common/register", "mobile", mobile, "code", HostApp.server.lastSmsCode(mobile));
        // setPassword completes the account and attaches the invite code, which credits the
        // inviter.
        Ui.server("mobile/common/setPassword", "mobile", mobile, "password", "123456", "rep_password", "123456",
                "guild_id", "", "invite_id", invite);
    }

    /** The feed's item for this video id, as user 1 sees it. */
    private static JsonObject feedItem(int id) {
        // Reads page 1 of the feed for user 1 and returns the first item whose id matches, or
        // fails with an error naming the id.
        for (JsonElement e : Ui.server("mobile/index/index", "uid", "1", "limit", "30", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("video_list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no video " + id);
    }

    /** The host's player for this path, prepared, as a completed play hands it over. */
    private static MediaPlayer played(String path) throws Exception {
        // This gives ShadowMediaPlayer media info for the path, 1000 ms long with no preparation
        // delay, so the shadow player accepts the path and prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    /**
     * A swipe over the refresh layout, up for a negative distance, then the 2 s a load-more waits.
     * The host draws no frames, so the pager's settling scroll is stepped here as frames would: to
     * its end, then done.
     */
    private static void swipe(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // The steps are down, a half-way move, a full move, then up, all at x 100. With dy at
        // -200, the finger goes from y 250 to 50, which is an upward swipe.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy},
                {MotionEvent.ACTION_UP, dy}};
        for (int i = 0; i < steps.length; i++) {
            // The events are 20 ms apart and all share the same down time, so they read as one
            // gesture.
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, steps[i][0], 100, 250 + steps[i][1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        // Three seconds of looper time cover the 2 s wait before a load-more runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View pager = layout.findViewById(R.id.vvp_back_play);
        pager.computeScroll();
        pager.computeScroll();
    }
}
