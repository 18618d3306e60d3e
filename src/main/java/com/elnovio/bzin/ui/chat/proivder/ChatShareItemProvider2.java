/*
 * Binds share-card messages for the second chat layout. convert parses the message content into a
 * share entity and fills the title, content logo, organisation logo and name, and publish date.
 * The content logo is hidden when there is no logo id; otherwise the first comma-separated id is
 * loaded through Glide from the zoom prefix. Long clicks report the row's current position.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.ShareToChatEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.util.MsgShareUtils;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

public class ChatShareItemProvider2 extends ChatBaseItemProvider2 {
    public ChatShareItemProvider2(ChatAdapter.OnContentLongClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_share_green_2;
    }

    @Override
    public int getItemViewType() {
        // View type under which the adapter routes messages to this second share layout.
        return 8294;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data) {
        super.convert(helper, data);
        ChatContentLinearLayout chatLayout = (ChatContentLinearLayout) helper.getView(R.id.chat_pop_layout);

        // The share fields are parsed from the message content string on every bind.
        ShareToChatEntity shareToChatEntity = MsgShareUtils.parseShareBody(data.getMsgContent());
        helper.setText(R.id.content_title, shareToChatEntity.getTitle());
        ImageView contentLogoImage = (ImageView) helper.getView(R.id.content_logo);

        String logoId = shareToChatEntity.getLogoId();
        // An empty logo id hides the image. VISIBLE is set again in the else branch because
        // recycled rows keep their old visibility.
        if(TextUtils.isEmpty(logoId)) {
            contentLogoImage.setVisibility(View.GONE);
        } else {
            contentLogoImage.setVisibility(View.VISIBLE);
            // Only the first id of a list is loaded: "x9,y8" becomes "x9".
            if(logoId.contains(",")) {
                logoId = logoId.split(",", -1)[0];
            }
            String photoUrl = OkHttpUtils.getPhotoUrlZoom+logoId;
            Glide.with(getContext()).load(photoUrl).asBitmap().error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_photo_placeholder).into(contentLogoImage);
        }

        ImageView orgLogImageView = (ImageView) helper.getView(R.id.iv_org_logo);
        // The organisation logo loads on every bind regardless of its id, and the error drawable
        // covers failures.
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + shareToChatEntity.getOrgLogoId()).asBitmap().error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_photo_placeholder).into(orgLogImageView);

        helper.setText(R.id.content_org_name, shareToChatEntity.getOrgName());

        // The publish time is rendered in year-month-day form.
        helper.setText(R.id.content_timestamp, DateUtil.formatYMD(shareToChatEntity.getPubTimestamp()));
        // The position is taken from the holder at click time, so it follows the row if items
        // shift.
        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if(onContentLongClickListener!=null){
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
