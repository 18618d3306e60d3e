package com.elnovio.bizinv2.entities;

import java.util.List;

/**
 * One page of an article search: the condition it was asked with and the articles found (null
 * when none).
 */
public class ArticleSearchResult {

    private String searchCondition;
    private List<ArticleSearchBean> searchBeans;

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public List<ArticleSearchBean> getSearchBeans() {
        return searchBeans;
    }

    public void setSearchBeans(List<ArticleSearchBean> searchBeans) {
        this.searchBeans = searchBeans;
    }

    @Override
    public String toString() {
        return "ArticleSearchResult{" +
                "searchCondition='" + searchCondition + '\'' +
                ", searchBeans=" + searchBeans +
                '}';
    }
}
