/*
 * Serves as the holder for each page of the banner carousel. createView makes one image view, and
 * updateUI loads a banner's image into it and wires its click.
 */
package com.lansabex.findaccountant.modules.main.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.Holder;
import com.lansabex.findaccountant.modules.main.viewmodel.Banner;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One banner page: an image that ImageLoader fills from the banner's address. A click goes to the
 * listener with the page's position and banner.
 */
public class NetworkImageHolderView implements Holder<Banner> {
    /**
     * Set by createView, so updateUI must come after it.
     */
    private ImageView mImageView;
    private OnBannerClickListener mOnBannerClickListener;

    public NetworkImageHolderView(OnBannerClickListener onBannerClickListener) {
        mOnBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        // Fills the page and crops the overflow rather than leaving empty bands.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void updateUI(Context context, final int position, final Banner data) {
        ImageLoader.getInstance().displayImage(data.getBannerUrl(), mImageView);
        // The listener is replaced on each update, so a click reports the latest position and
        // banner bound to this view.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBannerClickListener.onBannerClick(v, position, data);
            }
        });
    }
}
