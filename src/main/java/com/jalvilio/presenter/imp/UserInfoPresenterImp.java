/*
 * Drives the user-centre screen. setName, setDec and setPhone open UpdateActivity in EDITUSER mode
 * with the field name, current value and length limit. loginOut confirms, then clears the stored
 * user and the "login" preferences and returns to login. Saving runs upHeadFile, then the UpFile
 * upload, then upFinish or upError, then autoUser, which copies the stored user into a UserInfo
 * for the interactor; the reply arrives in Success. initViewAndEvent fills the view from the
 * stored user in EDITUSER mode, or from the "user" extra otherwise.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.bean.entity.UserInfo;
import com.jalvilio.imp.UpFileSuccess;
import com.jalvilio.interactor.AutoUserInteractor;
import com.jalvilio.interactor.imp.AutoUserInteractorImp;
import com.jalvilio.presenter.AutoUserPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.login.LoginActivity;
import com.jalvilio.ui.activity.user.UpdateActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.until.UpFile;
import com.jalvilio.view.UserCenterView;
import com.jalvilio.view.info.ViewInfo;

import java.util.Map;

/**
 *  个人中心 Presenter 实现
 *
 */
public class UserInfoPresenterImp extends LazyPresenterImp<UserInfo> implements AutoUserPresenter, UpFileSuccess {

    Context context;
    UserCenterView view;
    AutoUserInteractor interactor;
    AlertDialog out_dialog;
    /**
     * Maps a local image path to its uploaded path. It is set by upFinish, null until an upload
     * succeeds, and reset to null by upError.
     */
    Map<String,String> paths;
    public UserInfoPresenterImp(Context context) {
        super(context, (ViewInfo)context);
        this.context = context;
        view = (UserCenterView) context;
        this.interactor = new AutoUserInteractorImp(context, this);
    }

    @Override
    public void Success(String tag, UserInfo result) {
        view.dismissLoad();
        Toast.makeText(context,"修改成功",Toast.LENGTH_LONG).show();
    }


    public void setName(String name) {
        Intent intent=new Intent(context,UpdateActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("mode", MethodCode.Mode.EDITUSER.getValue());
        bundle.putString("nature","name");
        // The limits passed are 12 for the name, 32 for the signature and 11 for the phone.
        bundle.putInt("limit",12);
        bundle.putString("value",name);
        bundle.putString("title","修改用户姓名");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setDec(String dec) {
        Intent intent=new Intent(context,UpdateActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("mode", MethodCode.Mode.EDITUSER.getValue());
        bundle.putString("nature","dec");
        bundle.putInt("limit",32);
        bundle.putString("value", dec);
        bundle.putString("title", "修改用户签名");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setPhone(String phone) {
        Intent intent=new Intent(context,UpdateActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("mode", MethodCode.Mode.EDITUSER.getValue());
        bundle.putString("nature","phone");
        bundle.putString("value", phone);
        bundle.putInt("limit",11);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     *   退出登陆
     *
     */
    public void loginOut() {
        // The dialog is built on first use and reused afterwards.
        if(out_dialog==null){
            out_dialog= outLoginDialog();
        }
        out_dialog.show();
    }


    private AlertDialog outLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.out_login);
        builder.setTitle(R.string.warning);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the in-memory user and the credentials LoginPresenterImp saved before
                // LoginActivity starts.
                CookicUntil.setUser(null);
                SharedPreferences preferences = context.getSharedPreferences("login",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity) context).finishAffinity();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        return builder.create();
    }


    @Override
    public void autoUser() {
        view.showLoad();
        // Edits the stored user object in place, so a stored user must exist.
        final User_Guardian_Bean bean = CookicUntil.getUser();
        // 上传失败时 paths 可能为空，此时不更新头像
        if(view.getHeadPath()!=null&&paths!=null){
            // Looks up the local head path in the upload map; a path that is not a key sets
            // head_pic to null.
            bean.setHead_pic(paths.get(view.getHeadPath()));
        }
        // Round-trips through JSON so the bean's fields fill the UserInfo fields with matching
        // names.
        String json= JSON.toJSONString(bean);
        UserInfo info = JSON.parseObject(json, UserInfo.class);
        interactor.autoUser(bean.getSessionId(),info);
    }

    @Override
    public void upHeadFile() {
        // No new picture was chosen, so the upload is skipped and the profile is saved directly.
        if(view.getHeadPath()==null){
            autoUser();
        }else{
            UpFile upFile=new UpFile(context,this);
            upFile.resumableUpload(view.getHeadPath());
        }
    }

    @Override
    public void initViewAndEvent() {
        boolean flag=false;
        // flag becomes true only in EDITUSER mode, and it decides whether the view shows its
        // arrows.
        if(((Activity)context).getIntent().getExtras()!=null&&MethodCode.Mode.EDITUSER.getValue().equals(((Activity)context).getIntent().getExtras().getString("mode"))){
           flag=true;
            User_Guardian_Bean bean=CookicUntil.getUser();
            view.fillUser(bean);
       }else if(((Activity)context).getIntent().getExtras()!=null){
            User_Guardian_Bean bean=(User_Guardian_Bean)((Activity)context).getIntent().getExtras().getSerializable("user");
            view.fillUser(bean);
        }
        view.visiableArrow(flag);
    }

    @Override
    public void upFinish(Map<String,String> paths) {
        // Stored before autoUser because autoUser reads it.
        this.paths=paths;
        autoUser();
    }

    @Override
    public void upError() {
        view.showInfo("图片上传失败");
        // Cleared so a map from an earlier upload is not reused; the profile is still saved
        // without the new picture.
        this.paths = null;
        autoUser();
    }
}
