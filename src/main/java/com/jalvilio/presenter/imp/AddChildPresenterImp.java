/*
 * Drives the add-or-edit child screen. The activity serves as both the context and the view, and
 * the intent's mode decides whether a new child is created or the child passed in is updated. A
 * save starts in upHeadFile, which either saves at once or uploads the chosen picture first. The
 * upload callbacks then run the same save, which reads the uploaded URL from paths. The interactor
 * reports back through Success, which closes the screen.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.ChildInteractor;
import com.jalvilio.interactor.imp.ChildInteractorImp;
import com.jalvilio.presenter.AddChildPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.AddChildView;
import com.jalvilio.view.info.ViewInfo;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class AddChildPresenterImp extends LazyPresenterImp<ChildInfo> implements AddChildPresenter, UpFileSuccess {
    AddChildView view;
    ChildInteractor interactor;
    Context context;
    /**
     * Set once in the constructor; every save path checks it to choose updateChild over addChild.
     */
    boolean edit = false;
    /**
     * The child being edited, read from the intent's "object" extra; it is only set in edit mode.
     */
    ChildInfo child;
    /**
     * Maps a local picture path to its uploaded URL. It is filled by upFinish and stays null until
     * an upload succeeds.
     */
    private Map<String, String> paths;

    public AddChildPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        view = (AddChildView) context;
        interactor = new ChildInteractorImp(context, this);
        // Edit mode needs the extras to be present and mode to equal EDITCHILD; otherwise the
        // screen starts empty in add mode.
        if (((Activity) context).getIntent().getExtras() != null && MethodCode.Mode.EDITCHILD.getValue().equals(((Activity) context).getIntent().getExtras().getString("mode"))) {
            child = (ChildInfo) ((Activity) context).getIntent().getExtras().getSerializable("object");
            view.refreshData(child);
            edit = true;
        }
    }


    @Override
    public void binderTime(String data) {
        view.setBirthday(data);
    }

    @Override
    public void addChild() {
        //取出session id
        String sid = CookicUntil.getUser().getSessionId();
        //判断输入的姓名是否合法
        if (checkChildName()) {
            // A valid name is not enough; a new child also needs a birthday, and this branch
            // reports the missing birthday to the user.
            if (TextUtils.isEmpty(view.getChildBirthday())) {
                view.showInfo("学生生日不可为空 ");
                view.dismissLoad();
            } else {
                String fid = CookicUntil.getUser().getFamily().getId();
                //封装bean对象
                ChildInfo bean = new ChildInfo();
                bean.setName(view.getChildName());
                bean.setSex(view.getSex());
                // The view gives only the date, so a zero time is appended: a birthday value B is
                // sent as "B 00:00:00.000".
                bean.setBirthday(view.getChildBirthday() + " 00:00:00.000");
                bean.setFamily_id(fid);
                // The picture URL is looked up by its local path. With no picture chosen, or paths
                // still null, the head picture stays unset.
                if (view.getHeadPic() != null && paths != null) {
                    bean.setHead_pic(paths.get(view.getHeadPic()));
                }
                view.showLoad();
                // Loading is dismissed later by Success or by the inherited failure callbacks.
                interactor.addChild(bean, sid);
            }
        } else {
            view.dismissLoad();
        }
    }


    /**
     * 点击更新按钮后
     * 检测名字和生日
     */
    @Override
    public void updateChild() {
        String sid = CookicUntil.getUser().getSessionId();
        if (!checkChildName()) {
            view.dismissLoad();
        } else if (view.getChildBirthday().length() == 0) {
            view.dismissLoad();
        } else {
            // The edited child object is changed in place and sent whole, so its id and the fields
            // the form does not show go with it.
            child.setName(view.getChildName());
            child.setSex(view.getSex());
            child.setBirthday(view.getChildBirthday() + " 00:00:00.000");

            if (view.getHeadPic() != null && paths != null) {
                child.setHead_pic(paths.get(view.getHeadPic()));
            }
            view.showLoad();
            interactor.updateChild(sid, child);
        }
    }

    /**
     * 点击保存或去注册的时候调用
     * 先上传用户的头像
     * 通过回调函数判断图像的上传情况并执行相应的操作
     */
    @Override
    public void upHeadFile() {
        // Loading is shown before validation, so addChild and updateChild must dismiss it when a
        // check fails.
        view.showLoad();
        if (view.getHeadPic() == null) {
            if (edit) {
                updateChild();
            } else {
                addChild();
            }
        } else {
            UpFile file = new UpFile(context, this);
            file.resumableUpload(view.getHeadPic());
        }
    }

    @Override
    public boolean checkChildName() {
        boolean result = false;
        //获取输入的姓名
        String userName = view.getChildName();
        //判断是否输入姓名
        if (TextUtils.isEmpty(userName)) {
            view.setChildNameFaile("学生姓名不能为空");
        } else if (userName.length() > 10) {
            // The limit counts chars: 10 pass and 11 fail.
            view.setChildNameFaile("学生姓名过长");
        } else {
            view.setChildNameError(false);
            result = true;
        }
        return result;
    }

    @Override
    public void Success(String tag, ChildInfo result) {
        view.dismissLoad();
        if (edit) {
            // Only edits are broadcast, with the updated child as the event; adding a child just
            // closes the screen.
            EventBus.getDefault().post(result);
        }
        ((Activity) context).finish();
    }

    @Override
    public void upFinish(Map<String, String> picUrls) {
        this.paths = picUrls;
        if (edit) {
            updateChild();
        } else {
            addChild();
        }
    }

    @Override
    public void upError() {
        // A failed upload does not stop the save; it goes ahead with whatever paths holds, which
        // is null unless an earlier upload succeeded.
        view.showInfo("图片上传失败");
        if (edit) {
            updateChild();
        } else {
            addChild();
        }
    }

}
