package com.weltano.sxdmvpandroidlibrary.app.assembly;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab with an icon over a title (item_tab). Checked shows the checked icon and title
 * colour, unchecked the default ones.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;

    private int mDefaultDrawable;
    private int mCheckedDrawable;

    private int mDefaultTextColor;
    private int mCheckedTextColor;

    private boolean mChecked;

    public SpecialTab(Context context) {
        this(context, R.layout.item_tab);
    }

    /**
     * For tabs that only differ in their layout, which must hold tab_icon and tab_title.
     */
    protected SpecialTab(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mIcon = findViewById(R.id.tab_icon);
        mTitle = findViewById(R.id.tab_title);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        update();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        update();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        update();
    }

    private void update() {
        mIcon.setImageResource(mChecked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
