/*
 * Custom dialog body that inflates the common dialog layout into itself and exposes its title,
 * message and two button views. The constructor inflates and binds the children, after which
 * callers set the message text, its maximum height, the positive text colour and the button
 * listeners. The message view scrolls, so long text stays within the maximum height.
 */
package ocr.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * 通用对话框的布局：标题、消息内容和按钮
 */
public class CommonDialogView extends RelativeLayout{

    public TextView cancelButton;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public LayoutInflater inflater;


    public CommonDialogView(Context context, AttributeSet attrs) {
        super(context, null);
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * 实例化dialog的标题，消息显示等子控件
     */
    public final void initView(){
        // Inflating with this as root makes the layout's views children of this RelativeLayout, so
        // findViewById works right after.
        inflater.inflate(R.layout.txy_ocr_view_common_dialog, this);
        View titleLayout = findViewById(R.id.titleLayout);
        titleView = (TextView)findViewById(R.id.title);
        messageView = (TextView)findViewById(R.id.msg);
        // Lets the message scroll when its text is taller than the height set through
        // setMaxHeight.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        positiveButton = (TextView)findViewById(R.id.positive);
        cancelButton = (TextView)findViewById(R.id.no_positive);
        RelativeLayout extraLayout = (RelativeLayout)findViewById(R.id.extraLayout);
        LinearLayout msgLayout = (LinearLayout)findViewById(R.id.msgLayout);
    }



    /**
     * 为按钮设置对话框的监听响应
     * @param listener 监听器
     */
    public void setButton(OnClickListener listener){
        // A null listener leaves any earlier listener in place.
        if (listener!=null){
            positiveButton.setOnClickListener(listener);
        }
    }

    /**
     * 为按钮设置对话框的监听响应
     * @param listener 监听器
     */
    public void setCancelButton(OnClickListener listener){
        // As with the positive button, a null listener keeps the previous one.
        if (listener!=null){
            cancelButton.setOnClickListener(listener);
        }
    }


    /**
     * 设置弹出框的消息内容
     * @param contextText  消息内容
     */
    public void setContextText(String contextText){
        if (messageView !=null){
            messageView.setText(contextText);
        }
    }

    /**
     * 设置提示消息的高度
     * @param maxHeight，像素点
     */
    public void setMaxHeight(int maxHeight){
        // Value is in pixels; longer text scrolls inside this height.
        messageView.setMaxHeight(maxHeight);
    }
    /**
     * 设置确认按钮文字颜色
     * @param color ，颜色
     */
    public void setPositiveTextColor(int color) {
        // The init value means no custom colour was configured, so the layout's own colour stays.
        if (positiveButton != null && color != CustomConfigUi.getInitIntValue()) {
            positiveButton.setTextColor(color);
        }
    }


    public void setMsg(CharSequence msg) {
        // The view becomes visible even for empty text, which then keeps whatever text it had
        // before.
        messageView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(msg)){
            messageView.setText(msg);
        }
    }
}
