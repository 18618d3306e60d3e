/*
 * Drives a single chat and its settings through the real screens under Robolectric, against the
 * server the SDK client talks to. Each test registers users, logs Alice in, learns Bruno's id
 * through the friend search and opens her chat with him; messages are either sent through the
 * screen or put in the store with send() before the screen is built. Assertions poll the message
 * store (sent, sentText) and the screen's mData until they match, and row lays the window out
 * before reading a row. The bruno, brunoChat and chat fields carry that setup between the helpers
 * and the test bodies.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.PWD;
import static com.elnovio.imsdklib.ChatJobs.im;
import static com.elnovio.imsdklib.ChatJobs.messages;
import static com.elnovio.imsdklib.ChatJobs.send;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.AUDIO_IDLE;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.AUDIO_PLAYING;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_AUDIO;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_PICTURE;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_VIDEO;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_WORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.camera.CameraActivity;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.ui.chat.photodisplay.ChatPhotoDisplayActivity;
import com.elnovio.bzin.ui.chat.singlesettings.ComplaintActivity;
import com.elnovio.bzin.ui.chat.singlesettings.SingleSettingsActivity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import host.shadows.ShadowPhoneClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The jobs of a single chat, through its screen: pictures, voice and video sent; a message
 * replied to, forwarded, revoked and deleted from its long-press menu; a picture opened; the
 * chat's settings (no-bother, clear history, complaint).
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatJobsTest {

    /**
     * Bruno's user id; brunoChat is the same id as text, the chat id the store is queried by.
     */
    private int bruno;
    private String brunoChat;
    private SingleChatActivity chat;

    /** Registers a user (no login); returns their phone. */
    private static String registered(String nick) {
        // A fresh phone number is registered with the shared password; nobody logs in.
        String phone = newPhone();
        register(phone, PWD, nick);
        return phone;
    }

    /** The id of the user with this phone, found as the add-friend search finds them. */
    private static int idOf(String phone) {
        // Collects the asynchronous search answer; awaitOk blocks until a callback has arrived.
        Result<List<IUserBasicBean>> found = new Result<>();
        client().getFriendService().reqSearchFriend(phone, new IFriendCallback.UserSearchCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                found.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                found.fail(errorCode);
            }
        });
        // The first match is taken, so the search is expected to find the phone's owner first.
        return found.awaitOk().get(0).getUserId();
    }

    /** Bruno registered, Alice registered and logged in (one login per test). */
    private void aliceAndBruno() {
        // Both register before anyone logs in; any earlier session is logged out, and login must
        // return 0.
        String pb = registered("Bruno");
        String pa = registered("Alice");
        logoutIfLogged();
        assertEquals(0, login(pa, PWD));
        // Bruno's id can only be looked up after Alice has logged in, since the search goes
        // through her client.
        bruno = idOf(pb);
        brunoChat = String.valueOf(bruno);
    }

    /** Alice logged in, her chat with Bruno open (as SingleChatActivity.createIntent starts it). */
    private void openChatWithBruno() {
        aliceAndBruno();
        // Granted before the screen is built, for the camera, voice and album entries.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno)).setup().get();
    }

    /** The messages of this type in Bruno's chat that the server took (status 1). */
    private List<IImMessage> sent(int type) {
        // Reads the store anew on every call, so it can be polled by waitUntil; only messages with
        // status SEND_SUCCESS count.
        List<IImMessage> out = new ArrayList<>();
        for (IImMessage m : messages(brunoChat, TYPE_SINGLE_CHAT)) {
            if (m.getMsgType() == type && m.getStatus() == SEND_SUCCESS) {
                out.add(m);
            }
        }
        return out;
    }

    /** The sent text message with this content, or null. */
    private IImMessage sentText(String text) {
        // The first sent text with exactly this content.
        for (IImMessage m : sent(TYPE_WORD)) {
            if (text.equals(m.getMsgContent())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Types and taps send, then waits twice: for the store to hold the sent text, and for the last
     * row on screen to show it sent; the message is read back from the store.
     */
    private IImMessage typeAndSend(String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> sentText(text) != null, "the text sent");
        waitUntil(() -> chat.mData.size() > 0 && chat.mData.get(chat.mData.size() - 1).getStatus() == SEND_SUCCESS, "row shown sent");
        return sentText(text);
    }

    /** The row as the chat screen lays it out: the list takes the room the bars leave. */
    private RecyclerView.ViewHolder row(int position) {
        // Laid out first, so the lookup sees the current rows.
        layOut();
        RecyclerView.ViewHolder h = chat.rvChatList.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", h);
        // The row has a height and starts within the list's height, so it is on screen.
        assertTrue(h.itemView.getHeight() > 0 && h.itemView.getTop() < chat.rvChatList.getHeight());
        return h;
    }

    private void layOut() {
        // Re-measured at the window's present size, so rows added since the last layout get
        // positions.
        View root = chat.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /**
     * The menu's six slots in their order in the dialog; a label's position among the visible ones
     * picks the slot.
     */
    private static final int[] MENU_ITEMS = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6};

    /** Long-presses the bubble of a row; returns the labels of the menu it opens. */
    private List<String> longPress(int position) {
        // Long-pressing the bubble opens the message menu as a dialog.
        row(position).itemView.findViewById(R.id.chat_pop_layout).performLongClick();
        List<String> labels = new ArrayList<>();
        for (int id : MENU_ITEMS) {
            TextView item = ShadowDialog.getLatestDialog().findViewById(id);
            // Only shown entries are listed, in slot order, so an index matches MENU_ITEMS only
            // while no hidden slot comes before it.
            if (item.getVisibility() == View.VISIBLE) {
                labels.add(item.getText().toString());
            }
        }
        return labels;
    }

    /** Long-presses the bubble of a row and taps the menu entry with this label. */
    private void menu(int position, String label) {
        // Fails when the row's menu lacks the label; otherwise the entry in the same slot of that
        // dialog is tapped.
        int i = longPress(position).indexOf(label);
        if (i < 0) {
            throw new AssertionError("no menu entry " + label);
        }
        ShadowDialog.getLatestDialog().findViewById(MENU_ITEMS[i]).performClick();
    }

    /**
     * A 64x48 JPEG under a random name, so each call gives a distinct file; x % 48 wraps the red
     * line, so x 50 is drawn at y 2.
     */
    private static File jpeg() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic-" + UUID.randomUUID() + ".jpg");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            image.setRGB(x, x % 48, 0xff0000);
        }
        ImageIO.write(image, "jpg", f);
        return f;
    }

    @Test
    public void sendAPictureFromTheAlbum() throws Exception {
        openChatWithBruno();
        // The picture button starts the image grid as a plain start.
        chat.findViewById(R.id.ibtn_picture).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());

        ImageItem picture = new ImageItem();
        picture.path = jpeg().getAbsolutePath();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(picture);
        // The picker's answer, delivered against the request intent it answers.
        shadowOf(chat).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", chosen));

        waitUntil(() -> !sent(TYPE_PICTURE).isEmpty(), "the picture sent");
        // The message keeps the chosen file's path, and a non-empty upload id shows the upload
        // happened.
        assertEquals(picture.path, sent(TYPE_PICTURE).get(0).getSendFilePath());
        assertFalse(sent(TYPE_PICTURE).get(0).getRealUploadFileId().isEmpty());
    }

    /** Two pictures chosen together: each gets its own row (its own time on the phone's clock). */
    @Test
    @Config(shadows = ShadowPhoneClock.class)
    public void sendTwoPicturesChosenTogether() throws Exception {
        openChatWithBruno();
        chat.findViewById(R.id.ibtn_picture).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            chosen.add(new ImageItem());
            chosen.get(i).path = jpeg().getAbsolutePath();
        }
        // the looper's clock ahead of real time, as after the launcher's taps
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        shadowOf(chat).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", chosen));
        waitUntil(() -> sent(TYPE_PICTURE).size() == 2, "both pictures sent");
        // Two rows on screen, the second one sent.
        waitUntil(() -> chat.mData.size() == 2 && chat.mData.get(1).getStatus() == SEND_SUCCESS, "both rows sent");
        row(1);
        // The second row holds the second picture chosen, so the order is kept.
        assertEquals(chosen.get(1).path, chat.mData.get(1).getSendFilePath());
    }

    @Test
    public void sendAVoiceClip() throws Exception {
        openChatWithBruno();
        // Switches the input to hold-to-talk.
        chat.findViewById(R.id.btn_voice).performClick();
        View holdToTalk = chat.findViewById(R.id.tv_record_audio);
        assertEquals(View.VISIBLE, holdToTalk.getVisibility());

        // the finger goes down and up on the button through the window, as on the phone
        layOut();
        View window = chat.getWindow().getDecorView();
        int[] at = new int[2];
        holdToTalk.getLocationInWindow(at);
        float x = at[0] + holdToTalk.getWidth() / 2f, y = at[1] + holdToTalk.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 1600 ms of real time lets the microphone record, and the looper's clock is moved a
        // second so the panel's counter ticks once.
        Thread.sleep(1600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The up event keeps the down time and uses the present uptime.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));

        waitUntil(() -> !sent(TYPE_AUDIO).isEmpty(), "the voice clip sent");
        IImMessage clip = sent(TYPE_AUDIO).get(0);
        // The one second the looper moved gives the clip its duration of 1.
        assertEquals(1, clip.getDuration());
        assertTrue(new File(clip.getSendFilePath()).length() > 0);
    }

    /**
     * A clip released before the panel's second counter ticks (the main looper's clock stands
     * still here; the microphone has written real sound) is dropped with a tip, not sent.
     */
    @Test
    public void aTooShortVoiceClipIsNotSent() throws Exception {
        openChatWithBruno();
        chat.findViewById(R.id.btn_voice).performClick();
        View holdToTalk = chat.findViewById(R.id.tv_record_audio);
        long t = SystemClock.uptimeMillis();
        // Sent straight to the button at (10,10), with no window layout, and released without
        // moving the looper's clock.
        holdToTalk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1600);
        holdToTalk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(chat.getString(R.string.audio_record_too_short), ShadowToast.getTextOfLatestToast());
        // No row was added for the dropped clip.
        assertTrue(chat.mData.isEmpty());
    }

    @Test
    public void sendAVideoFromTheCamera() throws Exception {
        openChatWithBruno();
        // The video-camera button starts the capture screen.
        chat.findViewById(R.id.ibtn_vcamera).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // 4096 zero bytes make a non-empty file; the test never reads them back.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), UUID.randomUUID() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        // 102 with videoPath and videoTime is the capture screen's video result; 2500 ms is stored
        // as 2 seconds.
        shadowOf(chat).receiveResult(camera, 102,
                new Intent().putExtra("videoPath", video.getAbsolutePath()).putExtra("videoTime", 2500L));

        waitUntil(() -> !sent(TYPE_VIDEO).isEmpty(), "the video sent");
        assertEquals(video.getAbsolutePath(), sent(TYPE_VIDEO).get(0).getSendFilePath());
        assertEquals(2, sent(TYPE_VIDEO).get(0).getDuration());
    }

    /**
     * A sent voice clip tapped plays: its row shows the playing animation until the clip ends,
     * then the resting icon again.
     */
    @Test
    public void playAVoiceClip() throws Exception {
        aliceAndBruno();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "_" + UUID.randomUUID() + "init.mp3");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        // The phone's decoder: the clip lasts 2 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Sent to the store before the screen is built, so the chat opens with the voice row.
        send(MessageFactory.createAudioSendMessage(clip.getPath(), 2, brunoChat, TYPE_SINGLE_CHAT));
        chat = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno)).setup().get();
        waitUntil(() -> chat.mData.size() == 1, "the voice row");

        row(0).itemView.findViewById(R.id.audio_content).performClick();
        waitUntil(() -> chat.mData.get(0).getAudioPlayStatus() == AUDIO_PLAYING, "playing");
        assertTrue(((ImageView) row(0).itemView.findViewById(R.id.iv_audio)).getDrawable() instanceof AnimationDrawable);

        // 2500 ms on the looper clock runs past the 2000 ms clip, so playback completes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        assertEquals(AUDIO_IDLE, chat.mData.get(0).getAudioPlayStatus());
        assertFalse(((ImageView) row(0).itemView.findViewById(R.id.iv_audio)).getDrawable() instanceof AnimationDrawable);
    }

    /** Bruno's message (only its sender may revoke it) is quoted by Alice's answer. */
    @Test
    public void replyToAMessage() {
        // Here Bruno logs in first, and his id comes from his own session.
        String pa = registered("Alice");
        String pb = registered("Bruno");
        logoutIfLogged();
        assertEquals(0, login(pb, PWD));
        bruno = client().getSelfId();
        brunoChat = String.valueOf(bruno);
        // Sent to Alice's chat, as her id found by phone.
        IImMessage hi = send(MessageFactory.createTxtSendMessage("hi Alice", String.valueOf(idOf(pa)), TYPE_SINGLE_CHAT));
        // Back to Alice, whose chat with Bruno then opens on his message.
        logoutIfLogged();
        assertEquals(0, login(pa, PWD));
        chat = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno)).setup().get();
        waitUntil(() -> chat.mData.size() == 1, "Bruno's message shown");

        assertFalse(longPress(0).contains("撤回"));
        // Choosing reply shows the bar quoting the message.
        menu(0, "回复");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.reply_layout).getVisibility());

        ((EditText) chat.findViewById(R.id.et_content)).setText("hello Bruno");
        chat.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> sentText("hello Bruno") != null, "the answer sent");
        IImMessage answer = sentText("hello Bruno");
        // The answer carries the quoted message's full id and its text.
        assertEquals(hi.getMsgIdFullBytes(), answer.getReplyMsg().getMsgId());
        assertTrue(answer.getReplyMsg().getContent().contains("hi Alice"));
        // The reply bar closes after the answer is sent.
        assertEquals(View.GONE, chat.findViewById(R.id.reply_layout).getVisibility());
    }

    @Test
    public void forwardAMessageToAnotherChat() {
        // Cat registers before openChatWithBruno logs Alice in; Cat's id is looked up afterwards.
        String catPhone = registered("Cat");
        openChatWithBruno();
        String cat = String.valueOf(idOf(catPhone));
        Result<Object> pass = new Result<>();
        // Alice passes Cat as a friend before the message is sent.
        client().getFriendService().reqAddFriendPass(Integer.parseInt(cat), pass.common());
        pass.awaitOk();
        typeAndSend("pass it on");

        menu(0, "转发");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The chooser is built from the intent the forward entry started.
        ForwardChoseActivity picker = Robolectric.buildActivity(ForwardChoseActivity.class, pick).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv_forward_list);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0, "the chats to forward to");
        // Laid out at 320x400 so its rows get view holders; the first listed chat is tapped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chooser's result is handed back to the chat by hand, as the two activities were
        // built on their own.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Polls Cat's chat until the same text shows there as sent.
        waitUntil(() -> {
            for (IImMessage m : messages(cat, TYPE_SINGLE_CHAT)) {
                if ("pass it on".equals(m.getMsgContent()) && m.getStatus() == SEND_SUCCESS) {
                    return true;
                }
            }
            return false;
        }, "the message forwarded to Cat");
    }

    @Test
    public void revokeMyMessage() {
        openChatWithBruno();
        IImMessage oops = typeAndSend("oops");
        menu(0, "撤回");
        // The store keeps the message under the same id but with the revoke type, and the screen's
        // single row changes with it.
        waitUntil(() -> im().queryMessageByRealMsgId(oops.getMsgIdFullBytes()).getMsgType() == TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE, "revoked");
        waitUntil(() -> chat.mData.size() == 1 && chat.mData.get(0).getMsgType() == TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE, "the row shows the revoke");
    }

    @Test
    public void deleteAMessage() {
        openChatWithBruno();
        typeAndSend("keep");
        typeAndSend("drop");
        // Row 1 is "drop", the second text sent.
        menu(1, "删除");
        // The row goes from the screen at once, while the store is polled until the message is
        // gone and "keep" is still there.
        assertEquals(1, chat.mData.size());
        assertEquals("keep", chat.mData.get(0).getMsgContent());
        waitUntil(() -> sentText("drop") == null, "deleted from the store");
        assertNotNull(sentText("keep"));
    }

    /**
     * A picture's row has the picture's shape (64x48: wide); the viewer opens at the tapped picture
     * among the chat's pictures (a text row counts not).
     */
    @Test
    public void openAPicture() throws Exception {
        aliceAndBruno();
        // Picture, text, picture: the tapped picture is the third row but the second picture.
        send(MessageFactory.createPicSendMessage(jpeg().getAbsolutePath(), false, brunoChat, TYPE_SINGLE_CHAT));
        send(MessageFactory.createTxtSendMessage("look", brunoChat, TYPE_SINGLE_CHAT));
        IImMessage pic = send(MessageFactory.createPicSendMessage(jpeg().getAbsolutePath(), false, brunoChat, TYPE_SINGLE_CHAT));
        chat = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno)).setup().get();
        waitUntil(() -> chat.mData.size() == 3, "the rows");
        assertEquals(pic.getRealUploadFileId(), chat.mData.get(2).getRealUploadFileId());

        View picture = row(2).itemView.findViewById(R.id.img_picture);
        // 64/48 is about 1.33; the shown picture must keep that ratio within 0.05.
        assertEquals(64 / 48f, picture.getWidth() / (float) picture.getHeight(), 0.05f);
        row(2).itemView.findViewById(R.id.picture_content).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatPhotoDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        // Index 1 among two pictures, as the text row is left out.
        assertEquals(1, viewer.getIntExtra(ChatPhotoDisplayActivity.EXTRA_INDEX, -1));
        ArrayList<IImMessage> files = viewer.getParcelableArrayListExtra(ChatPhotoDisplayActivity.EXTRA_FILES);
        assertEquals(2, files.size());
        assertEquals(pic.getRealUploadFileId(), files.get(1).getRealUploadFileId());

        ChatPhotoDisplayActivity display = Robolectric.buildActivity(ChatPhotoDisplayActivity.class, viewer).setup().get();
        // The viewer shows the index plus one over the count: 2/2.
        assertEquals("2/2", ((TextView) display.findViewById(R.id.tv_index)).getText().toString());
    }

    /** A photo taken upright (EXIF: turned 90 degrees) gets an upright thumbnail in its row. */
    @Test
    public void anUprightPhotoGetsAnUprightThumbnail() throws Exception {
        aliceAndBruno();
        File photo = jpeg();
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // The EXIF tag marks the 64x48 picture as turned 90 degrees; the file's pixels stay 64
        // wide.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        send(MessageFactory.createPicSendMessage(photo.getAbsolutePath(), false, brunoChat, TYPE_SINGLE_CHAT));
        chat = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno)).setup().get();
        waitUntil(() -> chat.mData.size() == 1, "the row");
        row(0);
        // The thumbnail's path is derived from the message's content.
        File thumb = new File(YFileHelper.getThumbPath(chat.mData.get(0).getMsgContent()));
        BufferedImage[] shown = new BufferedImage[1];
        waitUntil(() -> {
            // An empty file or an IOException means the thumbnail isn't ready yet, so the poll
            // tries again.
            try {
                shown[0] = thumb.length() > 0 ? ImageIO.read(thumb) : null;
            } catch (java.io.IOException e) {
                shown[0] = null;
            }
            return shown[0] != null;
        }, "the thumbnail");
        // Turned upright the thumbnail is 48 wide and 64 high.
        assertEquals(48, shown[0].getWidth());
        assertEquals(64, shown[0].getHeight());
    }

    /**
     * Pictures no longer on the phone are downloaded page by page; paging to the last one leaves
     * the first page before its download ends, and the viewer still shows the pictures.
     */
    @Test
    public void pageToTheLastOfPicturesDownloadedFromTheServer() throws Exception {
        aliceAndBruno();
        ArrayList<IImMessage> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = jpeg();
            files.add(send(MessageFactory.createPicSendMessage(f.getAbsolutePath(), false, brunoChat, TYPE_SINGLE_CHAT)));
            // Each local file is deleted after sending, so the viewer must download every picture.
            assertTrue(f.delete());
        }
        Intent viewer = new Intent(RuntimeEnvironment.getApplication(), ChatPhotoDisplayActivity.class)
                .putExtra(ChatPhotoDisplayActivity.EXTRA_INDEX, 0)
                .putParcelableArrayListExtra(ChatPhotoDisplayActivity.EXTRA_FILES, files);
        ChatPhotoDisplayActivity display = Robolectric.buildActivity(ChatPhotoDisplayActivity.class, viewer).setup().get();
        ((ViewPager) display.findViewById(R.id.pager_picture)).setCurrentItem(2, false);
        assertEquals("3/3", ((TextView) display.findViewById(R.id.tv_index)).getText().toString());
        // Counts the pages whose view holds a loaded image; destroyed pages with no view are
        // skipped.
        waitUntil(() -> {
            int shown = 0;
            for (Fragment page : display.getSupportFragmentManager().getFragments()) {
                View v = page.getView();
                if (v != null && ((SubsamplingScaleImageView) v.findViewById(R.id.zoom_view)).hasImage()) {
                    shown++;
                }
            }
            return shown == 2;
        }, "the last two pictures shown");
    }

    /** Opens the chat's settings from the title's right icon. */
    private SingleSettingsActivity settings() {
        // The title's right icon starts the settings screen.
        chat.findViewById(R.id.img_right).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(SingleSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SingleSettingsActivity.class, intent).setup().get();
    }

    private void befriendBruno() {
        Result<Object> pass = new Result<>();
        // Alice passes Bruno as a friend.
        client().getFriendService().reqAddFriendPass(bruno, pass.common());
        pass.awaitOk();
    }

    private boolean brunoNobother() {
        Result<IUserBasicBean> r = new Result<>();
        // Reads Bruno's basic data from the server, whose friend settings hold the no-bother flag.
        client().getFriendService().reqUserBasic2(bruno, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean bean) {
                r.ok(bean);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk().getFriendSettings().isNobother();
    }

    @Test
    public void settingsNoBotherAndClearHistory() {
        openChatWithBruno();
        befriendBruno();
        typeAndSend("old news");
        SingleSettingsActivity s = settings();
        waitUntil(() -> true, "Bruno's settings");

        // Tapping the toggle must both store no-bother on the server and leave the toggle checked.
        s.findViewById(R.id.tb_nobother).performClick();
        waitUntil(this::brunoNobother, "no-bother stored");
        Checkable nobother = s.findViewById(R.id.tb_nobother);
        waitUntil(nobother::isChecked, "the no-bother toggle on");

        s.findViewById(R.id.tv_clear_chat_msgs).performClick();
        // Clearing asks first; the confirm button of that dialog goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        // Both the store and the open chat's rows must end empty.
        waitUntil(() -> messages(brunoChat, TYPE_SINGLE_CHAT).isEmpty(), "history cleared");
        waitUntil(() -> chat.mData.isEmpty(), "the open chat emptied");
    }

    @Test
    public void reportAUser() {
        openChatWithBruno();
        SingleSettingsActivity s = settings();
        s.findViewById(R.id.complaint).performClick();
        Intent intent = shadowOf(s).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), intent.getComponent().getClassName());

        Activity complaint = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        // The first reason entry sends the complaint and shows a progress dialog.
        complaint.findViewById(R.id.lin1).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // 1600 ms on the looper clock ends the progress and brings the success toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertFalse(progress.isShowing());
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }
}
