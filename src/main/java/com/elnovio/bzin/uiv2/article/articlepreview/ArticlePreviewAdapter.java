package com.elnovio.bzin.uiv2.article.articlepreview;

/**
 * 预览
 */
public class ArticlePreviewAdapter {
}
