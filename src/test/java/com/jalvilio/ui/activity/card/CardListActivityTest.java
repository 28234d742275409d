/*
 * Tests a child's card list and binding a card by scanning. child() and cards() set up a child and
 * open its card list through the detail screen. scan() taps the scan menu, checks the scanner is
 * told it came from CardListActivity, and feeds it a QR frame through
 * ApplyForFamilyActivityTest.scan. The scanned card reaches the list through the event
 * CaptureActivity posts to CardListActivity.
 */
package com.jalvilio.ui.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.ui.activity.child.ChildDetailActivity;
import com.zxing.activity.ApplyForFamilyActivityTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static com.jalvilio.ui.activity.family.GuardianActivityTest.newChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A child's cards, and binding one by scanning its code. */
public class CardListActivityTest extends ServerTest {

    /** Logs in the admin of a child that is a student of school sc1 holding card 860000000000001. */
    private static ChildInfo child() {
        String admin = register();
        ChildInfo child = newChild(admin, "S1001");
        // student.child.bind gets an imei instead of a student_id, which attaches a card rather
        // than a student.
        call("student.child.bind", login(admin).getSessionId(), map("child_id", child.getId(), "imei", "860000000000001"));
        login(admin);
        return child;
    }

    /** The child's detail screen, then its cards (binder row) as a started screen. */
    private static Activity cards(ChildInfo child) throws Exception {
        Bundle extras = new Bundle();
        // The detail screen takes the child from the serializable "student" extra.
        extras.putSerializable("student", child);
        Activity detail = open(ChildDetailActivity.class, extras);
        detail.findViewById(R.id.child_detail_binder_layout).performClick();
        Activity cards = open(nextStarted(detail));
        assertEquals(CardListActivity.class, cards.getClass());
        return cards;
    }

    /** Taps "scan" and shows the scanner a preview frame holding the code as a QR code. */
    private static void scan(Activity cards, String code) throws Exception {
        shadowOf(cards).clickMenuItem(R.id.action_saomiao);
        Intent next = nextStarted(cards);
        // The "form" extra carries CardListActivity's class name, so the scanner routes the text
        // back to this list.
        assertEquals(CardListActivity.class.getName(), next.getStringExtra("form"));
        CaptureActivity capture = open(next);
        ApplyForFamilyActivityTest.scan(capture, code);
        // The scanner finishes as soon as a frame decodes.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void scannedCardIsBound() throws Exception {
        // No card is bound here, so the list starts on its empty view.
        ChildInfo child = newChild(register(), "S1001");
        Activity cards = cards(child);
        View empty = cards.findViewById(R.id.not_card);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        String shown = texts(cards);
        assertTrue(shown, shown.contains(child.getName() + "的卡片列表\n") && shown.contains("还没有绑定卡片\n"));
        scan(cards, "860000000000002");
        // The bind succeeds and the new number appears in the list below.
        assertEquals("卡片绑定成功", toast());
        waitFor(() -> texts(cards).contains("NO:860000000000002\n"));
        // The empty view is hidden once any card is listed.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void unknownOrUsedCardsAndNonAdminsAreRefused() throws Exception {
        ChildInfo child = child();
        Activity cards = cards(child);
        waitFor(() -> texts(cards).contains("NO:860000000000001\n"));
        // The server reports this card as not existing.
        scan(cards, "860000000000011");
        assertEquals("该卡片不存在，请确认卡片信息", toast());
        // The server reports this card as already used.
        scan(cards, "860000000000004");
        assertEquals("该卡片已经被使用", toast());
        // Neither refused card was added to the list.
        assertFalse(texts(cards).contains("860000000000011"));
        assertFalse(texts(cards).contains("860000000000004"));

        String member = register();
        // A second user joins the child's family as a plain member with the family password.
        call("guardian.family.join", login(member).getSessionId(), map("family_id", child.getFamily_id(), "family_pwd", "123456"));
        login(member);
        Activity theirs = cards(child);
        // For a non-admin, tapping scan only shows a toast.
        shadowOf(theirs).clickMenuItem(R.id.action_saomiao);
        assertEquals("非家庭管理员不能管理学生信息", ShadowToast.getTextOfLatestToast());
        // Null proves no scanner was started.
        assertEquals(null, shadowOf(theirs).getNextStartedActivity());
    }
}
