/*
 * Stacks a zoomable image view under a crop-frame view of the same size and keeps their settings
 * in step. Padding and the height-to-width ratio are pushed to both children so the frame and the
 * image's crop area agree. saveToLocal asks the image view for the cropped bitmap and writes it as
 * JPEG.
 */
package com.elnovio.baselib.image.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageLayout extends RelativeLayout
{

	private ClipZoomImageView mZoomImageView;
	private ClipImageBorderView mClipImageView;
	private int mHorizontalPadding = 20;
	
	public ClipImageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mZoomImageView = new ClipZoomImageView(context);
		mClipImageView = new ClipImageBorderView(context);
		android.widget.RelativeLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The image is added first and the frame second, so the frame draws on top of it.
		this.addView(mZoomImageView, lp);
		this.addView(mClipImageView, lp);
		// Applies the 20 dp default until a caller sets another value.
		calcuHorizontalPadding(mHorizontalPadding);
	}

	private void calcuHorizontalPadding(int padding){
		// Converts dp to pixels; for example, 50 dp at density 2.0 gives 100 px, and the cast
		// below truncates any fraction.
		float realDimen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
				getResources().getDisplayMetrics());
		int realPadding = (int)realDimen;
		mZoomImageView.setHorizontalPadding(realPadding);
		mClipImageView.setHorizontalPadding(realPadding);
	}

	public void setImageDrawable(int res)
	{
		mZoomImageView.setImageDrawable(getResources().getDrawable(res));
	}
	
	public void setImageBitmap(Bitmap bitmap)
	{
		mZoomImageView.setImageBitmap(bitmap);
	}

	public void clear(){
		mZoomImageView.setImageBitmap(null);
	}

	/**
	 * 这里暴露给用户设置，距离我们的左右padding（单位dp）
	 */
	public void setHorizontalPadding(int mHorizontalPadding)
	{
		this.mHorizontalPadding = mHorizontalPadding;
		calcuHorizontalPadding(mHorizontalPadding);
	}

	/**
	 * 这里暴露给用户，设置H/W的值
	 */
	public void setHWScale(double HWScale)
	{
		mClipImageView.setHVScale(HWScale);
		mZoomImageView.setHVScale(HWScale);
	}

	/**
	 * 对外提供的接口，隐藏裁剪框
	 */
	public void setClipImageBorderViewHide(boolean hide)
	{
		// Only hides; passing false leaves the current visibility as it is.
		if(hide)
		{
			mClipImageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 保存到本地
	 */
	public String saveToLocal(String desPath)
	{
		Bitmap bitmap = mZoomImageView.clip();
		// A null clip result returns null without creating any file.
		if(bitmap == null)
			return null;
		FileOutputStream fos = null;
		try {
			// Only the part after the last slash is passed to YFileHelper; a null desPath throws
			// here, is caught, and yields null.
			String fileName = desPath.substring(desPath.lastIndexOf("/") + 1);
			fos = new FileOutputStream(YFileHelper.getFile(fileName , true));
			// Encoded as JPEG at quality 80.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}
		}
		// Returns desPath exactly as given, whatever file YFileHelper resolved from its name.
		return desPath;
	}
	
}
