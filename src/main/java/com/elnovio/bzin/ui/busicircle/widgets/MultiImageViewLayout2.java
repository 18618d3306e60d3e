package com.elnovio.bzin.ui.busicircle.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class MultiImageViewLayout2 extends LinearLayout {
  public static final String TAG = "MultiImageViewLayout2";
  /**
   * This value is static and shared by every instance. The first measured width sizes all of them,
   * and 0 means it has not been measured yet.
   */
  public static int MAX_WIDTH = 0;
  private int MAX_PER_ROW_COUNT = 3;
  private LayoutParams onePicPara;
  private LayoutParams moreParaColumnFirst;
  private LayoutParams morePara;
  private LayoutParams rowPara;
  private int pxMoreWandH = 0;   // 九宫格图片宽高
  private int pxOneMaxWandH;  // 单张图最大允许宽高
  private int pxImagePadding = UIUtils.dp2px(1f); // 图片间的间距

  private List<String> imagesList;
  private List<ImageView> mImageViews = new ArrayList<>();
  private ImageView mImageViewcache; //为单个图片显示做而准备的
  private OnItemClickListener mOnItemClickListener;
  private Context mContext;

  public MultiImageViewLayout2(Context context) {
    super(context);
    mContext = context;
  }

  public MultiImageViewLayout2(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  // 对图标进行分配
  public void setList(List<String> lists) throws IllegalArgumentException {
    // A null list throws. An empty list just leaves the layout empty.
    if (lists == null) {
      throw new IllegalArgumentException("imageList is null...");
    }
    imagesList = lists;
    // Image sizes can only be worked out once the width is known. Until then initView adds a
    // placeholder view to trigger measurement.
    if (MAX_WIDTH > 0) {
      // For example, a width of 900 with 3px padding gives cells of (900 - 6) / 3 = 298px and a
      // single-image limit of 600px.
      pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
      pxOneMaxWandH = MAX_WIDTH * 2 / 3;
      initImageLayoutParams();
    }
    initView();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width is measured only once. The stored list is then laid out again with real sizes.
    if (MAX_WIDTH == 0) {
      int width = measureWidth(widthMeasureSpec);
      if (width > 0) {
        MAX_WIDTH = width;
        if (imagesList != null && imagesList.size() > 0) {
          setList(imagesList);
        }
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * A result of 0 leaves MAX_WIDTH unset, so measurement is tried again on the next pass.
   */
  private int measureWidth(int widthMeasureSpec) {
    int result = 0;
    int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int specSize = View.MeasureSpec.getSize(widthMeasureSpec);

    switch (specMode) {
      case View.MeasureSpec.AT_MOST:
        result = Math.min(0, specSize);
        break;
      case View.MeasureSpec.EXACTLY:
        result = specSize;
        break;
      case View.MeasureSpec.UNSPECIFIED:
        result = 0;
        break;
    }
    return result;
  }


  // 初始化每个imageview的宽高
  private void initImageLayoutParams() {
    int wrap = LayoutParams.WRAP_CONTENT;
    int fill = LayoutParams.MATCH_PARENT;

    onePicPara = new LayoutParams(pxOneMaxWandH, wrap);
    moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
    morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
    morePara.setMargins(pxImagePadding, 0, 0, 0);

    rowPara = new LayoutParams(fill, wrap);
  }

  // 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
  private void initView() {
    setOrientation(VERTICAL);
    RemoveAllChild(MultiImageViewLayout2.this);
    if (MAX_WIDTH == 0) {
      //为了触发onMeasure()来测量MultiImageView的最大宽度，MultiImageView的宽设置为match_parent
      addView(new View(getContext()));
      return;
    }
    if (imagesList == null || imagesList.size() == 0) {
      return;
    }
    if (imagesList.size() == 1) {
      addView(getImageViewFromCache(0, false));
    } else {
      int allCount = imagesList.size();

      //表示识别出来是四张，显示宫格的方式，则两列两行
      if (allCount == 4) {
        // Four images form a 2x2 grid; any other count uses rows of three.
        MAX_PER_ROW_COUNT = 2;
      } else {
        MAX_PER_ROW_COUNT = 3;
      }

      // This rounds up. For example, 5 images at 3 per row gives 1 + 1 = 2 rows, and the last row
      // holds 5 % 3 = 2 images.
      final int rowCount = allCount / MAX_PER_ROW_COUNT
          + ((allCount % MAX_PER_ROW_COUNT > 0) ? 1 : 0);// 行数
      for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {

        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(rowPara);


        // Only rows after the first get top padding, so the vertical gap matches the horizontal
        // one.
        if (rowCursor != 0) {
          rowLayout.setPadding(0, pxImagePadding, 0, 0);
        }
        int columnCount = MAX_PER_ROW_COUNT;
        if (allCount % MAX_PER_ROW_COUNT != 0 && rowCursor == rowCount - 1) {
          columnCount = allCount % MAX_PER_ROW_COUNT; // 计算每行最后显示的列数
        }
        addView(rowLayout);

        // This is the index of the row's first image. For example, row 1 with 3 per row starts at
        // image 3.
        int rowOffset = rowCursor * MAX_PER_ROW_COUNT; // 行偏移
        for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
          ImageView imageView = getImageViewFromCache(rowOffset
              + columnCursor, true);
          rowLayout.addView(imageView);
        }
      }
    }
  }

  /**
   * 删除此组件对应的图片元素
   */
  private void RemoveAllChild(ViewGroup v) {
    // Emptying the row layouts detaches the pooled ImageViews, so getImageViewFromCache can reuse
    // them.
    for (int i = 0; i < v.getChildCount(); i++) {
      if (getChildAt(i) instanceof ViewGroup) {
        ((ViewGroup) getChildAt(i)).removeAllViews();
      }
    }
    removeAllViews();
  }

  // 根据imageView的下标位置来设置点击事件等
  private ImageView getImageViewFromCache(int pos, boolean isMultiImage) {
    ImageView imageView = null;
    if (isMultiImage) {
      for (int i = 0; i < mImageViews.size(); i++) {
        View v = mImageViews.get(i);
        // Only ImageViews with no parent are reused, which relies on the rows having been cleared
        // first.
        if (v.getParent() == null) {
          imageView = mImageViews.get(i);
          // The first column gets no left margin; the other columns get a left margin equal to the
          // padding.
          imageView.setLayoutParams((pos % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst
              : morePara);
          break;
        }
      }
      if (imageView == null) {
        imageView = new ImageView(getContext());
        Log.d(TAG, "getImageViewFromCache: ");
        imageView.setImageResource(R.drawable.icon_photo_placeholder);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Log.d(TAG, "getImageViewFromCache: ");
        imageView.setLayoutParams((pos % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst
            : morePara);
        mImageViews.add(imageView);
      }
    } else {
      // A single image uses one dedicated view. Its width is two thirds of the layout and its
      // height is capped at the same value.
      if (mImageViewcache == null) {
        mImageViewcache = new ImageView(getContext());
      }
      mImageViewcache.setAdjustViewBounds(true);
      mImageViewcache.setImageResource(R.drawable.icon_photo_placeholder);
      mImageViewcache.setScaleType(ImageView.ScaleType.CENTER_CROP);
      mImageViewcache.setMaxHeight(pxOneMaxWandH);
      mImageViewcache.setLayoutParams(onePicPara);
      imageView = mImageViewcache;
    }

    final float[] PressX = new float[1];
    final float[] PressY = new float[1];

    // pos must be a valid index into imagesList.
    final String fileId = imagesList.get(pos);
    imageView.setOnTouchListener(new OnTouchListener() {

      public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
          case MotionEvent.ACTION_DOWN:
            ((ImageView) v).setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            PressX[0] = e.getX();
            PressY[0] = e.getY();
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            ((ImageView) v).setColorFilter(0);
            break;
        }
        // Returning false lets the click listener still receive the tap after the press tint.
        return false;
      }
    });

    // The view id comes from the file id's hash, so the same file always gets the same id.
    imageView.setId(fileId.hashCode());
    imageView.setOnClickListener(new ImageOnClickListener(pos));

    // The list holds file ids only: every picture comes from the server.
    String url = OkHttpUtils.getPhotoUrlZoom + fileId;
    YImageLoader.setTag(imageView, url);
    Glide.with(getContext())
        .load(url).asBitmap().error(R.drawable.icon_live_photo_error)
        .placeholder(R.drawable.icon_photo_placeholder)
        .into(imageView);
    return imageView;
  }

  //照片点击事件
  private class ImageOnClickListener implements OnClickListener {

    private int position;

    public ImageOnClickListener(int position) {
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(v, position);
      }
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
