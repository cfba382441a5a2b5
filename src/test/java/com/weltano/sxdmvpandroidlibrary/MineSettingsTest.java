/*
 * Drives the Mine tab and the settings screens through their views under Robolectric. Each test
 * logs a user in with Ui.loggedIn, then taps, types and waits for toasts. Results are checked on
 * screen and also by asking the API server replacement directly through Ui.server. The helpers
 * mine and settings bring each test to its starting screen. dialogs and dialog pick out the newest
 * non-loading dialog, which submit, title and transfer then act on. Balances, guild codes and
 * passwords are the server's starting data for each uid.
 */
package com.weltano.sxdmvpandroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.app.utils.loading.AvDialog;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.LoginActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.MainActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingAddressActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingAddressListActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingPhoneActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingPwdActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab (user centre, guilds, transfer) and the settings screens (feedback, fund password,
 * phone, bank card, addresses), run from their screens against the API server replacement.
 */
public class MineSettingsTest extends ScreenTest {

    @Test
    public void centreShowsUserAndGuild_ownerGetsGuildEntriesAndCreatePrompt() {
        // uid 1 owns guild RGVJE and is offered the create prompt, so the helper waits until two
        // prompts have been shown, one for each centre request.
        MainActivity main = mine(1, 2);
        assertEquals("1", Ui.text(main, R.id.mine_tv_id));
        assertEquals("RFG9H", Ui.text(main, R.id.mine_tv_yqm));
        assertEquals("100.00", Ui.text(main, R.id.mine_tv_ye));
        assertEquals("RGVJE", Ui.text(main, R.id.mine_tv_shm));
        assertEquals("交易所", Ui.text(main, R.id.mine_tv_mysh));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_updname).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_transfer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_iv_wh).getVisibility());
        // The newest prompt opened by the centre replies is the create prompt, not any other
        // dialog.
        assertEquals("创建商会提示", title(dialog()));
    }

    @Test
    public void userWhoMayNotCreateSeesRules_andJoinsGuildByCode() {
        // uid 3 has no guild and is not offered a prompt, so the helper waits for zero prompts;
        // waiting for any more would never end.
        MainActivity main = mine(3, 0);
        assertEquals("", Ui.text(main, R.id.mine_tv_mysh));
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv_updname).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv_transfer).getVisibility());
        // The rules icon that was GONE for the owner is shown to this user and opens the creation
        // conditions.
        Ui.tap(main, R.id.mine_iv_wh);
        assertTrue(Ui.texts(dialog().getWindow().getDecorView()).contains("直接推荐客户不低于50人，且团队开卡总数不低于399张"));

        Ui.tap(main, R.id.mine_tv_mem);
        // RGVJE is the guild code shown for uid 1 in the first test, so joining by it reaches an
        // existing guild.
        submit(dialog(), "加入商会", "RGVJE");
        Ui.waitForToast("加入成功");
        // The join is confirmed from the server's own centre reply, not only from the toast.
        assertTrue(Ui.server("mobile/user/center", "uid", "3").toString().contains("\"guild_code\":\"RGVJE\""));
    }

    /** The prompt goes to create, change guild to change and rename to changeName. */
    @Test
    public void ownerRenamesGuild_createAndChangeReachTheirOwnEndpoints() {
        MainActivity main = mine(1, 2);
        // The owner is refused here, so the create request does run but the server answers that a
        // guild already exists.
        submit(dialog(), "创建商会提示", "新商会");
        Ui.waitForToast("您已创建商会");

        Ui.tap(main, R.id.mine_tv_transfer);
        Dialog change = dialog();
        assertEquals("转会需要扣除手续费：5.00酷豆", ((TextView) change.findViewById(R.id.tran_tv_shncot)).getText().toString());
        submit(change, "转会", "HT3KP");
        // The change request goes out with the code typed, and the server refuses it because uid 1
        // leads a guild.
        Ui.waitForToast("会长不能转会");

        Ui.tap(main, R.id.mine_tv_updname);
        submit(dialog(), "修改商会名称", "酷豆商会");
        Ui.waitForToast("修改成功");
        String centre = Ui.server("mobile/user/center", "uid", "1").toString();
        // After these three requests the centre shows the new name, and the balance has gone from
        // the 100.00 seen on opening to 98.00.
        assertTrue(centre, centre.contains("\"name\":\"酷豆商会\"") && centre.contains("\"balance\":\"98.00\""));
    }

    @Test
    public void eligibleUserCreatesGuildFromPrompt() {
        // uid 5 has no guild but may create one, so both centre replies open the prompt, as they
        // do for uid 1.
        mine(5, 2);
        submit(dialog(), "创建商会提示", "新星商会");
        Ui.waitForToast("创建成功");
        assertTrue(Ui.server("mobile/user/center", "uid", "5").toString().contains("\"name\":\"新星商会\""));
    }

    @Test
    public void transferMovesAmountPlusFee_shortBalanceRefused() {
        MainActivity main = mine(1, 2);
        Ui.tap(main, R.id.mine_tv_cover);
        Dialog cover = dialog();
        assertEquals("转账需要扣除手续费: 1.00酷豆", ((TextView) cover.findViewById(R.id.cover_tv_name)).getText().toString());
        // uid 1 sends 10 to uid 3 and pays the 1.00 fee shown above, so 100.00 drops by 11 to
        // 89.00 while uid 3 gains 10.00.
        transfer(cover, "3", "10");
        Ui.waitForToast("转账成功");
        assertTrue(Ui.server("mobile/user/center", "uid", "1").toString().contains("\"balance\":\"89.00\""));
        assertTrue(Ui.server("mobile/user/center", "uid", "3").toString().contains("\"balance\":\"10.00\""));

        Ui.tap(main, R.id.mine_tv_cover);
        // 89 plus the 1.00 fee needs 90, one more than the 89.00 left, so the server refuses and
        // the balance stays as it was.
        transfer(dialog(), "3", "89");
        Ui.waitForToast("余额不足");
        assertTrue(Ui.server("mobile/user/center", "uid", "1").toString().contains("\"balance\":\"89.00\""));
    }

    @Test
    public void feedbackIsSent() {
        SettingActivity settings = settings(3, 0);
        Ui.tap(settings, R.id.setting_tv_gd);
        submit(dialog(), "工单提交", "视频加载太慢");
        Ui.waitForToast("提交成功");
    }

    /** A "code sent" reply does not unlock the bank card; the set-password reply does. */
    @Test
    public void fundPasswordSetBySetReplyOnly_thenBankCardOpens() {
        SettingActivity settings = settings(3, 0);
        // uid 3 has no fund password yet, so the bank-card entry is refused before any screen
        // opens.
        Ui.tap(settings, R.id.setting_tv_car);
        Ui.waitForToast("未设置资金密码");

        Ui.tap(settings, R.id.setting_tv_pwd);
        SettingPwdActivity pwd = Ui.next(SettingPwdActivity.class);
        Ui.type(pwd, R.id.setttingpwd_et_phone, "13800000003");
        // Only the code is requested here and nothing is submitted; the card must stay locked
        // afterwards.
        Ui.tap(pwd, R.id.setttingpwd_et_getcode);
        Ui.waitForToast("验证码已发送");
        Ui.tap(pwd, R.id.toolbar_back);
        Ui.tap(settings, R.id.setting_tv_car);
        Ui.waitForToast("未设置资金密码");

        Ui.tap(settings, R.id.setting_tv_pwd);
        pwd = Ui.next(SettingPwdActivity.class);
        Ui.type(pwd, R.id.setttingpwd_et_phone, "13800000003");
        // The code is read from the server's record of the last SMS sent to that number, so the
        // submit matches what the server expects.
        Ui.type(pwd, R.id.setttingpwd_et_code, HostApp.server.lastSmsCode("13800000003"));
        Ui.type(pwd, R.id.setttingpwd_et_pwd, "666666");
        Ui.type(pwd, R.id.setttingpwd_et_repwd, "666666");
        Ui.tap(pwd, R.id.setttingpwd_btn_submit);
        Ui.waitForToast("资金密码设置成功");
        Ui.tap(pwd, R.id.toolbar_back);
        Ui.tap(settings, R.id.setting_tv_car);
        // Opening the bank-card screen at all is what this step checks.
        Ui.next(SettingCarActivity.class);
    }

    @Test
    public void changePhone_thenTheNewPhoneLogsIn() {
        SettingActivity settings = settings(3, 0);
        Ui.tap(settings, R.id.setting_tv_phone);
        SettingPhoneActivity phone = Ui.next(SettingPhoneActivity.class);
        Ui.type(phone, R.id.setting_et_phone, "13900000003");
        Ui.tap(phone, R.id.setting_et_getcode);
        Ui.waitForToast("验证码已发送");
        Ui.type(phone, R.id.setting_et_code, HostApp.server.lastSmsCode("13900000003"));
        Ui.type(phone, R.id.setting_et_pwd, "654321");
        // 654321 is not uid 3's login password, so the change is refused; the same form is then
        // resent with 123456.
        Ui.tap(phone, R.id.settingphone_btn_sumit);
        Ui.waitForToast("登录密码错误");
        Ui.type(phone, R.id.setting_et_pwd, "123456");
        Ui.tap(phone, R.id.settingphone_btn_sumit);
        Ui.waitForToast("手机号修改成功");
        assertTrue(phone.isFinishing());

        // The login screen finishing with the new phone and the unchanged password shows the
        // server now binds the number to uid 3.
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.login_et_phone, "13900000003");
        Ui.type(login, R.id.login_et_pwd, "123456");
        Ui.tap(login, R.id.login_btn_sumit);
        Ui.waitFor(login::isFinishing);
    }

    /** Reopening shows each value where it was typed, so they went out in wire order. */
    @Test
    public void bankCardSaved_serverChecksFundPassword() {
        // uid 1 is used because its fund password is set; the server accepts 888888 and refuses
        // 123456.
        SettingActivity settings = settings(1, 2);
        Ui.tap(settings, R.id.setting_tv_car);
        SettingCarActivity car = Ui.next(SettingCarActivity.class);
        Spinner bank = car.findViewById(R.id.settingcar_sp_bank);
        // The bank list is filled from a reply, so selection waits until all 14 entries have
        // arrived; index 2 is shown as 中国银行 when the screen is reopened.
        Ui.waitFor(() -> bank.getCount() == 14);
        bank.setSelection(2);
        Ui.type(car, R.id.settingcar_et_name, "张三");
        Ui.type(car, R.id.settingcar_et_branch, "北京朝阳支行");
        Ui.type(car, R.id.settingcar_et_province, "北京市");
        Ui.type(car, R.id.settingcar_et_city, "北京");
        Ui.type(car, R.id.settingcar_et_district, "朝阳区");
        Ui.type(car, R.id.settingcar_et_number, "6222000011112222");
        Ui.type(car, R.id.settingcar_et_renumber, "6222000011112222");
        Ui.type(car, R.id.settingcar_et_fundpwd, "123456");
        Ui.tap(car, R.id.settingcar_btn_submit);
        Ui.waitForToast("资金密码错误");
        Ui.type(car, R.id.settingcar_et_fundpwd, "888888");
        Ui.tap(car, R.id.settingcar_btn_submit);
        Ui.waitForToast("保存成功");
        assertTrue(car.isFinishing());

        Ui.tap(settings, R.id.setting_tv_car);
        SettingCarActivity again = Ui.next(SettingCarActivity.class);
        // The reopened form fills after its own reply, so the name is awaited before the other
        // fields are read.
        Ui.waitFor(() -> Ui.text(again, R.id.settingcar_et_name).equals("张三"));
        assertEquals("北京朝阳支行", Ui.text(again, R.id.settingcar_et_branch));
        assertEquals("北京市北京朝阳区", Ui.text(again, R.id.settingcar_et_province)
                + Ui.text(again, R.id.settingcar_et_city) + Ui.text(again, R.id.settingcar_et_district));
        assertEquals("6222000011112222", Ui.text(again, R.id.settingcar_et_number));
        assertEquals("中国银行", ((Spinner) again.findViewById(R.id.settingcar_sp_bank)).getSelectedItem());
    }

    @Test
    public void addresses_editAddSetDefaultDelete() {
        // Two addresses are seeded on the server before the list opens, in the order the list is
        // then expected to show them.
        Ui.server("mobile/address/add", "uid", "3", "name", "王一", "address", "北京路1号", "mobile", "13800000011");
        Ui.server("mobile/address/add", "uid", "3", "name", "李二", "address", "上海路2号", "mobile", "13800000012");
        SettingActivity settings = settings(3, 0);
        Ui.tap(settings, R.id.setting_tv_address);
        SettingAddressListActivity list = Ui.next(SettingAddressListActivity.class);
        Ui.waitFor(() -> names(list).equals("王一,李二"));

        // Row 1 is 李二, and its edit link opens the form in edit mode.
        Ui.tap(row(list, 1).findViewById(R.id.add_tv_upd));
        SettingAddressActivity edit = Ui.next(SettingAddressActivity.class);
        // The edit form arrives filled in, and its button reads 修改地址 rather than the add label.
        assertEquals("李二13800000012上海路2号修改地址", Ui.text(edit, R.id.setttingaddress_et_name)
                + Ui.text(edit, R.id.setttingaddress_et_phone) + Ui.text(edit, R.id.setttingaddress_et_address)
                + Ui.text(edit, R.id.setttingaddress_btn_submit));
        Ui.type(edit, R.id.setttingaddress_et_name, "李二改");
        Ui.tap(edit, R.id.setttingaddress_btn_submit);
        Ui.waitForToast("修改成功");
        // Returning to the list reloads it, so the renamed entry appears in place.
        Ui.comeBack(list);
        Ui.waitFor(() -> names(list).equals("王一,李二改"));

        Ui.tap(list, R.id.setttingaddresslist_btn_submit);
        SettingAddressActivity add = Ui.next(SettingAddressActivity.class);
        Ui.type(add, R.id.setttingaddress_et_name, "张三");
        Ui.type(add, R.id.setttingaddress_et_phone, "13800000013");
        Ui.type(add, R.id.setttingaddress_et_address, "广州路3号");
        Ui.tap(add, R.id.setttingaddress_btn_submit);
        Ui.waitForToast("添加成功");

        // Row 1 is now 李二改; making it the default moves it to the top, so 王一,李二改,张三 becomes
        // 李二改,王一,张三.
        Ui.tap(row(list, 1).findViewById(R.id.add_cb_def));
        Ui.waitFor(() -> names(list).equals("李二改,王一,张三"));
        // After the reorder, row 1 is 王一, which is the row deleted.
        Ui.tap(row(list, 1).findViewById(R.id.add_tv_del));
        Ui.waitFor(() -> names(list).equals("李二改,张三"));
    }

    /**
     * Logs uid in, opens the Mine tab and waits for the centre: lazyLoad and onResume each ask,
     * and for a user who may create a guild each reply opens the create prompt.
     */
    private static MainActivity mine(int uid, int prompts) {
        Ui.loggedIn(uid);
        MainActivity main = Ui.start(MainActivity.class);
        Ui.tap(Ui.bottomTab(main, 4));
        // Both conditions are needed: the id shows the first centre reply has arrived, and the
        // count holds until the later reply has opened its prompt too.
        Ui.waitFor(() -> !Ui.text(main, R.id.mine_tv_id).isEmpty() && dialogs().size() >= prompts);
        return main;
    }

    private static SettingActivity settings(int uid, int prompts) {
        // Other tabs have a toolbar_setting too.
        for (Fragment tab : mine(uid, prompts).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                // Tapping the button through the Mine fragment's own view reaches the settings
                // button on that tab and not one on another tab.
                Ui.tap(tab.getView().findViewById(R.id.toolbar_setting));
            }
        }
        return Ui.next(SettingActivity.class);
    }

    /** The dialogs shown so far, apart from the loading dialog. */
    private static List<Dialog> dialogs() {
        // ShadowDialog keeps every dialog shown so far, including dismissed ones, so the list is
        // copied before the loading dialogs are removed.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        shown.removeIf(d -> d instanceof AvDialog);
        return shown;
    }

    private static Dialog dialog() {
        List<Dialog> shown = dialogs();
        // The newest dialog is taken, and it must still be open; an empty list throws here, which
        // fails the test.
        Dialog last = shown.get(shown.size() - 1);
        assertTrue(last.isShowing());
        return last;
    }

    private static String title(Dialog dialog) {
        // All one-field dialogs used here share this title view.
        return ((TextView) dialog.findViewById(R.id.tran_tv_shname)).getText().toString();
    }

    /** Types into a one-field dialog with this title and submits it. */
    private static void submit(Dialog dialog, String title, String text) {
        // Checking the title first makes sure the text goes into the intended dialog and not an
        // earlier prompt.
        assertEquals(title, title(dialog));
        ((EditText) dialog.findViewById(R.id.tran_et_shnname)).setText(text);
        Ui.tap(dialog.findViewById(R.id.tran_btn_sumit));
    }

    private static void transfer(Dialog dialog, String uid, String money) {
        ((EditText) dialog.findViewById(R.id.cover_et_id)).setText(uid);
        ((EditText) dialog.findViewById(R.id.cover_et_money)).setText(money);
        Ui.tap(dialog.findViewById(R.id.cover_btn_sumit));
    }

    private static View row(Activity list, int position) {
        // Rows are measured and laid out at a fixed 480 by 2000 size so view holders exist;
        // without layout findViewHolderForAdapterPosition returns null and itemView fails.
        RecyclerView rows = list.findViewById(R.id.settingaddresslist_rv_demociname);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names on the address list, top to bottom. */
    private static String names(Activity list) {
        RecyclerView rows = list.findViewById(R.id.settingaddresslist_rv_demociname);
        // Before the first reply there is no adapter, which counts as no rows, so names returns an
        // empty string.
        int count = rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count; i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) row(list, i).findViewById(R.id.add_tv_name)).getText());
        }
        return names.toString();
    }

}
