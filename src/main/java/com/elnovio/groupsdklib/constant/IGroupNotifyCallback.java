/*
 * Collects adapters that let callers receive group events and results through the SDK's
 * INotifyCallBack with typed hooks instead of raw UIData. Each notify adapter makes notifyCallBack
 * final, casts response.getData() to its event's payload type, and passes it to a single abstract
 * protected method, so a subclass implements only that method. The callback classes instead extend
 * INotifyCallBack.CommonAbsCallback with a fixed type argument and add no members. Members of an
 * interface are implicitly public and static, so each class can be subclassed without an outer
 * instance.
 */
package com.elnovio.groupsdklib.constant;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotify;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;
import java.util.Set;

public interface IGroupNotifyCallback {

    abstract class GroupDisbandNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            // The cast runs before the hook, so a payload of another type throws
            // ClassCastException here. A null payload casts without error and reaches the hook as
            // null, while a null response throws on getData.
            IGroupEntity entity = (IGroupEntity) response.getData();
            notifyGroupDisband(entity);
        }

        protected abstract void notifyGroupDisband(IGroupEntity entity);
    }

    /**
     * The exit, delete, change and update adapters below share this shape and differ only in the
     * hook they call.
     */
    abstract class GroupExitNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity entity = (IGroupEntity) response.getData();
            notifyGroupExit(entity);
        }

        protected abstract void notifyGroupExit(IGroupEntity groupEntity);
    }

    abstract class GroupDeleteNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity entity = (IGroupEntity) response.getData();
            notifyGroupDelete(entity);
        }

        protected abstract void notifyGroupDelete(IGroupEntity groupEntity);
    }

    abstract class GroupChangeNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity entity = (IGroupEntity) response.getData();
            notifyGroupChange(entity);
        }

        protected abstract void notifyGroupChange(IGroupEntity groupEntity);
    }

    abstract class GroupUpdateNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity entity = (IGroupEntity) response.getData();
            notifyGroupUpdate(entity);
        }

        protected abstract void notifyGroupUpdate(IGroupEntity groupEntity);
    }

    abstract class GroupCreatePushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupInfoEntity = (IGroupEntity) response.getData();
            notifyGroupCreatePush(groupInfoEntity);
        }

        protected abstract void notifyGroupCreatePush(IGroupEntity groupEntity);
    }

    /**
     * The payload here is a MemberKickedNotify, not an IGroupEntity.
     */
    abstract class GroupMemberKickedPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            MemberKickedNotify memberKickedNotify = (MemberKickedNotify) response.getData();
            notifyGroupMemberKickedPush(memberKickedNotify);
        }

        protected abstract void notifyGroupMemberKickedPush(MemberKickedNotify notify);
    }

    abstract class GroupNameModifyPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity entity = (IGroupEntity) response.getData();
            // Subclasses implement notifyGroupMemberExitPush(IGroupEntity) here. The method of the
            // same name in GroupMemberExitPushNotify takes a MemberExitNotify instead.
            notifyGroupMemberExitPush(entity);
        }

        protected abstract void notifyGroupMemberExitPush(IGroupEntity notify);
    }

    abstract class GroupMemberExitPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            MemberExitNotify memberExitNotify = (MemberExitNotify) response.getData();
            notifyGroupMemberExitPush(memberExitNotify);
        }

        protected abstract void notifyGroupMemberExitPush(MemberExitNotify notify);
    }

    /**
     * The payload is a MemberAddedNotify describing the added members.
     */
    abstract class GroupMembersAddPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            MemberAddedNotify notify = (MemberAddedNotify) response.getData();
            notifyGroupMembersAddPush(notify);
        }

        protected abstract void notifyGroupMembersAddPush(MemberAddedNotify notify);
    }

    abstract class GroupAddPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupInfoEntity = (IGroupEntity) response.getData();
            notifyGroupAddPush(groupInfoEntity);
        }

        protected abstract void notifyGroupAddPush(IGroupEntity groupEntity);
    }

    abstract class GroupMembersSyncNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            // The cast is unchecked: because of erasure only List is verified here. A list holding
            // other element types fails later, when one of its elements is used as an
            // IGroupUserEntity.
            List<IGroupUserEntity> mems = (List<IGroupUserEntity>) response.getData();
            notifyGroupMembersSync(mems);
        }

        protected abstract void notifyGroupMembersSync(List<IGroupUserEntity> mems);
    }


    abstract class GroupMemberDeletedNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            // Carries a single member as IGroupUserEntity rather than a group.
            IGroupUserEntity entity = (IGroupUserEntity) response.getData();
            notifyGroupMemberDeleted(entity);
        }

        protected abstract void notifyGroupMemberDeleted(IGroupUserEntity entity);
    }

    abstract class GroupMemberChangedNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupUserEntity entity = (IGroupUserEntity) response.getData();
            notifyGroupMemberChanged(entity);
        }

        protected abstract void notifyGroupMemberChanged(IGroupUserEntity entity);
    }

    /**
     * The kicked and disband push adapters both carry the affected group as an IGroupEntity.
     */
    abstract class GroupKickedPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupInfoEntity = (IGroupEntity) response.getData();
            notifyGroupKickedPush(groupInfoEntity);
        }

        protected abstract void notifyGroupKickedPush(IGroupEntity groupEntity);
    }

    abstract class GroupDisbandPushNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupEntity = (IGroupEntity) response.getData();
            notifyGroupDisbandPush(groupEntity);
        }

        protected abstract void notifyGroupDisbandPush(IGroupEntity groupEntity);
    }

    /**
     * Binds CommonAbsCallback's type argument to IGroupEntity and adds nothing else;
     * CreateGroupCallback binds the same type.
     */
    abstract class GroupInfoCallback extends INotifyCallBack.CommonAbsCallback<IGroupEntity> {
    }

    abstract class GroupListCallback extends INotifyCallBack.CommonAbsCallback<List<IGroupEntity>> {
    }

    /**
     * The type argument is a set of group id strings.
     */
    abstract class GroupIdListCallback extends INotifyCallBack.CommonAbsCallback<Set<String>> {
    }


    /**
     * The type argument is the member list of a group.
     */
    abstract class GroupMemberListCallback extends INotifyCallBack.CommonAbsCallback<List<IGroupUserEntity>> {
    }

    abstract class CreateGroupCallback extends INotifyCallBack.CommonAbsCallback<IGroupEntity> {
    }

    /**
     * GroupCreateNotify and GroupAddNotify follow the same pattern as GroupCreatePushNotify and
     * GroupAddPushNotify: the same cast and the same IGroupEntity payload, with different hook
     * names.
     */
    abstract class GroupCreateNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupInfoEntity = (IGroupEntity) response.getData();
            notifyGroupCreate(groupInfoEntity);
        }

        protected abstract void notifyGroupCreate(IGroupEntity groupEntity);
    }

    abstract class GroupAddNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData response) {
            IGroupEntity groupInfoEntity = (IGroupEntity) response.getData();
            notifyGroupAdd(groupInfoEntity);
        }

        protected abstract void notifyGroupAdd(IGroupEntity groupEntity);
    }
}
