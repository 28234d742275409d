/*
 * Creates a new family from the add-family form, optionally uploading a head picture first, then
 * records the result in the cached user. upHeadFile starts the flow. When a picture is chosen, the
 * upload callbacks call addFamily, which reads the uploaded URL from paths. On success the family
 * becomes the user's current family and is appended to the family list. A "true" string is then
 * posted on the event bus, and the screen closes.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.FamilyInteractor;
import com.jalvilio.interactor.imp.FamilyInteractorImp;
import com.jalvilio.presenter.AddFamilyPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.AddFamilyView;
import com.jalvilio.view.info.ViewInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class AddFamilyPresenterImp extends LazyPresenterImp<FamilyInfo> implements AddFamilyPresenter, UpFileSuccess {
    Context c;
    Map<String, String> paths;
    FamilyInteractor interactor;
    AddFamilyView view;

    public AddFamilyPresenterImp(Context c) {
        super(c, (ViewInfo) c);
        this.c = c;
        view = (AddFamilyView) c;
        interactor = new FamilyInteractorImp(c, this);
    }


    /**
     * 添加家庭
     */
    @Override
    public void addFamily() {
        // Loading is shown before validation, so the failure branch must dismiss it. After the
        // request, it is dismissed by Success or by the inherited failure callbacks.
        view.showLoad();
        if (checkFamilyName()) {
            FamilyInfo info = new FamilyInfo();
            info.setName(view.getFamilyName());
            // 未填写密码时默认取手机号后6位
            if (view.getFamilyPwd().length() == 0) {
                // For the phone 12345678901, substring(5, 11) gives 678901.
                info.setFamily_pwd(CookicUntil.getUser().getAccount().getPhone().substring(CookicUntil.getUser().getAccount().getPhone().length() - 6, CookicUntil.getUser().getAccount().getPhone().length()));
            } else {
                info.setFamily_pwd(view.getFamilyPwd());
            }
            // A missing picture, or a failed upload that leaves paths null, leaves the head
            // picture unset.
            if (view.getHeadPic() != null && paths != null) {
                info.setHead_pic(paths.get(view.getHeadPic()));
            }
            interactor.addFamily(info, CookicUntil.getUser().getSessionId());
        } else {
            view.dismissLoad();
        }
    }

    /**
     * 验证家庭名
     */
    @Override
    public boolean checkFamilyName() {
        boolean result = false;
        //获取输入的家庭名
        String userName = view.getFamilyName();
        //判断是否输入家庭名
        if (TextUtils.isEmpty(userName)) {
            view.setFamilyNameFaile("家庭名称不能为空");
        } else if (userName.length() > 10) {
            view.setFamilyNameFaile("家庭名称要小于10位");
        } else {
            view.setFamilyNameError(false);
            result = true;
        }
        return result;
    }

    @Override
    public void upHeadFile() {
        view.showLoad();
        if (view.getHeadPic() == null) {
            addFamily();
        } else {
            UpFile file = new UpFile(c, this);
            file.resumableUpload(view.getHeadPic());
        }
    }

    @Override
    public void Success(String tag, FamilyInfo result) {
        view.dismissLoad();
        CookicUntil.getUser().setFamily(result);
        // The cached user may have no family list, so one is created before the new family is
        // appended.
        if (CookicUntil.getUser().getFamily_list() == null) {
            CookicUntil.getUser().setFamily_list(new ArrayList<FamilyInfo>());
        }
        CookicUntil.getUser().getFamily_list().add(result);
        EventBus.getDefault().post("true");
        view.showInfo("家庭创建成功");
        ((Activity) c).finish();
    }

    @Override
    public void upFinish(Map<String, String> paths) {
        this.paths = paths;
        addFamily();
    }

    @Override
    public void upError() {
        // The family is still created after a failed upload, just without the picture.
        view.showInfo("图片上传失败");
        addFamily();
    }
}
