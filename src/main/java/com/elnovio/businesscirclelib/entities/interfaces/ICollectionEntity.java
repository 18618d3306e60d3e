/*
 * Read-only accessors for a saved item: its collect id and time, URL, title, logo, article id and
 * org id.
 */
package com.elnovio.businesscirclelib.entities.interfaces;

public interface ICollectionEntity {
    String getCollectId();
    long getCollectTime();
    String getUrl();
    String getTitle();
    String getLogo();
    String getArticleId();
    String getOrgId();
}
