/*
 * Binds the image, time and title views of RecipeActivity to its fields and routes taps on the
 * image to the activity's onClick; reset nulls all three fields.
 */
package com.jalvilio.ui.activity.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class RecipeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecipeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipe_image, "field 'recipe_image' and method 'onClick'");
    target.recipe_image = (ImageView) view;
    // The listener hands the tapped view to target.onClick, which opens the picture in
    // RecipeImageActivity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.recipe_time = (TextView) finder.findRequiredView(source, R.id.recipe_time, "field 'recipe_time'");
    view = finder.findRequiredView(source, R.id.recipe_title, "field 'recipe_title'");
    target.recipe_title = (TextView) view;
  }

  public static void reset(RecipeActivity target) {
    target.recipe_image = null;
    target.recipe_time = null;
    target.recipe_title = null;
  }
}
