/*
 * Registration with phone, password and SMS code, plus requesting that code by phone.
 */
package com.jalvilio.interactor;

public interface RegistInteractor {

    void regiest(String phone, String pwd, String sms);

    void getSms(String phone);
}
