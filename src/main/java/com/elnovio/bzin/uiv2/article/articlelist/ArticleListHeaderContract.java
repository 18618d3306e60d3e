/*
 * Declares an empty public class with no fields or methods.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

public class ArticleListHeaderContract {
}
