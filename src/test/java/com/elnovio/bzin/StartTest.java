/*
 * Checks the first-launch path end to end. With any session logged out, the guide screen's button
 * logs in as a tourist and starts MainActivity. The test then builds that activity from the
 * captured intent, checks which ViewPager page a tab click selects, and delivers a new intent
 * carrying MainActivity.POSITION to move to another page without a new activity.
 */
package com.elnovio.bzin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.elnovio.bzin.ui.chatlist.ChatFragment;
import com.elnovio.bzin.ui.login.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start: the Application starts the SDK, the guide's button logs in as a tourist and
 * opens the main screen, whose tabs load when they are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guideLogsInAsTouristAndOpensTheMainScreenWithItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XiaoFuApplication);
        // Starts with no session, so the login seen below comes from the guide's button.
        SdkJobs.logoutIfLogged();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_submit1).performClick();
        // The login reply arrives asynchronously; the wait ends once the guide has started its
        // next screen.
        SdkJobs.waitUntil(() -> shadowOf(guide).peekNextStartedActivity() != null, "main screen");
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(YueyunClient.getInstance().isLoginStatus());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.chat_layout).performClick();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.main_page);
        // Clicking chat_layout selects page 1 of the pager's 5.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(5, pager.getAdapter().getCount());
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatFragment).findFirst().orElse(null);
        assertNotNull("the chat tab is on the main screen", chat);
        // A true user-visible hint shows that the pager made the chat fragment its current page.
        assertTrue(chat.getUserVisibleHint());

        // the settings screen sends the user back to the mine tab
        main.newIntent(new Intent(activity, MainActivity.class).putExtra(MainActivity.POSITION, 4));
        assertEquals(4, pager.getCurrentItem());
    }
}
