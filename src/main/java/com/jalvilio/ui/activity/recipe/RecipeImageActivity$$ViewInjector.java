package com.jalvilio.ui.activity.recipe;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalvilio.R;

/**
 * Binds RecipeImageActivity's image view: inject finds recipe_show_imageView as a required view
 * and casts it to ImageView, and reset sets the field back to null.
 */
public class RecipeImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecipeImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipe_show_imageView, "field 'recipe_show_imageView'");
    target.recipe_show_imageView = (ImageView) view;
  }

  public static void reset(RecipeImageActivity target) {
    target.recipe_show_imageView = null;
  }
}
