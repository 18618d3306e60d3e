/*
 * Carries a collection entity together with whether it was added or deleted; both values are set
 * only by the constructor and read through getters.
 */
package com.elnovio.businesscirclelib.entities;

public class CollectionChangeNotify {
    private CollectionEntity entity;

    public CollectionEntity getEntity() {
        return entity;
    }

    public Type getType() {
        return type;
    }

    private Type type;

    public CollectionChangeNotify(CollectionEntity entity, Type type) {
        this.entity = entity;
        this.type = type;
    }

    public enum Type {
        ADD, DELETE
    }
}
