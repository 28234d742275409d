/*
 * Contract for binding a student: it shows a found StudentBean and toggles error and submitting
 * states through show/dismiss pairs.
 */
package com.jalvilio.view;

import com.jalvilio.bean.StudentBean;
import com.jalvilio.view.info.ViewInfo;

public interface BinderChildView extends ViewInfo {

    void refreshStu(StudentBean stu);


    void showError();
    void dismissError();

    void showSubmit();
    void dismissSubmit();
}
