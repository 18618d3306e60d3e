/*
 * Wraps one or several org entities in a single list for change events. The list constructor
 * copies the entries, so later changes to the caller's list do not show here.
 */
package com.elnovio.orgsdklib.entities;

import java.util.ArrayList;
import java.util.List;

public class OrgChangeEntity {

    private List<OrgEntity> orgEntities = new ArrayList<>();

    public OrgChangeEntity(OrgEntity orgEntity){
        this.orgEntities.add(orgEntity);
    }

    public OrgChangeEntity(List<OrgEntity> entities) {
        orgEntities.addAll(entities);
    }

    public List<OrgEntity> getOrgEntities() {
        return orgEntities;
    }
}
