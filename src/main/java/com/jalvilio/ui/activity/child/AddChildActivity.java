/*
 * Screen for adding or editing a child's profile, acting as the view half of a presenter. It
 * creates AddChildPresenterImp with itself, exposes the entered name, birthday, sex and chosen
 * photo path through getters, and shows errors, loading and toasts when the presenter asks. The
 * birthday field opens a date picker. onDateSet formats the picked date and hands it to
 * presenter.binderTime, and setBirthday writes text into the field. Tapping the head image opens a
 * camera dialog, and onImageSelect stores the picked path. Submit calls presenter.upHeadFile, and
 * refreshData fills the form from an existing ChildInfo.
 */
package com.jalvilio.ui.activity.child;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.CameraActivity;
import com.elrera.until.AlertHelper;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.presenter.AddChildPresenter;
import com.jalvilio.presenter.imp.AddChildPresenterImp;
import com.jalvilio.view.AddChildView;

public class AddChildActivity extends CameraActivity implements AddChildView, DatePickerDialog.OnDateSetListener {
    @InjectView(R.id.add_child_head)
    ImageView addChildHead;
    @InjectView(R.id.add_child_nickname)
    EditText addChildNickname;
    @InjectView(R.id.add_child_name_layout)
    TextInputLayout addChildNameLayout;
    @InjectView(R.id.auto_sex_male)
    CheckBox autoSexMale;
    @InjectView(R.id.auto_sex_fmale)
    CheckBox autoSexFmale;
    @InjectView(R.id.add_child_birthday)
    EditText addChildBirthday;
    AddChildPresenter presenter;
    AlertHelper helper;
    ProgressDialog load;
    /**
     * Local path of the last picked photo. It is null until onImageSelect runs, and getHeadPic
     * returns it as-is.
     */
    String path;
    DatePickerDialog datePicker;

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_child;
    }



    @Override
    public void initData() {
        presenter=new AddChildPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        // These two listeners keep the checkboxes exclusive only when one becomes checked.
        // Unchecking one leaves the other alone, so both can end up unchecked.
        autoSexMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    if (autoSexFmale.isChecked()) {
                        autoSexFmale.setChecked(false);
                    }
                }

            }

        });
        autoSexFmale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    if (autoSexMale.isChecked()) {
                        autoSexMale.setChecked(false);
                    }
                }
            }
        });
        // datePicker is read only on click, after the assignment at the end of this method has
        // run.
        addChildBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show();
            }
        });
        // helper also builds the camera dialog in onClick, so head-image taps rely on this method
        // having run.
        helper=new AlertHelper(this);
        load=helper.LoadingAlert();
        datePicker=helper.dateAlert(this);

    }

    @Override
    public void initActionbar() {

    }

    @Override
    public String getChildName() {
        return addChildNickname.getText().toString();
    }

    @Override
    public String getChildBirthday() {
        return addChildBirthday.getText().toString();
    }

    @Override
    public int getSex() {
        // Returns 0 when male is checked or female is unchecked, so 1 comes only when female alone
        // is checked. With neither box checked the result is 0.
        if (autoSexMale.isChecked() || autoSexFmale.isChecked() == false) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public String getHeadPic() {
        return path;
    }

    @Override
    public void setChildNameFaile(String failer) {
        // Sets the message only; setChildNameError decides whether the layout shows it.
        addChildNameLayout.setError(failer);
    }

    @Override
    public void setChildBirthdayFaile(String failer) {

    }

    @Override
    public void setBirthday(String birthday) {
        addChildBirthday.setText(birthday);
    }

    @Override
    public void setChildNameError(boolean isShow) {
        addChildNameLayout.setErrorEnabled(isShow);
    }

    @Override
    public void setChildBirthdayError(boolean isShow) {

    }

    @Override
    public void refreshData(ChildInfo bean) {
        // A null bean leaves the form untouched. Otherwise the title is built from the name, and
        // the birthday is cut at its first space, so date-and-time text keeps only the date. Sex 0
        // checks male; any other value checks female.
        if (bean != null) {
            getSupportActionBar().setTitle("修改"+bean.getName()+"的资料");
            if (bean.getBirthday()!=null&&bean.getBirthday().length()>0) {
                setBirthday(bean.getBirthday().split(" ")[0]);
            }
            addChildNickname.setText(bean.getName());
            if (bean.getSex() == 0) {
                autoSexFmale.setChecked(false);
                autoSexMale.setChecked(true);
            } else {
                autoSexFmale.setChecked(true);
                autoSexMale.setChecked(false);
            }
            // Sex 1 uses the girl drawable as the load-failure image and any other value the boy
            // drawable. The URL is the fixed host prefix plus head_pic, centre-cropped to 100x140.
            if (bean.getSex()==1){
                Picasso.with(this)
                        .load("http://www.photos.example/app/"+bean.getHead_pic())
                        .centerCrop()
                        .resize(100,140)
                        .error(R.drawable.girl130px)
                        .into(addChildHead);
            }else{
                Picasso.with(this)
                        .load("http://www.photos.example/app/"+bean.getHead_pic())
                        .centerCrop()
                        .resize(100,140)
                        .error(R.drawable.boy130px)
                        .into(addChildHead);
            }

        }
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // Shows the dialog only when it exists and is hidden, so repeated calls don't stack;
        // dismissLoad applies the mirror check.
        if (load!=null&&!load.isShowing()){
            load.show();
        }
    }

    @Override
    public void dismissLoad() {
        if (load!=null&&load.isShowing()){
            load.dismiss();
        }
    }

    @Override
    protected void onImageSelect(Bitmap mImageBitmap,String path)
    {
        // The bitmap is shown at once, but only the path is kept, and getHeadPic returns it later.
        addChildHead.setImageBitmap(mImageBitmap);
        this.path=path;
    }

    /**
     * The padded "year-month-day" text goes to the presenter, not straight to the field. The
     * picker's month is 0-based: month 2 and day 7 give "<year>-03-07"; month 10 and day 25 give
     * "<year>-11-25".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int mouth, int day) {
        mouth++;
        // Zero-pad single-digit month and day
        if (mouth<10&&day>=10) {
            presenter.binderTime(year + "-0" + mouth + "-" + day);
        }else if(day<10&&mouth<10){
            presenter.binderTime(year+"-0"+mouth+"-0"+day);
        }else if(day<10&&mouth>=10){
            presenter.binderTime(year+"-"+mouth+"-0"+day);
        }else{
            // Both parts already have two digits. For example, raw month 9 and day 15 give
            // "<year>-10-15".
            presenter.binderTime(year+"-"+mouth+"-"+day);
        }
    }
    @OnClick({R.id.auto_user_info_submit,R.id.add_child_head})
    public void onClick(View view)
    {
        // Submit calls presenter.upHeadFile, and the head image opens the camera choice dialog
        // from helper. Other ids fall through and do nothing.
        switch (view.getId())
        {
            case R.id.auto_user_info_submit:
                presenter.upHeadFile();
                break;
            case R.id.add_child_head:
                helper.BuildCameraDialog().show();
                break;
        }
    }
}
