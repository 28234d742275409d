/*
 * Drives a family detail screen: it shows the FamilyInfo passed in the intent, opens the edit,
 * member, child and code screens, and saves or leaves the family through FamilyInteractorImp.
 * refreshData must run first, because it sets info and decides edit mode; the field editors and
 * the head picker do nothing outside edit mode. A save starts at upHeadFile, which either saves at
 * once or uploads the chosen head image and saves from upFinish or upError through autoFamily.
 * Success tells a leave reply (tag "family.exit") from an update reply. On leaving, it drops the
 * family from the cached user's list, posts "true" on EventBus and closes the Activity.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.imp.FamilyInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.child.ChildListActivity;
import com.jalvilio.ui.activity.family.FamilyMemberListActivity;
import com.jalvilio.ui.activity.user.UpdateActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.FamilyDetailInfoView;
import com.jalvilio.view.info.ViewInfo;
import com.zxing.activity.CreateImgActivity;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class FamilyDetailPresenterImp extends LazyPresenterImp implements UpFileSuccess {
    Context context;
    /**
     * Set only in refreshData; gates the head picker and the field editors.
     */
    Boolean isEdit = false;
    FamilyDetailInfoView view;
    FamilyInfo info;
    FamilyInteractorImp interactor;
    AlertDialog out_dialog;
    /**
     * Upload result from UpFile, looked up by the local head path to get the stored head_pic
     * value; it is null after a failed upload.
     */
    private Map<String, String> paths;

    public FamilyDetailPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        this.view = (FamilyDetailInfoView) context;
        interactor = new FamilyInteractorImp(context, this);
    }

    public void refreshData() {
        // Edit mode is on only when the extras carry a "mode" equal to EDITFAMILY; otherwise the
        // arrows are hidden.
        if (((Activity) context).getIntent().getExtras().getString("mode") != null
                && MethodCode.Mode.EDITFAMILY.getValue().equals(((Activity) context).getIntent().getExtras().getString("mode"))) {
            isEdit = true;
        } else {
            view.setArrowVisiable(View.INVISIBLE);
        }
        info = (FamilyInfo) ((Activity) context).getIntent().getExtras().getSerializable("family");
        view.initFamilyInfo(info);
    }

    public void autoFamily() {
        String userSession = CookicUntil.getUser().getSessionId();
        // The head picture is replaced only when an upload returned paths; after upError the old
        // head_pic stays.
        if (view.getHeadPath() != null && paths != null) {
            info.setHead_pic(paths.get(view.getHeadPath()));
        }
        if (TextUtils.isEmpty(view.getFamilyName())) {
            // Hides the loading indicator the caller is expected to have shown, since no request
            // is sent.
            view.dismissLoad();
            view.showInfo("家庭名称不能为空");
        } else {
            info.setName(view.getFamilyName());
            // The password and address are copied as entered, without checks.
            info.setFamily_pwd(view.getPwd());
            info.setAddress(view.getAddress());
            interactor.updateFamily(info, userSession);
        }
    }

    public void setHeadPic(android.app.AlertDialog dialog) {
        if (isEdit) {
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    public void setFamilyName(String name) {
        if (isEdit) {
            // Opens UpdateActivity for the name, passing the family, the current value, a title
            // and a limit of 12; the password and address editors below differ only in nature,
            // title and limit (6 and 20).
            Intent intent = new Intent(context, UpdateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", MethodCode.Mode.EDITFAMILY.getValue());
            bundle.putSerializable("family", info);
            bundle.putString("nature", "name");
            bundle.putString("value", name);
            bundle.putString("title", "修改家庭姓名");
            bundle.putInt("limit", 12);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public void setFamilyPwd(String pwd) {
        if (isEdit) {
            Intent intent = new Intent(context, UpdateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", MethodCode.Mode.EDITFAMILY.getValue());
            bundle.putSerializable("family", info);
            bundle.putString("nature", "pwd");
            bundle.putString("value", pwd);
            bundle.putString("title", "修改家庭密码");
            bundle.putInt("limit", 6);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public void setFamilyAddress(String address) {
        if (isEdit) {
            Intent intent = new Intent(context, UpdateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mode", MethodCode.Mode.EDITFAMILY.getValue());
            bundle.putSerializable("family", info);
            bundle.putString("nature", "address");
            bundle.putString("value", address);
            bundle.putString("title", "修改家庭地址");
            bundle.putInt("limit", 20);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Not gated by edit mode; passes the family id as "code" and the name to CreateImgActivity.
     */
    public void setFamilyCode() {
        String family_Id = info.getId();
        String family_name = info.getName();
        Intent intent = new Intent(context, CreateImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", family_Id);
        bundle.putString("familyname", family_name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void guardianList() {
        Intent intent = new Intent(context, FamilyMemberListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("familyId", info.getId());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void childList() {
        Intent intent = new Intent(context, ChildListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("familyId", info.getId());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void outFamily() {
        // The dialog is built once and reused on later calls.
        if (out_dialog == null) {
            out_dialog = outFamilyDialog();
        }
        out_dialog.show();
    }

    private AlertDialog outFamilyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.out_family);
        builder.setTitle(R.string.warning);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When this family is the user's own family, the user must hand over that role
                // first: instead of leaving, the member list opens in CHANGEPARENT mode for that
                // family.
                if (CookicUntil.getUser().getFamily() != null && info.getId().equals(CookicUntil.getUser().getFamily().getId())) {
                    view.showInfo("家庭管理员需移交管理员身份后方可退出");
                    Intent intent = new Intent(context, FamilyMemberListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", MethodCode.Mode.CHANGEPARENT.getValue());
                    bundle.putString("familyId", CookicUntil.getUser().getFamily().getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    String familyId = info.getId();
                    String userSession = CookicUntil.getUser().getSessionId();
                    interactor.outFamily(familyId, userSession);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void Success(String tag, Object result) {
        if (tag.equals("family.exit")) {
            if (CookicUntil.getUser().getFamily_list() != null && CookicUntil.getUser().getFamily_list().size() > 0) {
                // Finds the position of the left family by id; if no id matches, i ends equal to
                // the list size and nothing is removed.
                int i = 0;
                for (FamilyInfo familyInfo : CookicUntil.getUser().getFamily_list()) {
                    if (info != null) {
                        if (familyInfo.getId().equals(info.getId())) {
                            break;
                        }
                    }
                    i++;
                }
                if (i < CookicUntil.getUser().getFamily_list().size()) {
                    CookicUntil.getUser().getFamily_list().remove(i);
                }
            }
            view.showInfo("退出家庭成功");
            // Subscribers to String events on EventBus learn of the change; finishing the Activity
            // returns to the previous screen.
            EventBus.getDefault().post("true");
            ((Activity) context).finish();
        } else {
            view.dismissLoad();
            view.showInfo("修改成功");
        }
    }

    public void upHeadFile() {
        // Without a chosen head image the save goes straight to autoFamily; otherwise it continues
        // in upFinish or upError.
        if (view.getHeadPath() == null) {
            autoFamily();
        } else {
            UpFile file = new UpFile(context, this);
            file.resumableUpload(view.getHeadPath());
        }

    }

    @Override
    public void upFinish(Map<String, String> paths) {
        this.paths = paths;
        autoFamily();
    }

    @Override
    public void upError() {
        view.showInfo("图片上传失败");
        // The save still goes ahead when the upload fails, keeping the old head picture.
        this.paths = null;
        autoFamily();
    }
}
