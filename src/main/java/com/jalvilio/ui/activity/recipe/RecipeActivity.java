/*
 * Shows one school's recipe: its picture, publish date and description. initData reads the school
 * id from the "schoolId" extra. initViewAndEvent then builds the loading helper and a presenter,
 * and asks the presenter for that recipe. Results come back through the RecipeView methods:
 * showLoad and dismissLoad switch the loading state, setRecipe fills the views, and showError
 * offers a retry that repeats the same request.
 */
package com.jalvilio.ui.activity.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.load.VaryViewHelperController;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.jalvilio.R;
import com.jalvilio.bean.Recipe;
import com.jalvilio.presenter.RecipePresenter;
import com.jalvilio.presenter.imp.RecipePresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.RecipeView;

public class RecipeActivity extends BaseActivity implements RecipeView {
    @InjectView(R.id.recipe_image)
    ImageView recipe_image;
    @InjectView(R.id.recipe_time)
    TextView recipe_time;
    @InjectView(R.id.recipe_title)
    TextView recipe_title;
    RecipePresenter presenter;
    String school_id;
    private VaryViewHelperController loadHelper ;
    /**
     * Holds the last recipe given to setRecipe. onClick reads its image name, and while it is null
     * the image page gets no "0" extra.
     */
    Recipe recipe;
    @Override
    public int getLayoutID() {
        return R.layout.activity_recipe;
    }

    @Override
    public void initData() {
        school_id = getIntent().getExtras().getString("schoolId");
    }

    @Override
    public void initViewAndEvent() {
        // The helper wraps the content view so that loading and error states can replace it. It is
        // created before the first request is made.
        loadHelper = new VaryViewHelperController((View) findView(R.id.content));
        presenter = new RecipePresenterImp(this,this);
        presenter.initViewAndEvent();
        presenter.getRecipe(school_id);
    }

    @Override
    public void initActionbar() {
    }

    @Override
    public void setRecipe(Recipe recipe) {
        if(recipe != null ){
            this.recipe = recipe;
        }
        // The address joins IMG_HEAD, the recipe's image name and IMG_END_240. The picture is
        // fitted into 400 by 200, with placeholder and error drawables.
        Picasso.with(this).load(CookicUntil.IMG_HEAD +recipe.getImg()+CookicUntil.IMG_END_240)
                .centerInside().resize(400,200).placeholder(R.drawable.picjiazaizhong).error(R.drawable.picnopic).into(recipe_image);
        // Keeps only the text before the first space, so a time made of a date and a clock part
        // shows the date alone.
        String publishTime =recipe.getPublishTime().split(" ")[0];
        recipe_time.setText(publishTime);
        recipe_title.setText("食谱描述："+recipe.getDescribeText());
    }

    @Override
    public void showError() {
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getRecipe(school_id);
            }
        });
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoad() {
        loadHelper.showLoading("");
    }

    @Override
    public void dismissLoad() {
        loadHelper.restore();
    }

    @OnClick(R.id.recipe_image)
    public void onClick(View view) {
        Intent intent = new Intent(this,RecipeImageActivity.class);
        Bundle bundle = new Bundle();
        if(recipe != null){
            bundle.putString("0",recipe.getImg());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("RecipeActivity");
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("RecipeActivity");
		super.onPause();
	}
}
