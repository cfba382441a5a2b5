/*
 * Serves one pager page per video of a hot list. getItem serializes the entry at the requested
 * position with the Gson from the app component, and the state adapter saves and destroys these
 * fragments as the user scrolls.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment.VideoFragment;

import java.util.List;

import me.jessyan.art.utils.ArtUtils;

/**
 * One VideoFragment per video of the list, which gets the video as JSON under VEDIOBEAN. A null
 * list means no pages. After setUrlList and notifyDataSetChanged every page is rebuilt.
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Taken from the app component, so serialization follows the app-wide Gson configuration.
     */
    private Gson gson;
    private List<IndexBean.HotListBean> urlList;

    public VerticalViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        gson = ArtUtils.obtainAppComponentFromContext(context).gson();
    }

    /**
     * Keeps the caller's list itself, not a copy. The pager learns of a new list only when the
     * caller then calls notifyDataSetChanged.
     */
    public void setUrlList(List<IndexBean.HotListBean> urlList) {
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int position) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        // The pager asks only for positions below getCount, so a null list never reaches this get.
        bundle.putString(VideoFragment.VEDIOBEAN, gson.toJson(urlList.get(position)));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return urlList == null ? 0 : urlList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and recreate every
        // fragment on notifyDataSetChanged, even one whose video has not changed.
        return POSITION_NONE;
    }
}
