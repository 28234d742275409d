/*
 * Each page is a new PhotoView that Picasso fills from the URL at its position, showing a
 * placeholder while the image loads and a fallback image on failure. The view itself is the page
 * key: instantiateItem returns it, destroyItem removes it, and isViewFromObject compares by
 * identity.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.jalvilio.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page per image URL.
 */
public class NoticeImagePagerAdapter extends PagerAdapter {

    Context context;
    List<String> imageUrls;

    public NoticeImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // Read on every call, so the URL list must not change without notifyDataSetChanged.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // The load runs in the background and sets the image when it is done; the view is added to
        // the container right away, before the image arrives.
        Picasso.with(context).load(imageUrls.get(position)).placeholder(R.drawable.picjiazaizhong).error(R.drawable.picnopic).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
