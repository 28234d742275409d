package com.zxing.activity;

import android.os.Bundle;

import com.jalvilio.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class ApplyForSchoolActivityTest extends ServerTest {

    @Test
    public void opens() {
        Bundle extras = new Bundle();
        extras.putString("result", "sc1");
        ApplyForSchoolActivity screen = open(ApplyForSchoolActivity.class, extras);
        System.out.println(texts(screen));
        assertFalse(screen.isFinishing());
    }
}
