/*
 * Binds system notices in chat. Every notice gets a text line built by ResourceUtils from the
 * message type and text, on a light grey background. Friend-add notices also show two
 * business-card panels, one for the chat partner and one for the current user. Each panel is
 * filled asynchronously from BizinManager's card lookup. The item view is tagged with the bound
 * message under R.id.rl_other_content, and every callback checks that tag first, so a reply
 * arriving after the row was recycled changes nothing.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.utils.ResourceUtils;
import com.elnovio.bzin.widgets.CarteViewHolderReadyChat;
import com.elnovio.bzin.widgets.CarteViewHolderVipChat;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class ChatSystemItemProvider extends ChatBaseItemProvider {
    public ChatSystemItemProvider(ChatAdapter.OnContentLongClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_system_green;
    }

    @Override
    public int getItemViewType() {
        // View type that sends system messages to this provider.
        return 12288;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data) {
        super.convert(helper, data);
        handleSystemHolder(helper, data);
    }

    private void handleSystemHolder(BaseViewHolder helper, final IImMessage msg) {

        TextView normalView = helper.getView(R.id.tv_normal_content);
        String sysContent = msg.getSysContent();
        final View itemView = helper.itemView;
        // This tag is the recycling guard for all four callbacks below, both the partner's and the
        // user's. They all compare against the same key.
        itemView.setTag(R.id.rl_other_content, msg);
        if (msg.getMsgType() == MessageType.TYPE_SYSTEM_FRIEND_ADD) {
            final LinearLayout llMineCarte = helper.getView(R.id.line_content_mine);

            final RelativeLayout rlMineContent = helper.getView(R.id.rl_mine_content);
            final HeadView mineHead = helper.getView(R.id.tv_head_mine);
            final TextView mineName = helper.getView(R.id.tv_name);

            final RelativeLayout rlOtherContent = helper.getView(R.id.rl_other_content);
            final LinearLayout llOtherCarte = helper.getView(R.id.line_content_other);
            final HeadView otherHead = helper.getView(R.id.tv_head_other);
            final TextView otherName = helper.getView(R.id.tv_name_other);

            // The chat id must be a decimal integer. A non-numeric id makes Integer.parseInt throw
            // NumberFormatException out of convert.
            final int otherId = Integer.parseInt(msg.getChatId());
            otherHead.displayHead(otherId);
            otherName.setText(YueyunClient.getInstance().getFriendService().queryUserNick(otherId));

            // The head and nickname are set at once, and the card panel appears only when the
            // lookup answers.
            BizinManager.getService().reqCarteDetail(otherId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
                @Override
                public void callbackSucc(List<IBizinUserBasic> carteSet) {
                    // If the row now shows a different message, the reply is ignored so that
                    // another notice's panel is not altered.
                    if (itemView.getTag(R.id.rl_other_content) != msg) return;
                    if (carteSet != null && !carteSet.isEmpty()) {
                        rlOtherContent.setVisibility(View.VISIBLE);
                        // Only the first card in the returned list is shown.
                        IBizinUserBasic userBasic = carteSet.get(0);
                        // When busiCard1 is non-empty, the card view is built from that string.
                        // Otherwise a standard card is built from the user record and its
                        // cellphone.
                        if (!TextUtils.isEmpty(userBasic.getBusiCard1())) {
                            CarteViewHolderVipChat carteViewHolderVipChat = new CarteViewHolderVipChat(getContext());
                            carteViewHolderVipChat.updateView(userBasic.getBusiCard1());
                            // Old children are removed first so that rebinding a recycled row
                            // doesn't stack several cards.
                            llOtherCarte.removeAllViews();
                            llOtherCarte.addView(carteViewHolderVipChat.getView());
                        } else {
                            CarteViewHolderReadyChat carteViewHolderCommonChat = new CarteViewHolderReadyChat(getContext());
                            carteViewHolderCommonChat.updateView(userBasic);
                            carteViewHolderCommonChat.setPhone(String.valueOf(userBasic.getCellphone()));
                            llOtherCarte.removeAllViews();
                            llOtherCarte.addView(carteViewHolderCommonChat.getView());
                        }
                    } else {
                        // A null or empty list hides the partner panel.
                        rlOtherContent.setVisibility(View.GONE);
                    }
                }

                @Override
                public void callbackErr(int errorCode) {
                    if (itemView.getTag(R.id.rl_other_content) != msg) return;
                    // A failed lookup hides the partner panel, but only if the row still shows
                    // this message.
                    rlOtherContent.setVisibility(View.GONE);
                }
            });

            final int myId = YueyunClient.getInstance().getSelfId();
            mineHead.displayHead(myId);
            mineName.setText(YueyunClient.getInstance().getFriendService().queryUserNick(myId));
            // The current user's card follows the same flow: tag check, first entry, VIP or
            // standard card, or hidden when there is no data.
            BizinManager.getService().reqCarteDetail(myId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
                @Override
                public void callbackSucc(List<IBizinUserBasic> carteSet) {
                    if (itemView.getTag(R.id.rl_other_content) != msg) return;
                    if (carteSet != null && !carteSet.isEmpty()) {
                        rlMineContent.setVisibility(View.VISIBLE);
                        IBizinUserBasic userBasic = carteSet.get(0);
                        if (!TextUtils.isEmpty(userBasic.getBusiCard1())) {
                            CarteViewHolderVipChat carteViewHolderVipChat = new CarteViewHolderVipChat(getContext());
                            carteViewHolderVipChat.updateView(userBasic.getBusiCard1());
                            llMineCarte.removeAllViews();
                            llMineCarte.addView(carteViewHolderVipChat.getView());
                        } else {
                            CarteViewHolderReadyChat carteViewHolderCommonChat = new CarteViewHolderReadyChat(getContext());
                            carteViewHolderCommonChat.updateView(userBasic);
                            carteViewHolderCommonChat.setPhone(String.valueOf(userBasic.getCellphone()));
                            llMineCarte.removeAllViews();
                            llMineCarte.addView(carteViewHolderCommonChat.getView());
                        }
                    } else {
                        rlMineContent.setVisibility(View.GONE);
                    }

                }

                @Override
                public void callbackErr(int errorCode) {
                    // On error the user's panel is hidden, guarded by the same tag check.
                    if (itemView.getTag(R.id.rl_other_content) != msg) return;
                    rlMineContent.setVisibility(View.GONE);
                }
            });
        } else {
            // Other notice types hide both panels, because a recycled row may still show them from
            // a friend-add notice.
            helper.getView(R.id.rl_other_content).setVisibility(View.GONE);
            helper.getView(R.id.rl_mine_content).setVisibility(View.GONE);
        }
        String cont = sysContent;
        if (msg.getMsgType() == MessageType.TYPE_SYSTEM_FRIEND_ADD) {
            // For friend-add notices the text passed on is the partner's nickname rather than the
            // system content.
            cont = YueyunClient.getInstance().getFriendService().queryUserNick(Integer.parseInt(msg.getChatId()));
        }
        // The text size is passed in pixels, truncated to int, for ResourceUtils to use when
        // building the styled text.
        CharSequence sysMsg = ResourceUtils.getChatInfo(getContext(), msg.getMsgType(), cont, (int) normalView.getTextSize());
        normalView.setText(sysMsg);
        // Padding is set after the background because assigning a background can replace a view's
        // padding.
        normalView.setBackgroundResource(R.drawable.light_gray_drawable);
        Rect rect = new Rect(UIUtils.dp2px(18), UIUtils.dp2px(6), UIUtils.dp2px(8), UIUtils.dp2px(6));
        // Both horizontal sides use rect.left, which is 18dp, so the rect's 8dp right value is not
        // applied. The vertical padding is 6dp.
        normalView.setPadding(rect.left, rect.top, rect.left, rect.bottom);

    }
}
