/*
 * Holds state that the organisation service shares, as a lazily created singleton: a five-thread
 * pool for background tasks, cached recommended organisations, a per-organisation content paging
 * index, a synchronized list of organisation ids, and two sets marking organisations whose detail
 * or apply/invite request is in flight. The add methods return false for an id that is already
 * marked, so callers can skip duplicate requests. The matching remove must run when a request
 * ends, or later add calls for that id keep returning false.
 */
package com.elnovio.orgsdklib.service;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

class OrgServiceShare extends BaseServiceShare{

   private static volatile OrgServiceShare instance;
   /**
    * This is a fixed pool of five threads. Tasks submitted while all five are busy wait in the
    * executor's queue.
    */
   private ExecutorService fixedService;
   private List<OrgEntity> recommendOrgs;

   private List<Integer> listPrice;
   /**
    * This map is package-private and has no default entry. getloadContentDownIndex turns an absent
    * id into 0.
    */
   Map<String,Integer> loadContentIndex;


   private  volatile List<String> orgNotExistList;

   private Set<String> reqOrgDetailList;
   private Set<String> reqApplyOrgInviteList;

   @Override
   protected BaseService getService() {
      return OrgService.getInstance();
   }

   private OrgServiceShare() {
      recommendOrgs = new ArrayList<>();
      listPrice=new ArrayList<>();
      loadContentIndex=new HashMap<>();
      // Only this list is wrapped as synchronized. The HashSets and the HashMap have no locking
      // here, so callers on several threads must coordinate access to them themselves.
      orgNotExistList = Collections.synchronizedList(new ArrayList<String>());
      reqOrgDetailList = new HashSet<>();
      reqApplyOrgInviteList = new HashSet<>();
      fixedService = Executors.newFixedThreadPool(5,
              new ThreadFactory() {
                 @Override
                 public Thread newThread(Runnable r) {
                    // Each thread's name ends with the hash code of the first task it was created
                    // for.
                    return new Thread(r, "ThreadPoolManager_fixedService_" + r.hashCode());
                 }
              });
   }

   public void executeInFixedPool(Runnable task) {
            fixedService.execute(task);
   }

   public static OrgServiceShare getInstance(){
      if(instance==null){
         synchronized (OrgServiceShare.class){
            if(instance==null){
               instance = new OrgServiceShare();
            }
         }
      }

      return instance;
   }

   public List<OrgEntity> getRecommendOrgs(){
      return recommendOrgs;
   }

   /**
    * The caller's list reference is stored as is, and getRecommendOrgs returns that same live
    * list.
    */
   public void setRecommendOrgs(List<OrgEntity> orgs){
      recommendOrgs = orgs;
   }

   /**
    * The live list is returned so callers can fill it; nothing in this class writes to it.
    */
   public List<Integer> getListPrice(){
      return listPrice;
   }

   public List<String> getOrgNotExistList(){
      return orgNotExistList;
   }

   public  int getloadContentDownIndex(String orgId){
      Integer index = loadContentIndex.get(orgId);
      // An unseen orgId gives 0; after setloadContentDownIndex("x", 3), the value for "x" is 3.
      return index == null ? 0 : index;
   }

   public void setloadContentDownIndex(String orgId,int index){
       loadContentIndex.put(orgId,index);
   }

   /**
    * 记录正在查询详情的组织
    * @param organizeId
    * @return 之前未记录时返回true
    */
   boolean addReqOrgDetail(String organizeId){
      // HashSet.add returns false when the id is already present, which is how a duplicate
      // in-flight detail request is detected.
      return reqOrgDetailList.add(organizeId);
   }

   /**
    * 移除记录的查询详情组织
    * @param organizeId
    */
   void removeReqOrgDetail(String organizeId){
      reqOrgDetailList.remove(organizeId);
   }

   /**
    * 记录正在进行申请邀请的组织
    * @param organizeId
    * @return 之前未记录时返回true
    */
   boolean addReqApplyOrgInvite(String organizeId){
      // As with the detail set, this returns false if an apply/invite for this id is already
      // recorded.
      return reqApplyOrgInviteList.add(organizeId);
   }

   /**
    * 移除记录的申请邀请组织
    * @param organizeId
    */
   void removeReqApplyOrgInvite(String organizeId){
      reqApplyOrgInviteList.remove(organizeId);
   }
}
