package com.elnovio.bzin.uiv2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.OuterUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cards and contacts: the detail of a phone contact outside the app (text, invite). */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {

    @Test
    public void outsideContactIsTextedAndInvited() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OuterUserDetailActivity.class)
                .putExtra("phoneNum", "13800000001").putExtra("userName", "Olga");
        OuterUserDetailActivity a = Robolectric.buildActivity(OuterUserDetailActivity.class, intent).setup().get();
        assertEquals("Olga", String.valueOf(((TextView) a.findViewById(R.id.tv_name)).getText()));
        assertEquals("13800000001", String.valueOf(((TextView) a.findViewById(R.id.tv_cellphone)).getText()));

        a.findViewById(R.id.ll_send_sms).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", String.valueOf(sms.getData()));

        a.findViewById(R.id.tv_invite_user).performClick();
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals("smsto:13800000001", String.valueOf(invite.getData()));
        assertEquals(true, invite.getStringExtra("sms_body").contains("https://appdown.example"));
    }
}
