/*
 * Binds one row of a partner ranking list: the user's id, their count and a rank. The rank appears
 * as a medal image for the first three rows and as a number for the rest. The constructor looks up
 * the four views once, and setData fills them each time the list binds a position. onRelease drops
 * the app component when the holder is released.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * 活动---合伙人排行榜列表
 *
 */
public class ActRankHolder extends BaseHolder<Rank.ListBean> {

    /**
     * Taken from the item view's context and cleared in onRelease.
     */
    private AppComponent mAppComponent;


    TextView item_actrank_tv_rank;

    TextView item_actrank_tv_id;

    TextView item_actrank_tv_num;

    ImageView item_actrank_iv_rank;

    public ActRankHolder(View itemView) {
        super(itemView);
        mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());

        item_actrank_tv_rank = itemView.findViewById(R.id.item_actrank_tv_rank);

        item_actrank_tv_id = itemView.findViewById(R.id.item_actrank_tv_id);

        item_actrank_tv_num = itemView.findViewById(R.id.item_actrank_tv_num);

        item_actrank_iv_rank = itemView.findViewById(R.id.item_actrank_iv_rank);
    }

    @Override
    public void setData(Rank.ListBean data, int position) {

        // Joining with "" turns count and uid into strings whatever their type; a bare int passed
        // to setText would be read as a resource id.
        item_actrank_tv_num.setText(""+data.count);
        item_actrank_tv_id.setText("" + data.uid);
        // position is zero-based: the first three rows get rank_one, rank_two and rank_three, with
        // the text hidden. Every branch sets both views, as a recycled row keeps its last state.
        if (position == 0) {
            item_actrank_tv_rank.setVisibility(View.GONE);
            item_actrank_iv_rank.setVisibility(View.VISIBLE);
            item_actrank_iv_rank.setImageResource(R.mipmap.rank_one);
        } else if (position == 1) {
            item_actrank_tv_rank.setVisibility(View.GONE);
            item_actrank_iv_rank.setVisibility(View.VISIBLE);
            item_actrank_iv_rank.setImageResource(R.mipmap.rank_two);
        } else if (position == 2) {
            item_actrank_tv_rank.setVisibility(View.GONE);
            item_actrank_iv_rank.setVisibility(View.VISIBLE);
            item_actrank_iv_rank.setImageResource(R.mipmap.rank_three);
        } else {
            // Later rows show their rank number, e.g. the fourth row shows "4".
            item_actrank_tv_rank.setVisibility(View.VISIBLE);
            item_actrank_iv_rank.setVisibility(View.GONE);
            item_actrank_tv_rank.setText("" + (position + 1));
        }
    }

    @Override
    protected void onRelease() {
        this.mAppComponent = null;
    }
}
