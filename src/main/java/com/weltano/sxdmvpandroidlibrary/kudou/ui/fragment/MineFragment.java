/*
 * Shows the user's personal center: on load and on every resume it asks UserPresenter for the
 * center data, keyed by the USERID cached on disk, and handleMessage fills the account and guild
 * views from the reply. The same reply also stores fee amounts and a fund-password flag in fields.
 * The dialogs and the settings click read those fields later, so they hold null until a reply has
 * arrived. Clicks either open other activities or build dialogs. Guild dialogs submit through a
 * second GuildPresenter created alongside the main one, the balance transfer goes through
 * UserPresenter, and all replies come back into handleMessage.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.lc.library.dialog.AppDialog;
import com.lc.library.dialog.AppDialogConfig;
import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseFragment;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CenterBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CreateGuildBean;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.GuildPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.UserPresenter;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.CaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.DetailedActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.ExtActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.LoginActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.OpenCarActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SettingActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.activity.SysDetailedActivity;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;

public class MineFragment extends MyBaseFragment<UserPresenter> {
    @BindView(R.id.toolbar_setting)
    TextView toolbarSetting;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mine_tv_mysh)
    TextView mineTvMysh;
    @BindView(R.id.mine_tv_shm)
    TextView mineTvShm;
    @BindView(R.id.mine_tv_id)
    TextView mineTvId;
    @BindView(R.id.mine_tv_yqm)
    TextView mineTvYqm;
    @BindView(R.id.mine_tv_ye)
    TextView mineTvYe;
    @BindView(R.id.mine_tv_det)
    TextView mineTvDet;
    @BindView(R.id.mine_tv_backmoney)
    TextView mineTvBackmoney;
    @BindView(R.id.mine_tv_mem)
    TextView mineTvMem;
    @BindView(R.id.mine_tv_transfer)
    TextView mineTvTransfer;
    @BindView(R.id.mine_tv_busdet)
    TextView mineTvBusdet;
    @BindView(R.id.mine_tv_mycar)
    TextView mineTvMycar;
    @BindView(R.id.mine_tv_exn)
    TextView mineTvExn;
    @BindView(R.id.mine_tv_system)
    TextView mine_tv_system;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mine_iv_wh)
    ImageView mine_iv_wh;
    @BindView(R.id.mine_btn_outsumit)
    Button mine_btn_outsumit;
    @BindView(R.id.mine_tv_withdraw)
    TextView mineTvWithdraw;
    @BindView(R.id.mine_tv_cover)
    TextView mineTvCover;
    @BindView(R.id.mine_tv_updname)
    TextView mineTvUpdname;
    Unbinder unbinder;


    /**
     * These fee amounts are copied from the user part of the last center reply. They are only
     * shown as text inside the dialogs, never parsed, and stay null until the first reply.
     */
    private String change_guild ;
    private String  transfer_charge;
    private String update_guild_brokerage ;

    /**
     * Copied from the same reply and written to the disk cache when settings is opened, so the
     * settings screen reads the latest value this fragment has seen.
     */
    private String is_set_fund_password;

    /**
     * Assigned inside obtainPresenter as a side effect, so it only exists after the presenter has
     * been obtained; change() sends every guild request through it.
     */
    GuildPresenter guildPresenter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void lazyLoad(){
        toolbarTitle.setText("个人中心");
        toolbarSetting.setText("设置");
        toolbarSetting.setVisibility(View.VISIBLE);
        toolbarBack.setVisibility(View.GONE);
        ImmersionBar.with(getActivity()).titleBar(toolbar).init();
        // A missing cached id falls back to the string "0", which is then sent as the user id.
        mPresenter.center(Message.obtain(this),CacheDiskUtils.getInstance().getString( "USERID","0")+"");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the center request whenever the fragment resumes, so balance and guild data
        // refresh after returning from any screen opened here.
        mPresenter.center(Message.obtain(this),CacheDiskUtils.getInstance().getString( "USERID","0")+"");
    }

    @Nullable
    @Override
    public UserPresenter obtainPresenter() {
        // Both presenters are built from the same app component taken from the context.
        guildPresenter = new GuildPresenter(ArtUtils.obtainAppComponentFromContext(getContext()));
        return new UserPresenter(ArtUtils.obtainAppComponentFromContext(getContext()));
    }

    @Override
    public void setData(@Nullable Object data) {

    }
    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getContext(),message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // A CenterBean comes with what 0, and so does create's CreateGuildBean, which is only
        // shown as a toast like what 1 to 3; the screen keeps its old values on those replies.
        if (msg.obj instanceof CreateGuildBean){
            ArtUtils.makeText(getContext(),msg.str);
        }else if (msg.what == 0){
            // The CreateGuildBean check above must stay first: a create reply also carries what 0,
            // and reaching this cast with it would throw ClassCastException.
            CenterBean centerBean = (CenterBean) msg.obj;
            // user and guild are checked separately, so a reply lacking one still updates the
            // other, and the views of the missing part keep their old text.
            if (centerBean.user!=null){

                LogUtils.debugInfo("centerBean.user.id",""+centerBean.user.id);
                // The id is turned into text with + "", while the invite code and balance are set
                // as they arrive.
                mineTvId.setText(centerBean.user.id+"");
                mineTvYqm.setText(centerBean.user.invite_code);
                mineTvYe.setText(centerBean.user.balance);
                change_guild = centerBean.user.change_guild;
                transfer_charge = centerBean.user.transfer_charge;
                update_guild_brokerage = centerBean.user.update_guild_brokerage;
                is_set_fund_password = centerBean.user.is_set_fund_password;
            }
            if (centerBean.guild!=null){
                mineTvShm.setText(centerBean.guild.guild_code);
                mineTvMysh.setText(centerBean.guild.name);
                // Only the value 1 shows rename and transfer and hides the creation-conditions
                // icon. It also opens the create dialog, so that dialog appears on every center
                // reply carrying this flag, including the one after each resume.
                if (centerBean.guild.is_can_create_guild==1){
                    mineTvUpdname.setVisibility(View.VISIBLE);
                    mineTvTransfer.setVisibility(View.VISIBLE);
                    mine_iv_wh.setVisibility(View.GONE);
                    clickBtn(4);
                }else {
                    mine_iv_wh.setVisibility(View.VISIBLE);
                    mineTvUpdname.setVisibility(View.GONE);
                    mineTvTransfer.setVisibility(View.GONE);
                }
            }

        }else if (msg.what == 1){
            ArtUtils.makeText(getContext(),msg.str);
        }else if (msg.what == 2){
            ArtUtils.makeText(getContext(),msg.str);
        }else if (msg.what == 3){
            ArtUtils.makeText(getContext(),msg.str);

        }

    }

    @Override
    protected int setContentView(){
        return  R.layout.fragment_mine;

    }

    @OnClick({R.id.mine_tv_shm, R.id.mine_tv_det, R.id.mine_btn_outsumit,R.id.mine_tv_withdraw
            ,R.id.mine_tv_cover,R.id.mine_tv_updname,R.id.mine_tv_transfer,R.id.mine_tv_mem,R.id.mine_tv_system
            ,R.id.mine_tv_exn,R.id.mine_tv_mycar,R.id.mine_tv_busdet,R.id.mine_tv_backmoney ,R.id.mine_tv_id
            ,R.id.mine_tv_mysh,R.id.mine_iv_wh,R.id.mine_tv_yqm,R.id.mine_tv_ye,R.id.toolbar_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_setting:
                // Appending "" turns a null field into the text "null", and that is what gets
                // cached if settings is opened before the first center reply.
                CacheDiskUtils.getInstance().put("is_set_fund_password",is_set_fund_password+"");
                ArtUtils.startActivity(SettingActivity.class);
                break;
            case R.id.mine_tv_exn:
                ArtUtils.startActivity(ExtActivity.class);
                break;
            case R.id.mine_tv_det:
                ArtUtils.startActivity(DetailedActivity.class);
                break;
            case R.id.mine_tv_mycar:
                ArtUtils.startActivity(OpenCarActivity.class);
                break;
            case R.id.mine_tv_system:
                ArtUtils.startActivity(SysDetailedActivity.class);
                break;
            case R.id.mine_tv_withdraw:
                ArtUtils.startActivity(CaseActivity.class);
                break;
            case R.id.mine_tv_id:
            case R.id.mine_tv_busdet:
                break;
            case R.id.mine_tv_updname:
                clickBtn(2);
                break;
            case R.id.mine_tv_transfer:
                clickBtn(3);
                break;
            case R.id.mine_tv_mem:
                clickBtn(1);
                break;
            case R.id.mine_tv_cover:
                cover();
                break;
            case R.id.mine_tv_backmoney:
                ArtUtils.makeText(getContext(),"正在开发中");
                break;
            case R.id.mine_tv_mysh:
            case R.id.mine_tv_shm:
            case R.id.mine_tv_yqm:
                break;
            case R.id.mine_btn_outsumit:
                // The login flag is set to "0" before LoginActivity starts, and the host activity
                // is finished so this screen closes on logout.
                CacheDiskUtils.getInstance().put("IFLOGIN","0");
                ArtUtils.startActivity(LoginActivity.class);
                getActivity().finish();
                break;
            case R.id.mine_iv_wh:
                wh();
                break;
        }
    }


    /**
     * Shows a fixed notice with only an OK button, since cancel is hidden. OK dismisses through
     * the shared AppDialog instance, the same object every dialog in this class shows and
     * dismisses through.
     */
    private void wh(){
        AppDialogConfig config = new AppDialogConfig();
        config.setContent("直接推荐客户不低于50人，且团队开卡总数不低于399张");
        config.setTitle("商会创立条件");
        config.setHideCancel(true);
        config.setOk("知道了");
        config.setOnClickOk(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        View dialogView = AppDialog.getInstance().createAppDialogView(getContext(),config);
        AppDialog.getInstance().showDialog(getContext(),dialogView);
    }

    /**
     * Builds the balance transfer dialog from item_mime_cover. Its fee line uses transfer_charge
     * from the last center reply.
     */
    private  void cover(){
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_mime_cover,null);
        EditText cover_et_id = dialogView.findViewById(R.id.cover_et_id);
        EditText cover_et_money = dialogView.findViewById(R.id.cover_et_money);
        ImageView cover_iv_back = dialogView.findViewById(R.id.cover_iv_back);
        Button cover_btn_sumit = dialogView.findViewById(R.id.cover_btn_sumit);
        TextView cover_tv_name = dialogView.findViewById(R.id.cover_tv_name);
        cover_tv_name.setText("转账需要扣除手续费: "+transfer_charge + "酷豆");
        cover_btn_sumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are read when submit is pressed, not when the dialog opens. The
                // dialog closes right after the request is sent, whatever the result.
                setCover(cover_et_id,cover_et_money);
                AppDialog.getInstance().dismissDialog();
            }
        });
        cover_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        AppDialog.getInstance().showDialog(getContext(),dialogView,false);
    }

   /**
    * Sends the recipient id and amount exactly as typed, with no checks here; empty fields go out
    * as empty strings.
    */
   private void setCover(EditText et_id ,EditText et_money){
       mPresenter.transfer(Message.obtain(this),
               CacheDiskUtils.getInstance().getString( "USERID","0")+"",et_id.getText().toString(),et_money.getText().toString());
    }




    // what: 1 join guild, 2 rename guild, 3 change guild, 4 create guild
    private  void clickBtn(int what){
        // One layout serves all four modes, and only the title, message and hint change. Modes 2
        // and 4 keep the hint defined in the layout.
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_mime_transfer,null);
        TextView tran_tv_shname = dialogView.findViewById(R.id.tran_tv_shname);
        TextView tran_tv_shncot = dialogView.findViewById(R.id.tran_tv_shncot);
        EditText et_shnname = dialogView.findViewById(R.id.tran_et_shnname);
        Button tran_btn_sumit = dialogView.findViewById(R.id.tran_btn_sumit);
        ImageView cover_iv_back = dialogView.findViewById(R.id.cover_iv_back);
        if (what == 1){
            tran_tv_shname.setText("加入商会");
            tran_tv_shncot.setText("请输入要加入的公会名称");
            et_shnname.setHint("输入商会ID");
        }else if (what == 2){
            tran_tv_shname.setText("修改商会名称");
            tran_tv_shncot.setText("修改商会名称需要扣除手续费："+update_guild_brokerage+"酷豆");
        }else if (what == 3){
            tran_tv_shname.setText("转会");
            tran_tv_shncot.setText("转会需要扣除手续费："+change_guild+"酷豆");
            et_shnname.setHint("输入商会ID");
        }else if (what == 4){
            tran_tv_shname.setText("创建商会提示");
            tran_tv_shncot.setText("您已经达到创建商会人数要求，设置商会名称即可创建公会哦");
        }
        // The listener captures what and the edit text, so submit routes the typed value to the
        // matching request in change(). A what outside 1 to 4 shows the bare layout, and its
        // submit sends nothing.
        tran_btn_sumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                change(what,et_shnname);
                AppDialog.getInstance().dismissDialog();
            }
        });
        cover_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.getInstance().dismissDialog();
            }
        });
        AppDialog.getInstance().showDialog(getContext(),dialogView);
    }


    private void change(int what,EditText et_shnname){
        // what 1 and 3 send the typed guild id or code to change, 2 renames, 4 creates.
        if (what == 1){
            // Modes 1 and 3 make the identical change call with the same arguments, so join and
            // transfer differ only in the dialog text and fee line.
            guildPresenter.change(Message.obtain(this),
                    CacheDiskUtils.getInstance().getString( "USERID","0")+"",
                    et_shnname.getText().toString());
        }else if (what == 2){
            guildPresenter.changeName(Message.obtain(this),
                    CacheDiskUtils.getInstance().getString( "USERID","0")+"",
                    et_shnname.getText().toString());
        }else if (what == 3){
            guildPresenter.change(Message.obtain(this),
                    CacheDiskUtils.getInstance().getString( "USERID","0")+"",
                    et_shnname.getText().toString());
        }else if (what == 4){
            // The typed text becomes the new guild's name. The reply arrives as a CreateGuildBean
            // and handleMessage shows it as a toast.
            guildPresenter.create(Message.obtain(this),
                    CacheDiskUtils.getInstance().getString( "USERID","0")+"",
                    et_shnname.getText().toString());
        }
    }
}
