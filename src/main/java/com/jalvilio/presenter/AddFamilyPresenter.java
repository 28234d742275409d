/*
 * Declares the add-family actions: name validation, picture upload and family creation.
 */
package com.jalvilio.presenter;

public interface AddFamilyPresenter {
    /**
     * 添加家庭
     */
    void addFamily();

    /**
     * 检查家庭名
     */
    boolean checkFamilyName();

    /**
     * 上传头像
     */
    void upHeadFile();

}
