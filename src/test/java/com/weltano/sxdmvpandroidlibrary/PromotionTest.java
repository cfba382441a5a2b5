/*
 * Drives the promotion screens under Robolectric through the Ui helpers: the promotion tab's
 * invite code, banner preview, saving to the gallery and sharing; the promotion centre reached
 * from the mine tab, with its two paged lists; and the shop tab and rebate list, which show only
 * their empty text. The Gallery shadow takes the place of MediaStore.Images.Media.insertImage and
 * records each path it is given in a static list. A @Before method empties that list so that no
 * test sees another test's images. oneShareImage reaches into the API server replacement by
 * reflection and cuts its share images down to one before the tab loads.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ExtActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MainActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.RebateListActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ExtensionFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** The promotion tab, the promotion centre and the placeholder pages, as a user runs them. */
@Config(shadows = PromotionTest.Gallery.class)
public class PromotionTest extends ScreenTest {

    /**
     * The system gallery, the host's part: Robolectric has no media provider (and cannot decode
     * a file for it), so this keeps the paths of the images put into it.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * This list is static, so it is shared by every test in the run. Each entry is the file
         * path the app handed over, which lets a test check where the image was written.
         */
        static final List<String> images = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            images.add(path);
            // The returned URI ends in the new list size: the first insert gives .../media/1 and
            // the second gives .../media/2.
            return "content://media/external/images/media/" + images.size();
        }
    }

    @Before
    public void emptyGallery() {
        // This must run before each test. Without it, paths left by an earlier test would throw
        // off the isEmpty and size checks.
        Gallery.images.clear();
    }

    @Test
    public void promotionTabPreviewsSavesAndShares() throws Exception {
        // This has to come before the tab is opened, so that the share data the tab loads already
        // holds a single image.
        oneShareImage();
        // User 2's seeded invite code is the one the next assertion expects.
        View tab = promotionTab(2);
        assertEquals("我的邀请码：KD2B7", Ui.text(tab, R.id.ext_tv_ypm));
        // The banner widget's first child is its pager, and the pager's first child is the single
        // image page. A controller on that page means an image request was set.
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.home_xb_banner)).getChildAt(0);
        assertTrue(((SimpleDraweeView) banner.getChildAt(0)).hasController());
        // A file stands where the folder goes: the image cannot be written, and the screen says so.
        File folder = new File(Environment.getExternalStorageDirectory(), "kudou");
        // createNewFile returns true only if nothing existed at that path. So this also asserts
        // that no folder was left over from an earlier run.
        assertTrue(folder.createNewFile());
        Ui.tap(preview(tab).findViewById(R.id.item_tv_submit));
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save must not reach the gallery insert at all.
        assertTrue(Gallery.images.isEmpty());
        // Deleting the blocking file lets the next save create the real folder.
        assertTrue(folder.delete());

        // The preview is opened again, and the successful save goes through this new dialog.
        Dialog preview = preview(tab);
        Ui.tap(preview.findViewById(R.id.item_tv_submit));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save also closes the preview.
        assertFalse(preview.isShowing());
        assertEquals(1, Gallery.images.size());
        // The saved image must lie directly in the kudou folder under external storage, not in a
        // subfolder.
        assertTrue(new File(Gallery.images.get(0)).getParentFile().equals(folder));

        // Nothing typed, and no page turned: the one image shown is something to share.
        Ui.tap(tab.findViewById(R.id.ext_iv_wx));
        // The share result arrives asynchronously, so the test polls for the toast instead of
        // reading the latest one straight away.
        Ui.waitForToast("成功了");
    }

    @Test
    public void promotionCentreFromMine() {
        // User 1's seeded earnings and invitees supply every figure checked on the centre.
        Ui.loggedIn(1);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 4));
        // Bottom tab 4 is the mine tab. Waiting for the id to read 1 makes sure the profile has
        // loaded before the promotion entry is tapped.
        Ui.waitFor(() -> Ui.text(main, R.id.mine_tv_id).equals("1"));
        Ui.tap(main, R.id.mine_tv_exn);
        ExtActivity centre = Ui.next(ExtActivity.class);
        // The earnings text is the sign that the centre's data has arrived; the other counters are
        // then read once, without waiting.
        Ui.waitFor(() -> Ui.text(centre, R.id.ext_tv_extprice).equals("￥6.00"));
        assertEquals("2", Ui.text(centre, R.id.ext_tv_extpopnum));
        assertEquals("1", Ui.text(centre, R.id.ext_tv_extpop));
        assertEquals("1", Ui.text(centre, R.id.ext_tv_extopencarpop));
        assertEquals("1.00", Ui.text(centre, R.id.ext_tv_price));

        // The centre's pager holds two lists. The first row of page 0 is read before the tab is
        // switched.
        ViewPager pages = centre.findViewById(R.id.vp2);
        assertEquals("ID： 2 2024-02-10 09:30:00 收益： 1", firstRow(pages.getChildAt(0)));
        // The tab layout's first child is its strip of tab views. Tapping the second tab view must
        // turn the pager to page 1.
        Ui.tap(((ViewGroup) ((ViewGroup) centre.findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(1));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("ID： 2 2024-05-10 00:00:00 总金额： 1.00 收益： 1.00", firstRow(pages.getChildAt(1)));
    }

    @Test
    public void placeholdersShowTheirEmptyPages() {
        Ui.loggedIn(2);
        MainActivity main = Ui.start(MainActivity.class);
        // Bottom tab 1 is the shop tab. Its fragment's whole view is a single TextView that shows
        // the empty text.
        Ui.tap(Ui.bottomTab(main, 1));
        assertEquals("暂无数据", ((TextView) fragment(main, ShopFragment.class).getView()).getText().toString());

        // Nothing in the app opens the rebate list.
        RebateListActivity rebates = Ui.start(RebateListActivity.class);
        // This is the rebate screen's strip of tab titles, and its third title is the orders tab.
        ViewGroup titles = (ViewGroup) ((ViewGroup) rebates.findViewById(R.id.tl_1)).getChildAt(0);
        assertEquals("我的订单", ((TextView) titles.getChildAt(2)).getText().toString());
        Ui.tap(titles.getChildAt(2));
        ViewPager pages = rebates.findViewById(R.id.vp);
        assertEquals(2, pages.getCurrentItem());
        // Pages are created after the tap, so the test waits until the pager holds all three page
        // views before checking each one.
        Ui.waitFor(() -> pages.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Each page's root view is itself a TextView that shows the empty text.
            assertEquals("暂无数据", ((TextView) pages.getChildAt(i)).getText().toString());
        }
    }

    /** Leaves the API server replacement one share image; no request of its own does that. */
    private static void oneShareImage() throws ReflectiveOperationException {
        // The server object's private field s holds its data store. The share_images list inside
        // that store is then trimmed in place.
        Field store = ApiServer.class.getDeclaredField("s");
        store.setAccessible(true);
        Object s = store.get(HostApp.server);
        Field images = s.getClass().getDeclaredField("share_images");
        images.setAccessible(true);
        List<?> all = (List<?>) images.get(s);
        // subList(1, size).clear() removes every element after the first from the backing list.
        // With zero or one image it removes nothing.
        all.subList(1, all.size()).clear();
    }

    /** Logs the user in and opens the promotion tab once its share data has come. */
    private static View promotionTab(int uid) {
        Ui.loggedIn(uid);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 3));
        View tab = fragment(main, ExtensionFragment.class).getView();
        // The wait ends once the label holds more than the bare prefix, which means a code has
        // been filled in after it.
        Ui.waitFor(() -> Ui.text(tab, R.id.ext_tv_ypm).length() > "我的邀请码：".length());
        return tab;
    }

    /** Taps an image of the banner and waits for its preview to load. */
    private static Dialog preview(View tab) {
        // The tapped view is the first page of the banner's pager, the same page that
        // promotionTab's data filled.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.home_xb_banner)).getChildAt(0);
        Ui.tap(banner.getChildAt(0));
        Dialog preview = ShadowDialog.getLatestDialog();
        // The dialog must show at once. The wait that follows is only for its image, which loads
        // asynchronously, so that the save button then has something to save.
        assertTrue(preview.isShowing());
        Ui.waitFor(() -> ((ImageView) preview.findViewById(R.id.item_iv_extimg)).getDrawable() != null);
        return preview;
    }

    /**
     * Returns the first fragment of the given type that the main screen's fragment manager holds.
     * If none is found, the error names the type, so a missing tab is easy to spot.
     */
    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Waits until the page's list has bound a row, then joins the visible texts of its first row
     * with spaces, as Ui.texts does.
     */
    private static String firstRow(View page) {
        RecyclerView list = page.findViewById(R.id.ext_rv_demociname);
        Ui.waitFor(() -> list.getChildCount() > 0);
        return Ui.texts(list.getChildAt(0));
    }
}
