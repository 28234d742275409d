/*
 * Presenter contract for setting up the recipe view and loading a school's recipe.
 */
package com.jalvilio.presenter;

public interface RecipePresenter {
    void initViewAndEvent();

    void getRecipe(String schoolId);
}
