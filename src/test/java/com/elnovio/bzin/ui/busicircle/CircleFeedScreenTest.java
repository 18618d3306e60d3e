package com.elnovio.bzin.ui.busicircle;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The circle tab of the main screen: the feed lists the posts; one's own post is praised and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedScreenTest {

    /** Registers a user and logs in as them (the SDK started as the Application does); returns the phone. */
    static String newUser(String nick) {
        String phone = newPhone();
        register(phone, "pw1234", nick);
        loginAs(phone);
        return phone;
    }

    /** Logs in as this user; returns their id. */
    static int loginAs(String phone) {
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));
        return SdkJobs.client().getSelfId();
    }

    /** The session user's feed as the SDK keeps it. */
    static List<ICircleEntity> feed() {
        Result<List<ICircleEntity>> r = new Result<>();
        CircleManager.getService().reqCircleList(0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> list) {
                r.ok(list == null ? Collections.<ICircleEntity>emptyList() : list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    /** Posts as the session user (pictures by local path). */
    static ICircleEntity post(String text, File... pictures) {
        List<CircleFile> files = new ArrayList<>();
        for (File p : pictures) {
            CircleFile f = new CircleFile();
            f.setFileType(1);
            f.setLocalPath(p.getAbsolutePath());
            files.add(f);
        }
        Result<Object> sent = new Result<>();
        CircleManager.getService().reqSendShare2(text, files, sent.common());
        sent.awaitOk();
        return feed().get(0);
    }

    /** A camera-like picture (noise, so that compression keeps it over 1 KB). */
    static File picture(String name, int seed) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(seed);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 120; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The rows a list shows, laid out at a phone's size. */
    static RecyclerView laidOut(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1600);
        return rv;
    }

    static int rows(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The text a post's row shows (the first line of its ExpandTextView). */
    static String content(View row) {
        return String.valueOf(((TextView) ((ViewGroup) row.findViewById(R.id.tv_content)).getChildAt(0)).getText());
    }

    /** The feed's rows take one tap each half second (NoDoubleItemChildClickListener, wall clock). */
    static void nextTap() {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen with its circle tab chosen; returns the tab. */
    static BusiCircleFragment circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.circle_layout).performClick();
        BusiCircleFragment tab = (BusiCircleFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusiCircleFragment).findFirst().get();
        return tab;
    }

    @Test
    public void feedShowsOwnPostWhichIsPraisedThenDeleted() {
        newUser("Gus");
        post("Stand 12 opens at nine");
        RecyclerView rv = circleTab().getView().findViewById(R.id.rv_circle_main);
        waitUntil(() -> rows(rv) == 1, "the post listed");
        View row = laidOut(rv).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Stand 12 opens at nine", content(row));

        row.findViewById(R.id.iv_praise_icon).performClick();
        waitUntil(() -> feed().get(0).isParisedByMe() && feed().get(0).getPariseCount() == 1, "the post praised");
        waitUntil(() -> "1".contentEquals(((TextView) laidOut(rv).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_praise_count)).getText()), "the row counts the praise");
        // a second praise is refused on the spot
        nextTap();
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_praise_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rv.getContext().getString(R.string.you_already_liked), ShadowToast.getTextOfLatestToast());

        nextTap();
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        waitUntil(() -> feed().isEmpty() && rows(rv) == 0, "the post deleted and gone from the list");
    }

    /** A pull-to-refresh reloads half a second later; leaving the main screen before that must not crash. */
    @Test
    public void leavingTheFeedRightAfterAPullToRefresh() throws Exception {
        newUser("Ivy");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.circle_layout).performClick();
        ShadowLooper.idleMainLooper();
        SwipeRefreshLayout srl = main.get().findViewById(R.id.srl_circle_main);
        // what the pull gesture ends in
        java.lang.reflect.Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(srl)).onRefresh();

        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The server gives the feed ten posts a page: the end of the list asks for the posts before the last one. */
    @Test
    public void theEndOfTheFeedLoadsOlderPosts() {
        newUser("Hal");
        for (int i = 1; i <= 12; i++) {
            Result<Object> sent = new Result<>();
            CircleManager.getService().reqSendShare2("Update " + i, new ArrayList<CircleFile>(), sent.common());
            sent.awaitOk();
        }
        RecyclerView rv = circleTab().getView().findViewById(R.id.rv_circle_main);
        waitUntil(() -> rows(rv) == 10, "the first page");
        waitUntil(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            laidOut(rv); // the list shows its end, which asks for more (300 ms later)
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            return rows(rv) == 12;
        }, "the older posts appended");
        rv.scrollToPosition(11);
        assertEquals("Update 1", content(laidOut(rv).findViewHolderForAdapterPosition(11).itemView));
    }
}
