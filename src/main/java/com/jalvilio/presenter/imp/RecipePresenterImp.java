/*
 * Connects RecipeView to RecipeInteractorImp. initViewAndEvent creates the interactor and caches
 * the session id, so it must run before getRecipe, which shows loading and requests the school's
 * recipe. Success hides loading and then shows either the recipe or a no-data message. Error and
 * Exception show the error view after the base handling.
 */
package com.jalvilio.presenter.imp;

import android.content.Context;

import com.android.volley.VolleyError;
import com.jalvilio.bean.Recipe;
import com.jalvilio.interactor.RecipeInteractor;
import com.jalvilio.interactor.imp.RecipeInteractorImp;
import com.jalvilio.presenter.RecipePresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.RecipeView;

public class RecipePresenterImp extends LazyPresenterImp implements RecipePresenter {

    RecipeInteractor interactor;
    RecipeView view;
    Recipe recipe;
    String sessionId;
    Context context;
    public RecipePresenterImp(Context context, RecipeView mView) {
        super(context, mView);
        this.context=context;
        this.view=mView;
    }

    @Override
    public void initViewAndEvent() {
        interactor=new RecipeInteractorImp(context,this);

        sessionId= CookicUntil.getUser().getSessionId();
    }

    @Override
    public void getRecipe(String schoolId) {
        view.showLoad();
        interactor.getRecipe(sessionId,schoolId);
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissLoad();
        if(tag.equals("cookbook.current") ){
            if(result!=null){
                recipe=(Recipe)result;

                // A Recipe whose id, image, describe text and publish time are all null, such as
                // one with no fields filled in, counts as no data and is not rendered.
                if(recipe.getId()==null&& recipe.getImg()==null&& recipe.getDescribeText()==null&& recipe.getPublishTime()==null){
                    view.showInfo("暂无数据");
                }else{
                    view.setRecipe(recipe);
                }
            }

        }
    }


    @Override
    public void Exception(String tag, VolleyError error) {
        super.Exception(tag, error);
        view.showError();
    }

    @Override
    public void Error(String tag, String error) {
        super.Error(tag, error);
        view.showError();
    }
}
