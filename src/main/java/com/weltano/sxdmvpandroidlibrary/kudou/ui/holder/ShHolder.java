/*
 * Binds one guild profit record to a list row: the constructor looks up the text views once, and
 * each setData call writes the record's uid, creation time, total money and money into four of
 * them as text.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class ShHolder extends BaseHolder<PopularizeBean.GuildProfitListBean> {

    private AppComponent mAppComponent;

    /**
     * Views are found once in the constructor, so setData on a reused row only sets text.
     */
    TextView ext_tv_id;
    TextView ext_tv_time;
    TextView ext_tv_price;
    TextView ext_tv_pricename;
    TextView ext_tv_syprice;

    public ShHolder(View itemView) {
        super(itemView);
        // 可以在任何可以拿到 Application 的地方, 拿到 AppComponent, 从而得到用 Dagger 管理的单例对象
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());

        ext_tv_id=itemView.findViewById(R.id.ext_tv_id);
        ext_tv_time=itemView.findViewById(R.id.ext_tv_time);
        ext_tv_price=itemView.findViewById(R.id.ext_tv_price);
        ext_tv_pricename=itemView.findViewById(R.id.ext_tv_pricename);
        ext_tv_syprice=itemView.findViewById(R.id.ext_tv_syprice);

    }

    @Override
    public void setData(PopularizeBean.GuildProfitListBean data, int position) {

        // Prepending an empty string turns each field into text whatever its type, so a null field
        // shows as "null" instead of throwing.
        ext_tv_id.setText(""+data.relation_uid);
        ext_tv_time.setText(""+data.create_time);
        ext_tv_price.setText(""+data.total_money);
        ext_tv_syprice.setText(""+data.money);
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }

}
