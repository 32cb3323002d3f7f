/*
 * Supplies a ViewPager with one ImageView per entry of two parallel lists: a drawable resource id
 * and the text used as that image's content description. Pages are built when the pager asks for
 * them and removed when it drops them. The ImageView itself serves as each page's key.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * WelcomeScreen's pest picture carousel: one page per image. WelcomeScreen shows the caption of the
 * current page itself; here it only describes the image.
 */
public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    List<Integer> images;
    List<String> texts;

    public ImagePagerAdapter(Context context, List<Integer> images, List<String> texts) {
        this.context = context;
        this.images = images;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView as its key, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images.get(position));
        // texts must be at least as long as images, because getCount counts images alone and this
        // index comes from that count.
        imageView.setContentDescription(texts.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
