/*
 * Hands callers the four content table singletons typed as their interfaces, because each table's
 * getInstance is package-private. Repeated calls return the same instance per table.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.local.Interface.IArticalCommentIdTable;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentTable;
import com.elnovio.contentsdklib.local.Interface.IArticalTable;
import com.elnovio.contentsdklib.local.Interface.IArticleExtraTable;

/**
 * The content module's table singletons, through their interfaces.
 */
public class ArticalTableManager {

    public static IArticalTable getArticalTable() {
        return ArticalTable.getInstance();
    }

    public static IArticalCommentIdTable getArticalCommentIdTable() {
        return ArticalCommentIdTable.getInstance();
    }

    public static IArticalCommentTable getArticalCommentTable() {
        return ArticalCommentTable.getInstance();
    }

    public static IArticleExtraTable getArticleExtraTable() {
        return ArticleExtraTable.getInstance();
    }
}
