/*
 * Mutable holder for the search key that the adapter shares with its row providers.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

public class SearchData {
    String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
