package com.jalvilio.interactor;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.interactor.imp.LoginInteracorImp;
import com.jalvilio.interactor.imp.RegistInteractorImp;
import com.jalvilio.presenter.listener.RequestListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Registration and login through the interactors, as the presenters call them, against the replacement. */
public class AccountInteractorTest extends ServerTest {

    /** Records the last callback. */
    static class Result<T> implements RequestListener<T> {
        String kind;
        String text;
        T value;

        public void Success(String code, T result) {
            kind = "success";
            value = result;
        }

        public void Error(String code, String error) {
            kind = "error";
            text = error;
        }

        public void Exception(String code, VolleyError error) {
            kind = "exception";
        }
    }

    @Test
    public void registerThenLogin() {
        String phone = newPhone();
        Result<JSONObject> regist = new Result<>();
        RegistInteractorImp registing = new RegistInteractorImp(app(), regist);
        registing.getSms(phone);
        waitFor(() -> regist.kind != null);
        assertEquals("success", regist.kind);

        regist.kind = null;
        registing.regiest(phone, "123456", "000000".equals(server.captcha(phone)) ? "111111" : "000000");
        waitFor(() -> regist.kind != null);
        assertEquals("验证码错误，请重试", regist.text);

        regist.kind = null;
        registing.regiest(phone, "123456", server.captcha(phone));
        waitFor(() -> regist.kind != null);
        assertEquals("success", regist.kind);

        Result<User_Guardian_Bean> login = new Result<>();
        new LoginInteracorImp(app(), login).login(phone, "123456", "token");
        waitFor(() -> login.kind != null);
        assertEquals("success", login.kind);
        assertNotNull(login.value.getSessionId());
        assertEquals(phone, login.value.getAccount().getPhone());

        Result<User_Guardian_Bean> wrong = new Result<>();
        new LoginInteracorImp(app(), wrong).login(phone, "654321", "token");
        waitFor(() -> wrong.kind != null);
        assertEquals("用户名或密码错误", wrong.text);
    }
}
