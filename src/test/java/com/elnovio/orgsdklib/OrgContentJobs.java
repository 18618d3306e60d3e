package com.elnovio.orgsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The org and content jobs as their screens call them: the SDK started with these modules
 * registered, as the Application does, and users that create orgs and publish articles.
 */
public final class OrgContentJobs {

    private OrgContentJobs() {
    }

    /** The SDK with the org and content modules, as the Application started it. */
    public static YueyunClient client() {
        return YueyunClient.getInstance();
    }

    /** Registers a user; returns their phone. */
    public static String user(String nick) {
        client();
        String phone = newPhone();
        register(phone, "pw1234", nick);
        return phone;
    }

    /** Logs in as phone (after logging out whoever is logged in); returns their user id. */
    public static int loginAs(String phone) {
        client();
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));
        return client().getSelfId();
    }

    /** A small picture (the app names pictures *.jpgt) under the user's file folder; returns its name there. */
    public static String image(String prefix) {
        String name = prefix + System.nanoTime() + ".jpgt";
        File f = new File(YFileHelper.getPathByName(name));
        try {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return name;
    }

    /** Creates an org as CreateOrgPresenter does (logo upload, then the create request); returns its id. */
    public static String createOrg(String name) {
        Result<Object> r = new Result<>();
        OrgManager.getService().reqCreateOrg(YFileHelper.getPathByName(image("logo")), name, "About " + name,
                false, r.common());
        r.awaitOk();
        for (OrgEntity org : joinedOrgs()) {
            if (name.equals(org.getOrgName())) {
                return org.getOrgId();
            }
        }
        throw new AssertionError("created org not in my orgs: " + name);
    }

    public static List<OrgEntity> joinedOrgs() {
        Result<List<OrgEntity>> r = new Result<>();
        OrgManager.getService().getAllJoinedOrgs(orgList(r));
        return r.awaitOk();
    }

    private static IOrgCallbackNotify.OrgListCallback orgList(final Result<List<OrgEntity>> r) {
        return new IOrgCallbackNotify.OrgListCallback() {
            @Override
            public void callbackSucc(List<OrgEntity> data) {
                r.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        };
    }

    /**
     * Publishes an article into an org as OrgArticalEditPresenter does: the article (cover and
     * one text segment) to the content service, then its id to the org. Returns the article.
     */
    public static ArticleDetail publishArticle(String orgId, String title, String text) {
        FileParam cover = new FileParam();
        String coverName = image("cover");
        cover.setFileType(1);
        cover.setFileId(YFileHelper.getFileIdByName(coverName));
        cover.setFileName(coverName);
        OrgPublishFileParam segment = new OrgPublishFileParam();
        segment.setFileType(7);
        segment.setWord(text);
        final Result<ArticleDetail> pub = new Result<>();
        ContentManager.getService().reqPubArticle(1, title, cover, new ArrayList<>(Arrays.asList(segment)), 1, orgId,
                "22", client().getFriendService().querySelfNick(), new IContentCallbackNotify.ArticlePubCallback() {
                    @Override
                    public void callbackSucc(ArticleDetail data) {
                        pub.ok(data);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        pub.fail(errorCode);
                    }
                });
        ArticleDetail detail = pub.awaitOk();
        assertNotNull(detail.getContentId());
        Result<Object> org = new Result<>();
        OrgManager.getService().reqOrgArticalPubImpl(detail.getContentId(), detail.getTimestamp(), orgId, org.common());
        assertEquals("org publish", 0, org.await());
        return detail;
    }

    /** The article details of ids, as the article lists ask for them. */
    public static List<ArticleDetail> articles(List<com.elnovio.contentsdklib.entity.ArticleBase> ids) {
        final Result<List<ArticleDetail>> r = new Result<>();
        ContentManager.getService().reqArticleList(ids, new IContentCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleDetail> data) {
                r.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    public static void waitUntil(SdkJobs.Condition c, String what) {
        SdkJobs.waitUntil(c, what);
    }
}
