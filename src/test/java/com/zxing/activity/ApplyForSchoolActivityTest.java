/*
 * Opens ApplyForSchoolActivity with a school id in the "result" extra, as a scan passes it, and
 * checks it only says the feature is not open.
 */
package com.zxing.activity;

import android.os.Bundle;

import com.jalvilio.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ApplyForSchoolActivityTest extends ServerTest {

    @Test
    public void showsTheFeatureIsNotOpenYet() {
        Bundle extras = new Bundle();
        extras.putString("result", "sc1");
        ApplyForSchoolActivity screen = open(ApplyForSchoolActivity.class, extras);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("该功能暂不开放\n"));
    }
}
