/*
 * Runs single-chat jobs between users who take turns being logged in. The sender acts through the
 * ChatJobs helpers; then the receiver logs in and polls the chat, the chat list or the message
 * store until the change shows. Pictures are generated as random-pixel JPEGs, one below 80 KB and
 * one above. download fetches a file by its upload id so its bytes can be compared with what was
 * sent. Revoke, unread counts, top, no-bother and forwarding are each checked on the side that
 * sees the change.
 */
package com.elnovio.imsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.awaitMessage;
import static com.elnovio.imsdklib.ChatJobs.chatBox;
import static com.elnovio.imsdklib.ChatJobs.chatBoxes;
import static com.elnovio.imsdklib.ChatJobs.im;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.messages;
import static com.elnovio.imsdklib.ChatJobs.send;
import static com.elnovio.imsdklib.ChatJobs.sendText;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_EXPRESSION;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_PICTURE;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_WORD;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.elnovio.imsdklib.ChatJobs.User;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import javax.imageio.ImageIO;

/** The single-chat jobs of the chat screens: text, picture and revoke, sender and receiver. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    @Test
    public void textMessageReachesThePeerAtTheirNextLogin() {
        User ann = user("Ann");
        User ben = user("Ben");
        // The random suffix lets awaitMessage match this message only, even if the chat already
        // holds others.
        String text = "hello " + UUID.randomUUID();

        loginAs(ann);
        IImMessage sent = sendText(text, ben.chatId(), TYPE_SINGLE_CHAT);
        // The receiver's copy is later compared against this full id, so it must be filled in by
        // the time send returns.
        assertFalse(sent.getMsgIdFullBytes().isEmpty());

        loginAs(ben);
        IImMessage got = awaitMessage(ann.chatId(), TYPE_SINGLE_CHAT, text);
        assertEquals(ann.id, got.getSenderId());
        assertEquals(TYPE_WORD, got.getMsgType());
        assertEquals("the server's id names the message on both sides", sent.getMsgIdFullBytes(), got.getMsgIdFullBytes());
    }

    /** Downloads a file by its server id, as the chat screens fetch a picture. */
    private static byte[] download(String fileId) throws Exception {
        // Every download goes to a fresh cache file, so the bytes read afterwards come only from
        // this transfer.
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down-" + UUID.randomUUID());
        Result<Object> down = new Result<>();
        // The "1" and 1 are passed as given; success resolves the Result with null, and failure
        // resolves it with the transfer's code.
        client().getFTransManager().download(fileId, "1", 1, copy.getAbsolutePath(), new FTransObserver() {
            @Override
            public void onSuccess(FileTransferParam p, int code) {
                down.ok(null);
            }

            @Override
            public void onFailure(FileTransferParam p, int code) {
                down.fail(code);
            }
        });
        down.awaitOk();
        // The file is read only after awaitOk, once success has been reported.
        return Files.readAllBytes(copy.toPath());
    }

    private static File jpeg(int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic-" + UUID.randomUUID() + ".jpg");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The fixed seed gives the same noise on every run; random pixels compress poorly, so 800
        // by 600 lands above 80 KB while 64 by 48 stays below it.
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "jpg", f);
        return f;
    }

    /** A small picture goes as it is; a camera-size one (over 80 KB) is compressed first. */
    @Test
    public void pictureIsUploadedAndThePeerDownloadsIt() throws Exception {
        User ann = user("Ann");
        User ben = user("Ben");
        File small = jpeg(64, 48);
        File photo = jpeg(800, 600);
        // Guards the test's premise: the two files must fall on opposite sides of the 80 KB limit.
        assertTrue(small.length() < 80 * 1024 && photo.length() > 80 * 1024);

        loginAs(ann);
        // Both pictures are sent before switching to ben, because only one user is logged in at a
        // time.
        IImMessage[] sent = {
                send(MessageFactory.createPicSendMessage(small.getAbsolutePath(), false, ben.chatId(), TYPE_SINGLE_CHAT)),
                send(MessageFactory.createPicSendMessage(photo.getAbsolutePath(), false, ben.chatId(), TYPE_SINGLE_CHAT))};
        // The small picture is sent from its own path, unchanged.
        assertEquals(small.getAbsolutePath(), sent[0].getSendFilePath());
        // The large one is sent from a different, smaller file.
        assertTrue("compressed", new File(sent[1].getSendFilePath()).length() < photo.length());

        loginAs(ben);
        for (IImMessage s : sent) {
            IImMessage[] got = new IImMessage[1];
            waitUntil(() -> {
                for (IImMessage m : messages(ann.chatId(), TYPE_SINGLE_CHAT)) {
                    // Pictures are matched by upload file id rather than by order, so each sent
                    // picture finds its own received copy.
                    if (m.getMsgType() == TYPE_PICTURE && s.getRealUploadFileId().equals(m.getRealUploadFileId())) {
                        got[0] = m;
                        return true;
                    }
                }
                return false;
            }, "picture message");
            // The receiver sees the same ratio as the sender, within 0.01.
            assertEquals(s.getPhotoRadio(), got[0].getPhotoRadio(), 0.01f);
            // The downloaded bytes must equal the file that was actually sent, which for the photo
            // is the compressed copy and not the original.
            assertArrayEquals(Files.readAllBytes(new File(s.getSendFilePath()).toPath()), download(got[0].getRealUploadFileId()));
        }
        // 800 / 600 is about 1.33, so compression keeps the width-to-height ratio the sender
        // reports.
        assertEquals(800f / 600f, sent[1].getPhotoRadio(), 0.01f);
    }

    @Test
    public void revokedMessageIsTakenBackOnBothSides() {
        User ann = user("Ann");
        User ben = user("Ben");
        String text = "oops " + UUID.randomUUID();

        loginAs(ann);
        IImMessage sent = sendText(text, ben.chatId(), TYPE_SINGLE_CHAT);
        loginAs(ben);
        // Waiting for delivery first means the revoke acts on a message the receiver already
        // holds.
        awaitMessage(ann.chatId(), TYPE_SINGLE_CHAT, text);

        loginAs(ann);
        String realId = sent.getMsgIdFullBytes();
        // The chat is named by the peer's id and the message by its full server id; no callback is
        // given.
        im().reqMsgRevoke(ben.chatId(), TYPE_SINGLE_CHAT, realId, null);
        // The sender's stored message is looked up by the same full id and is expected to turn
        // into the recall type rather than disappear.
        waitUntil(() -> im().queryMessageByRealMsgId(realId).getMsgType() == TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE, "revoked at the sender");

        loginAs(ben);
        waitUntil(() -> im().queryMessageByRealMsgId(realId).getMsgType() == TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE, "revoked at the receiver");
        // The receiver's copy keeps the recall type and has empty content.
        assertTrue(im().queryMessageByRealMsgId(realId).getMsgContent().isEmpty());
    }

    @Test
    public void chatListShowsUnreadCountsTopAndNoBother() {
        User ann = user("Ann");
        User ben = user("Ben");
        User cat = user("Cat");
        loginAs(ann);
        sendText("one", ben.chatId(), TYPE_SINGLE_CHAT);
        sendText("two", ben.chatId(), TYPE_SINGLE_CHAT);
        loginAs(cat);
        // Ann sends two messages and cat one, with cat's sent last, so cat's chat is the newest in
        // ben's list.
        sendText("three", ben.chatId(), TYPE_SINGLE_CHAT);

        loginAs(ben);
        waitUntil(() -> chatBox(ann.chatId(), TYPE_SINGLE_CHAT) != null && chatBox(cat.chatId(), TYPE_SINGLE_CHAT) != null, "both chats listed");
        IChatBox fromAnn = chatBox(ann.chatId(), TYPE_SINGLE_CHAT);
        // Ann's box counts two unread, shows her last text and has her nick as its title.
        assertEquals(2, fromAnn.getUnreadCount());
        assertEquals("two", fromAnn.getChatContent());
        assertEquals("Ann", fromAnn.getChatTitle());
        assertEquals(1, chatBox(cat.chatId(), TYPE_SINGLE_CHAT).getUnreadCount());
        assertEquals("newest first", cat.chatId(), chatBoxes().get(0).getChatId());

        im().setMessageReadByChatId(ann.chatId(), TYPE_SINGLE_CHAT);
        waitUntil(() -> chatBox(ann.chatId(), TYPE_SINGLE_CHAT).getUnreadCount() == 0, "read");
        // After ann's chat is marked read, only cat's single message stays unread.
        assertEquals(1, im().queryUnreadMessageCount());

        im().reqSetChatboxTop(ann.chatId(), TYPE_SINGLE_CHAT, true, null);
        waitUntil(() -> chatBox(ann.chatId(), TYPE_SINGLE_CHAT).getTop(), "top");
        // Pinning ann's chat puts it ahead of cat's newer one.
        assertEquals("top first", ann.chatId(), chatBoxes().get(0).getChatId());

        // No-bother is set through the friend service, yet both the chat box and reqIsChatNobother
        // reflect it.
        client().getFriendService().reqSetFriendNobother(cat.id, true);
        waitUntil(() -> chatBox(cat.chatId(), TYPE_SINGLE_CHAT).getNobother(), "no-bother");
        Result<Boolean> nobother = new Result<>();
        im().reqIsChatNobother(cat.chatId(), TYPE_SINGLE_CHAT, nobother::ok);
        assertTrue(nobother.awaitOk());
    }

    @Test
    public void forwardedGifAndPictureKeepTheirExpressionAndFile() throws Exception {
        User ben = user("Ben");
        User cat = user("Cat");
        // Ann is registered last, so she is the one logged in and sends both messages to ben.
        user("Ann");
        // The expression id e12 is what the forwarded copy must keep.
        IImMessage gif = send(MessageFactory.createGifSendMessage("e12", "smile", ben.chatId(), TYPE_SINGLE_CHAT));
        IImMessage pic = send(MessageFactory.createPicSendMessage(jpeg(32, 32).getAbsolutePath(), false, ben.chatId(), TYPE_SINGLE_CHAT));

        for (IImMessage m : new IImMessage[]{gif, pic}) {
            im().forwardMessage(m, cat.chatId(), TYPE_SINGLE_CHAT, "Cat", new IImNotifyCallback.MessageSendCallback() {
                @Override
                public void msgInited(IImMessage message) {
                }
            });
        }
        // Forwarding reports only through the empty init callback, so the test polls ann's chat
        // with cat until both copies show as sent.
        waitUntil(() -> {
            int sentToCat = 0;
            for (IImMessage m : messages(cat.chatId(), TYPE_SINGLE_CHAT)) {
                // A copy counts only once sent: the gif must still carry e12, and the picture must
                // point at the same uploaded file id as the original.
                if (m.getStatus() == SEND_SUCCESS && (m.getMsgType() == TYPE_EXPRESSION && "e12".equals(m.getExpressionId())
                        || m.getMsgType() == TYPE_PICTURE && pic.getRealUploadFileId().equals(m.getRealUploadFileId()))) {
                    sentToCat++;
                }
            }
            // Exactly two matches are needed, one for each forwarded message.
            return sentToCat == 2;
        }, "both forwarded and sent");
    }
}
