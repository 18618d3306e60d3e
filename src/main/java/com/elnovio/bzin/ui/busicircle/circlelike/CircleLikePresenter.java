/*
 * Fetches praise pages for the likes screen and forwards circle and user-change events to it.
 * initNotify builds two listeners, one for circle updates and one for user changes. registNotify
 * attaches them to the circle service and the friend service, and unRegistNotify detaches them, so
 * initNotify must run before either. Both listeners only ask the view to redraw. Each page request
 * gets its own callback, which ends the refresh display and then delivers either the list or the
 * error, in both cases only while checkView() passes.
 */
package com.elnovio.bzin.ui.busicircle.circlelike;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class CircleLikePresenter extends BaseAbsPresenter<CicleLikeContract.View> implements CicleLikeContract.Presenter {

    public static final String TAG = CircleLikePresenter.class.getSimpleName();
    private ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify;
    private IFriendCallback.UserChangeNotify userChangeNotify;

    public CircleLikePresenter(CicleLikeContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        // The base setup runs before these listeners are created.
        super.initNotify();
        circleUpdateNotify = new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity circleEntity) {
                if (checkView())
                    view.handleVideoNotify(circleEntity);
            }
        };
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                // A user change carries no circle entity, so null is passed; the activity's
                // handleVideoNotify ignores its argument.
                if (checkView())
                    view.handleVideoNotify(null);
            }
        };
    }

    @Override
    public void reqCircleLike(long time) {
        CircleManager.getService().reqPraiseList(time, new ICircleCallbackNotify.CirclePraiseListCallback() {
            @Override
            public void callbackSucc(List<CirclePraiseEntity> praiseEntityList) {
                // Logs the whole list through its toString.
                Log.d(TAG, "callbackSucc: " + praiseEntityList);
                if (checkView()){
                    // Like the error path, this stops the refresh display before the result is
                    // applied.
                    view.completeRefresh();
                    view.handleCircleLike(praiseEntityList);
                }
            }

            @Override
            public void callbackErr(int failType) {
                if (checkView()){
                    view.completeRefresh();
                    view.showError(failType);
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        CircleManager.getService().registerCircleUpdateNotify(circleUpdateNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        // The same instances passed at registration are detached, so the services drop exactly
        // these listeners.
        CircleManager.getService().unregisterCircleUpdateNotify(circleUpdateNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }
}
