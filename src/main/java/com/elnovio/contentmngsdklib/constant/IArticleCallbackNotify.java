/*
 * Holds the callback type that hands a list of ArticleBase entries back to callers of the article
 * list refresh.
 */
package com.elnovio.contentmngsdklib.constant;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class IArticleCallbackNotify {
    public static abstract class ArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleBase>>{}
}
