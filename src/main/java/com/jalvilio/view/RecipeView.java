/*
 * Contract for a screen that shows a given Recipe or an error state.
 */
package com.jalvilio.view;

import com.jalvilio.bean.Recipe;
import com.jalvilio.view.info.ViewInfo;

public interface RecipeView extends ViewInfo {
    void setRecipe(Recipe recipe);

    void showError();
}
