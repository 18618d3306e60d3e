/*
 * Enriches the device contact list through two chained server calls: the phone numbers are looked
 * up to attach account names and ids, then the user's friend list marks matched contacts as
 * friends. The same contact objects are changed in place and handed back. Each outcome, including
 * empty input and either call failing, ends by dismissing progress and delivering the list to the
 * view when checkView passes; the view gets null only for empty input.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.PhoneSearchUser;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class TopContactsPresenter extends BaseAbsPresenter<TopContractsContract.View> implements TopContractsContract.Presenter {
    public TopContactsPresenter(TopContractsContract.View view) {
        super(view);

    }

    @Override
    public void reqSearchUsersByPhone(final List<MyContacts> allContacts) {
        // Null or empty input skips both network calls; the activity then shows an empty list.
        if (allContacts == null || allContacts.isEmpty()) {
            if (checkView()) {
                view.completeRefresh();
                view.handleSearchUsersByPhone(null);
            }
            return;
        }
        // Numbers are sent in contact order and duplicates are kept, in the space-stripped form
        // the activity's filter wrote back.
        final List<String> ids = new ArrayList<>();

        for (MyContacts bean : allContacts) {
            ids.add(bean.getPhone());
        }
        BizinManager.getService().reqSearchUsersByCellphone(ids, new IBizinNotifyCallback.SearchUserByCellphoneCallback() {
            @Override
            public void callbackSucc(List<PhoneSearchUser> userList) {
                // The reply holds only the numbers that have an account: each goes to the contact
                // with that number.
                for (int i = 0; i < userList.size(); i++) {
                    // Every contact with an equal number is updated, so two entries sharing a
                    // number both get the same account.
                    for (MyContacts contacts : allContacts) {
                        if (contacts.getPhone().equals(userList.get(i).getCellphone())) {
                            contacts.setBizinName(userList.get(i).getName());
                            contacts.setUserId(userList.get(i).getUserId());
                        }
                    }
                }
                // The friend check runs only after a successful lookup, so it sees the ids set
                // above.
                checkIsMyFriend(allContacts);
            }

            @Override
            public void callbackErr(int resultCode) {
                if (checkView()){
                    view.completeRefresh();
                    // A failed lookup still delivers the list, with no account names, ids or
                    // friend flags set here.
                    view.handleSearchUsersByPhone(allContacts);
                }
            }
        });
    }

    private void checkIsMyFriend(final List<MyContacts> allContacts) {
        YueyunClient.getInstance().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> userList) {
                if (userList != null && !userList.isEmpty()) {
                    for (MyContacts contacts : allContacts) {
                        // Unmatched contacts are skipped; the inner loop stops at the first friend
                        // with the same id.
                        if (contacts.getUserId() <= 0) {
                            continue;
                        }
                        for (IUserBasicBean bean : userList) {
                            if (bean.getUserId() == contacts.getUserId()) {
                                contacts.setIsFriend(true);
                                break;
                            }
                        }
                    }
                    if (checkView()){
                        view.completeRefresh();
                        view.handleSearchUsersByPhone(allContacts);
                    }

                } else {
                    // An empty or null friend list leaves every flag as it was and still delivers
                    // the list.
                    if (checkView()){
                        view.completeRefresh();
                        view.handleSearchUsersByPhone(allContacts);
                    }
                }
            }

            @Override
            public void callbackErr(int resultCode) {
                if (checkView()){
                    view.completeRefresh();
                    view.handleSearchUsersByPhone(allContacts);
                }
            }
        });
    }
}
