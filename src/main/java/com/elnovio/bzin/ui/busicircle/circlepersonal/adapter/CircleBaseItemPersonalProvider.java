/*
 * Shared row binding for every post type in the personal list. Subclasses supply the view type and
 * layout, call super.convert, then fill their own media views. convert fills the time and text
 * block first, then the header, praise and delete controls. Every subclass layout therefore needs
 * tv_content, tv_time, view_header, iv_praise_icon, tv_praise_count and tv_delete.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.DateViewUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListContract;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public abstract class CircleBaseItemPersonalProvider extends BaseItemProvider<ICircleEntityProxy> {

    public static final String TAG = CircleBaseItemPersonalProvider.class.getSimpleName();
    protected ShareListContract.Presenter presenter;
    protected boolean showBottom = true;

    public CircleBaseItemPersonalProvider(ShareListContract.Presenter presenter) {
        this(presenter, true);
    }

    public CircleBaseItemPersonalProvider(ShareListContract.Presenter presenter, boolean showBottom) {
        this.presenter = presenter;
        this.showBottom = showBottom;
    }

    @Override
    abstract public int getItemViewType();

    @Override
    abstract public int getLayoutId();

    /**
     * Builds the body text. When the post has a file content id, only the title is shown, on a
     * grey background. Otherwise the detail content is appended to the title, e.g. title "Hi" and
     * detail " all" give "Hi all".
     */
    private void handleTimeTxt(BaseViewHolder helper, final ICircleEntityProxy item) {
        ExpandTextView tv_content = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        String strTimeText = DateViewUtil.getCommonTime(item.getPubTime(), getContext().getResources());
        tvTime.setText(strTimeText);
        String title = item.getCircleTitle();
        String detailContent = item.getDetailContent();
        String fileContentId = item.getFileContentId();
        // The background is reset first, because a recycled holder may still carry the grey from
        // an earlier file post.
        tv_content.setBackground(null);
        if (!TextUtils.isEmpty(fileContentId)) {
            tv_content.setBackgroundColor(Color.parseColor("#f4f5f6"));
        } else if (!TextUtils.isEmpty(detailContent)) {
            title = title + detailContent;
        }

        // An empty result hides the text view entirely rather than leaving a blank gap.
        if (TextUtils.isEmpty(title)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(title);
        }

        // Expanded state lives in the proxy, not the view, so it survives recycling; the listener
        // writes each user toggle back into the item.
        tv_content.setExpand(item.isExpand());
        tv_content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                item.setExpand(isExpand);
            }
        });

    }

    private void handleOther(BaseViewHolder helper, final ICircleEntityProxy proxy) {
        int layoutPosition = helper.getLayoutPosition();
        // Only the row at layout position 0 shows the header view.
        helper.setGone(R.id.view_header, layoutPosition != 0);

        ImageView ivPraise = helper.getView(R.id.iv_praise_icon);
        TextView tvPraise = helper.getView(R.id.tv_praise_count);
        // Concatenating with "" makes the count a string; setText with a bare int would be treated
        // as a resource id.
        tvPraise.setText("" + proxy.getPariseCount());
        ivPraise.setImageResource(proxy.isParisedByMe() ? R.drawable.icon_praise_true : R.drawable.icon_praised_false);

        TextView tvDelete = helper.getView(R.id.tv_delete);
        // The delete control appears only when the post's publisher id equals the signed-in user's
        // id from YueyunClient.
        if(proxy.getPubUserId() == YueyunClient.getInstance().getSelfId()) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {
        Log.d(TAG, "onChildClick: " + view);
    }

    @Override
    public void convert(BaseViewHolder helper, final ICircleEntityProxy item) {
        handleTimeTxt(helper, item);
        handleOther(helper, item);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {

    }

    /**
     * Returning true consumes every long press on these rows.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, View view, ICircleEntityProxy data, int position) {
        return true;
    }
}
