/*
 * Completes the signed-in user's profile from the nickname, sex and optional head picture on the
 * form, merged with fields of the cached user. upHeadFile starts it. With no picture it saves at
 * once; otherwise it shows an upload indicator and uploads, and the upload callbacks call
 * autoUser. On success the cached user takes the saved name, sex and picture, and MainActivity
 * opens in place of this screen.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.bean.entity.UserInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.AutoUserInteractor;
import com.jalvilio.interactor.imp.AutoUserInteractorImp;
import com.jalvilio.presenter.AutoUserPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.AutoUserView;
import com.jalvilio.view.info.ViewInfo;

import java.util.Map;

public class AutoUserPresenterImp extends LazyPresenterImp<UserInfo> implements AutoUserPresenter, UpFileSuccess {
    Context context;
    AutoUserView view;
    AutoUserInteractor interactor;
    UpFile upFile;
    Map<String, String> paths;

    public AutoUserPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        view = (AutoUserView) context;
        interactor = new AutoUserInteractorImp(context, this);
    }


    @Override
    public void initViewAndEvent() {

    }

    @Override
    public void autoUser() {
        // Loading is shown here rather than in upHeadFile; both upload callbacks dismiss the
        // upload indicator before calling this.
        view.showLoad();
        User_Guardian_Bean user = CookicUntil.getUser();
        UserInfo info = new UserInfo();
        info.setSessionId(user.getSessionId());
        info.setName(view.getNickName());
        info.setSex(view.getSex());
        // Creation time, update time, birthday and id are copied unchanged from the cached user,
        // so the request carries the full record and only the form fields change.
        info.setCreate_time(user.getCreate_time());
        info.setUpdate_time(user.getUpdate_time());
        info.setBirthday(user.getBirthday());
        // With no picture, or no successful upload, the head picture stays unset.
        if (view.getHeadPath() != null && paths != null) {
            info.setHead_pic(paths.get(view.getHeadPath()));
        }
        info.setId(user.getId());
        info.setSessionId(user.getSessionId());
        interactor.autoUser(user.getSessionId(), info);
    }

    @Override
    public void upHeadFile() {
        if (view.getHeadPath() == null) {
            autoUser();
        } else {
            view.showUpLoad();
            UpFile file = new UpFile(context, this);
            file.resumableUpload(view.getHeadPath());
        }
    }


    @Override
    public void Success(String tag, UserInfo result) {
        view.dismissLoad();
        User_Guardian_Bean user = CookicUntil.getUser();
        // The cached user is updated from the server's result, not from the form values.
        user.setName(result.getName());
        user.setSex(result.getSex());
        user.setHead_pic(result.getHead_pic());
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void upFinish(Map<String, String> paths) {
        this.paths = paths;
        view.dismissUpLoad();
        autoUser();
    }

    @Override
    public void upError() {
        view.dismissUpLoad();
        view.showInfo("图片上传失败");
        // After a failed upload the profile is still saved if a nickname was entered. Otherwise
        // MainActivity opens without saving, and this screen closes.
        if (view.getNickName().length() != 0) {
            autoUser();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }
}
