/*
 * Shows one picture full screen with pinch zoom. A full address in the "image" extra is loaded as
 * it is. Otherwise the "0" extra, an image name, is prefixed with IMG_HEAD. Either way Picasso
 * fits the picture to the display size, and once it has loaded a PhotoViewAttacher is added to the
 * view.
 */
package com.jalvilio.ui.activity.recipe;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.jalvilio.R;
import com.jalvilio.until.CookicUntil;

import uk.co.senab.photoview.PhotoViewAttacher;

public class RecipeImageActivity extends BaseActivity{

    @InjectView(R.id.recipe_show_imageView)
    ImageView recipe_show_imageView;
    String url;
    PhotoViewAttacher attacher;
    @Override
    public int getLayoutID() {
        return R.layout.activity_recipe_image;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewAndEvent() {
        // The "image" extra takes priority. RecipeActivity sends only "0", so its calls take the
        // else branch.
        if(getIntent().getStringExtra("image")!=null){
            String uri = getIntent().getStringExtra("image");
            Log.e("--Main--","---uri--->"+uri);
            Picasso.with(this).load(Uri.parse(uri)).centerInside().resize(getWindowManager().getDefaultDisplay().getWidth(),getWindowManager().getDefaultDisplay().getHeight()).placeholder(R.drawable.picjiazaizhong).error(R.drawable.picnopic).into(recipe_show_imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Zoom is attached only after a successful load. When loading fails, the error
                    // drawable stays in place without zoom.
                    new PhotoViewAttacher(recipe_show_imageView);
                }

                @Override
                public void onError() {

                }
            });
            // The title is set only on the full-address path.
            setTitle("浏览图片");
           }else {
            url = getIntent().getExtras().getString("0");
            Picasso.with(this).load(CookicUntil.IMG_HEAD + url).centerInside().resize(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight()).placeholder(R.drawable.picjiazaizhong).error(R.drawable.picnopic).into(recipe_show_imageView, new Callback() {
                @Override
                public void onSuccess() {
                    new PhotoViewAttacher(recipe_show_imageView);
                }

                @Override
                public void onError() {

                }
            });
         }

    }

    @Override
    public void initActionbar() {
    }


	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("RecipeImageActivity");
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("RecipeImageActivity");
		super.onPause();
	}
}
