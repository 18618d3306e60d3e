/*
 * Requests the list of available chats from the IM service and passes the answer to the view. A
 * single callback instance delivers either a list or an error code, and in both cases the view is
 * told only when checkView() passes.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class ForwardChosePresenter extends BaseAbsPresenter<ForwardChoseContract.View>
                                    implements ForwardChoseContract.Presenter {

    public static final String TAG = ForwardChosePresenter.class.getSimpleName();

    public ForwardChosePresenter(ForwardChoseContract.View view) {
        super(view);
    }

    @Override
    public void reqAllAvailableChatBox() {
        ImManager.getService().reqAllAvailableChatBox(chatboxListCbk);
    }

    private IImNotifyCallback.AvailableChatboxListCallback chatboxListCbk =
            new IImNotifyCallback.AvailableChatboxListCallback() {
        @Override
        public void callbackSucc(List<IChatBox> chatBoxList) {
            // completeRefresh follows both outcomes, so the view's progress is dismissed on
            // success and on failure alike.
            if (checkView()) {
                view.handleChatBoxList(chatBoxList);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
