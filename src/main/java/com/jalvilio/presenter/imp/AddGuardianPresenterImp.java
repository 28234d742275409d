/*
 * Handles the add-or-edit guardian form for one child. The intent's mode picks edit mode, in which
 * the passed guardian is shown and later updated; otherwise a new guardian is added for the
 * intent's childId. upHeadFile is the entry point: after the picture check it uploads the picture,
 * and upFinish routes to addGuardian or updataGuardian. When editing without a new picture, it
 * updates at once. Each save first runs the name, phone, relation and ID checks, and results come
 * back through Success or the inherited failure callbacks.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.GuardianInteractor;
import com.jalvilio.interactor.imp.GuardianInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.AddGuardianView;
import com.jalvilio.view.info.ViewInfo;

import java.util.Map;

public class AddGuardianPresenterImp extends LazyPresenterImp<GuardianInfo> implements UpFileSuccess {

    Context context;
    AddGuardianView view;
    GuardianInteractor interactor;
    GuardianInfo guardian;
    /**
     * Set only in the constructor, when the mode is EDITGURADIAN. It relaxes the picture check and
     * routes saves to updataGuardian.
     */
    Boolean isEdit = false;
    /**
     * Maps a local picture path to its uploaded URL; upFinish sets it before calling either save.
     */
    private Map<String, String> paths;

    public AddGuardianPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        view = (AddGuardianView) context;
        interactor = new GuardianInteractorImp(context, this);
        // Any other non-null mode leaves the form in add mode.
        if (((Activity) context).getIntent().getExtras().getString("mode") != null) {

            String mode = ((Activity) context).getIntent().getExtras().getString("mode");
            if (mode.equals(MethodCode.Mode.EDITGURADIAN.getValue())) {
                guardian = (GuardianInfo) ((Activity) context).getIntent().getExtras().getSerializable("guardian");
                view.setGuardian(guardian);
                isEdit = true;
            }
        }

    }

    public void addGuardian() {
        String child_id = ((Activity) context).getIntent().getExtras().getString("childId");
        String sid = CookicUntil.getUser().getSessionId();
        //用户名检测
        if (checkName() && checkPhone() && checkRelation() && checkId()) {

            GuardianInfo info = new GuardianInfo();
            info.setName(view.getNickName());
            info.setPhone(view.getPhone());
            info.setChild_id(child_id);
            info.setRelation(view.getRelation());
            info.setId_card(view.getID());
            // Within this class, addGuardian is reached only from upFinish, because in add mode
            // upHeadFile requires a picture; so paths is set here.
            info.setHead_pic(paths.get(view.getHeadPath()));
            interactor.addGuardian(sid, info);
        } else {
            view.dismissLoad();
        }
    }

    public void updataGuardian() {
        String sid = CookicUntil.getUser().getSessionId();
        if (checkName() && checkPhone() && checkRelation() && checkId()) {
            guardian.setName(view.getNickName());
            guardian.setPhone(view.getPhone());
            guardian.setRelation(view.getRelation());
            guardian.setId_card(view.getID());
            // Without a new picture, the guardian keeps its existing head picture.
            if (view.getHeadPath() != null) {
                guardian.setHead_pic(paths.get(view.getHeadPath()));

            }
            interactor.updataGuardian(sid, guardian);
        } else {
            view.dismissLoad();
        }

    }

    public boolean checkHeadPic() {
        boolean result = false;
        String path = view.getHeadPath();
        //编辑状态下头像可以为空
        if (!isEdit && (path == null || path.length() == 0)) {
            view.setHeadPathError("用户头像不能为空", true);
        } else {
            view.setHeadPathError("用户头像不能为空", false);
            result = true;
        }
        return result;

    }

    public boolean checkName() {
        boolean result = false;
        //检测昵称的正确性
        String userName = view.getNickName();
        if (TextUtils.isEmpty(userName)) {
            view.setNickNameError("用户名不可为空", true);
            result = false;
        } else if (userName.length() > 16) {
            // Names of up to 16 characters pass, and 17 fail.
            view.setNickNameError("用户名长度不可超过16位", true);
        } else {
            view.setNickNameError(null, false);
            result = true;
        }
        return result;
    }


    public boolean checkPhone() {
        boolean result = false;
        //检测手机号码的正确性
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            view.setPhoneError("手机号码不能为空", true);
            result = false;
        } else if (SystemUtils.isPhone(phone)) {
            view.setPhoneError(null, false);
            result = true;
        } else {
            view.setPhoneError("手机号码格式不正确", true);
            result = false;
        }
        return result;
    }


    public boolean checkRelation() {
        boolean result = false;
        //检测关系的正确性
        String relation = view.getRelation();
        // An empty relation passes; only more than 10 characters fail.
        if (relation.length() > 10) {
            view.setRelationError("用户关系长度不超过10位", true);
        } else {
            view.setRelationError(null, false);
            result = true;
        }
        return result;
    }

    //身份证号目前不做校验
    public boolean checkId() {
        return true;
    }


    public void upHeadFile() {
        if (checkHeadPic()) {
            if (view.getHeadPath() != null) {
                view.showLoad();
                UpFile file = new UpFile(context, this);
                file.resumableUpload(view.getHeadPath());
            } else if (isEdit) {
                updataGuardian();
            }
        }
    }

    @Override
    public void Success(String tag, GuardianInfo result) {
        view.dismissLoad();
        // A null result closes nothing and shows no message, but loading is still dismissed.
        if (result != null) {
            view.showInfo("保存成功");
            ((Activity) context).finish();
        }
    }

    @Override
    public void upFinish(Map<String, String> paths) {
        this.paths = paths;
        if (isEdit) {
            updataGuardian();
        } else {
            addGuardian();
        }
    }

    @Override
    public void upError() {
        // Here a failed upload ends the save and no request is sent, unlike the child and family
        // presenters.
        view.showInfo("图片上传失败");
        view.dismissLoad();
    }
}
