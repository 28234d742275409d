/*
 * Loads one school's details. getSchool shows the loading indicator, reads "schoolId" from the
 * launching intent and the session id from the stored user, and calls SchoolInteractorImp. Any
 * reply arriving in Success hides the indicator and is handed to the view. The context must be an
 * Activity implementing ViewInfo and SchoolView.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.jalvilio.bean.entity.SchoolBean;
import com.jalvilio.interactor.imp.SchoolInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.SchoolView;
import com.jalvilio.view.info.ViewInfo;

public class SchoolPresenterImp extends LazyPresenterImp<SchoolBean> {

    Context context;
    SchoolView view;
    SchoolInteractorImp interactor;

    public SchoolPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        this.view = (SchoolView) context;
        interactor = new SchoolInteractorImp(context, this);
    }

    public void getSchool() {
        view.showLoad();
        // The launching intent must carry extras; otherwise getExtras() returns null and this line
        // throws.
        String schoolId = ((Activity) context).getIntent().getExtras().getString("schoolId");
        String sessionId = CookicUntil.getUser().getSessionId();
        interactor.getSchool(sessionId, schoolId);
    }

    @Override
    public void Success(String tag, SchoolBean result) {
        // The tag is not checked, so every reply is treated as the school result.
        view.dismissLoad();
        view.refreshDate(result);
    }
}
