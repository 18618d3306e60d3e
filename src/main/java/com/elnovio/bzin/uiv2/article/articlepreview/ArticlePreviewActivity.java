package com.elnovio.bzin.uiv2.article.articlepreview;

import com.elnovio.baselib.BaseActivity;

/**
 * 预览
 */
public class ArticlePreviewActivity extends BaseActivity {
}
