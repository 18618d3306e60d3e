/*
 * Gives code outside this package its way to reach the circle tables, whose getInstance methods
 * are package-private. Each call returns that table's single instance, which is created on first
 * use.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.dao.ICircleUserTable;

/**
 * Access to the circle module's tables.
 */
public class CircleTableManager {

    public static CircleTable getCircleTable() {
        return CircleTable.getInstance();
    }

    public static CircleMineTable getMyCircleTable() {
        return CircleMineTable.getInstance();
    }

    /**
     * The user-post table is handed out as its ICircleUserTable interface rather than its concrete
     * class.
     */
    public static ICircleUserTable getUserShareTable() {
        return CircleUserTable.getInstance();
    }

    public static CirclePraiseTable getCirclePraiseTable() {
        return CirclePraiseTable.getInstance();
    }

    public static CircleCommentIdTable getCircleCommentIdTable() {
        return CircleCommentIdTable.getInstance();
    }

    public static CircleCommentTable getCircleCommentTable() {
        return CircleCommentTable.getInstance();
    }

    public static CollectionTable getCollectionTable() {
        return CollectionTable.getInstance();
    }

    public static CircleAttachTable getShareAttachTable() {
        return CircleAttachTable.getInstance();
    }
}
