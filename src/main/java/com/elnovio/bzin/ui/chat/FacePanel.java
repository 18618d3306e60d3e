/*
 * Drives the emoji panel of the chat input: a pager of emotion grids, a row of chooser icons that
 * switches pages, and insertion of picked emotions into the message field. For each entry of
 * EmotionManager.getGiflist() of type 1 it builds a gif grid, and for type 0 a static grid. Each
 * such entry also gets a chooser icon tagged with its face icon id, and pages and icons are added
 * in the same order. Clicks on static grids are handled here by inserting text or deleting, while
 * clicks on gif grids are passed to the listener set through setOnItemClickListener. The panel
 * starts hidden, and release drops its view references.
 */
package com.elnovio.bzin.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.SimpleAdapter;
import com.elnovio.bzin.ui.chat.emoji.EmotionManager;
import com.elnovio.bzin.ui.chat.emoji.EmotionUtil;
import com.elnovio.bzin.ui.chat.emoji.GifEmotion;
import com.elnovio.bzin.ui.chat.emoji.IEmotion;
import com.elnovio.bzin.ui.chat.emoji.StaticEmotion;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import java.util.ArrayList;
import java.util.List;

public class FacePanel implements AdapterView.OnItemClickListener {

    public static final String TAG = FacePanel.class.getSimpleName();
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Pre-built pages in chooser order; PageAdapter holds this same list, so pages are reused
     * rather than recreated.
     */
    private List<View> faceGrids = new ArrayList<View>(3);
    private View container;
    private EditText etContent;
    private ViewGroup mFaceChoose;
    private DialogHelper mDialogHelper = new DialogHelper();
    private ViewPager facePager;
    /**
     * Sizes the static cells, one seventh of it per cell.
     */
    private int width;
    private Context context;
    private RadioGroup radios;
    /**
     * A chooser icon's tag is its face icon id, which is mapped to a position in the emotion list;
     * the pager then scrolls there smoothly.
     */
    private View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            facePager.setCurrentItem(getViewIndex(position), true);
        }
    };

    public FacePanel(Context context, View container, EditText etMsgContent, int parcent) {
        this.context = context;
        this.container = container;
        etContent = etMsgContent;
        width = parcent;
        // Hidden first, so the panel appears only after showFace.
        hideFace();
        initFaceGrid();
    }

    public void showFace() {
        container.setVisibility(View.VISIBLE);
    }

    public void hideFace() {
        container.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return container.getVisibility() == View.VISIBLE;
    }

    private void initFaceGrid() {
        mFaceChoose = (ViewGroup) container.findViewById(R.id.face_type_choose_layout);
        facePager = (ViewPager) container.findViewById(R.id.pager_face);
        List<IEmotion> emotions = EmotionManager.getGiflist();
        for (IEmotion emotion : emotions) {
            // type 1: gif emotions, type 0: static emotions
            if (1 == emotion.getType()) {
                GifEmotion gifEmotion = (GifEmotion) emotion;
                addChooser(gifEmotion.getFaceIconId());
                faceGrids.add(createGridView(gifEmotion.getKeyArrayResId(), gifEmotion.getVid()));
            } else if (emotion.getType() == 0) {
                GridView gridView;
                StaticEmotion staticEmotion = (StaticEmotion) emotion;
                gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.face_grid_layout, null);
                // The tag is the face icon id, which onItemClick maps back to this entry's
                // position in the emotion list.
                gridView.setTag(staticEmotion.getFaceIconId());
                addChooser(staticEmotion.getFaceIconId());
                // Cell count and first id both come from the emotion; cells hold startId,
                // startId+1 and so on, and the last cell is the delete key.
                FaceAdapter adapter = new FaceAdapter(staticEmotion.getEmotionCount(),
                    staticEmotion.getStartId());
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(FacePanel.this);
                faceGrids.add(gridView);
            }
        }
        facePager.setAdapter(new PageAdapter(faceGrids));
        facePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onSelectItemChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Highlights the first chooser icon to match the page shown at start.
        onSelectItemChange(0);
    }

    private void addChooser(int idx) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_item_face_layout, null);
        ImageView imageView = ResourceUtil.findViewById(view, R.id.face_icon);
        imageView.setImageResource(idx);
        // The tag lets onclickListener and getViewIndex find the matching page.
        view.setTag(idx);
        view.setOnClickListener(onclickListener);
        mFaceChoose.addView(view);
    }

    private View createGridView(int key, int vId) {
        GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.face_grid_layout, null);
        GifFaceAdapter adapter = new GifFaceAdapter(context);
        adapter.setvId(vId);
        // The string array at key lists the base names of the drawables, one per cell.
        String[] strings = context.getResources().getStringArray(key);
        List<String> list = new ArrayList<>();
        for (String str : strings) {
            list.add(str);
        }
        adapter.setData(list);
        gridView.setNumColumns(4);
        // Columns are fixed at four, with rows spaced 15 dp apart.
        gridView.setVerticalSpacing(UIUtils.dp2px(15));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(FacePanel.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels; the grid is wrapped in a FrameLayout so these FrameLayout params
        // and the centering gravity take effect.
        layoutParams.topMargin = 20;
        layoutParams.bottomMargin = 20;
        layoutParams.gravity = Gravity.CENTER;
        gridView.setLayoutParams(layoutParams);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(gridView);

        return frameLayout;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Log.d(TAG, "onItemClick: ");
        // Only static grids use FaceAdapter; gif grids use GifFaceAdapter and go to the outside
        // listener, and their clicks are dropped when no listener is set.
        if (adapterView.getAdapter() instanceof FaceAdapter) {
            Log.d(TAG, "onItemClick: FaceAdapter ");
            FaceAdapter adapter = (FaceAdapter) adapterView.getAdapter();
            // The grid's tag, its face icon id, becomes the index used to look up the emotion and
            // its text.
            handleFaceClick(etContent, adapter, position, getViewIndex((Integer) adapterView.getTag()));
        } else if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(adapterView, view, position, l);
        }
    }

    protected void handleFaceClick(EditText editText, FaceAdapter faceAdapter, int position,
                                   int index) {
        Log.d(TAG, "handleFaceClick: ");
        // The last cell is the delete key; a KEYCODE_DEL down event deletes as the keyboard would.
        if (position == (faceAdapter.getCount() - 1)) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Refuses the insertion when it could pass 256 characters, allowing 6 per emotion: at
            // 250 characters the total is 256, which is not over the limit, while at 251 it is.
            if (extendLimit(editText, 256)) {
                return;
            }
            StaticEmotion emotion = (StaticEmotion) EmotionManager.getGiflist().get(index);
            // FaceAdapter items are startId plus the position, so this gives the position within
            // the emotion's text array; with startId 100, cell 3 yields 103 and index 3.
            int textIdx = faceAdapter.getItem(position) - emotion.getStartId();
            int iCursorStart = editText.getSelectionStart();
            // Only the first key id is used, read as a string array of emotion texts.
            int key = (int) emotion.getEmotionKeyIds().get(0);
            CharSequence insertText = context.getResources().getStringArray(key)[textIdx];
            // A value of -1 means there is no selection, so the text goes at the end; otherwise it
            // goes in at the cursor.
            if (iCursorStart == -1) {
                editText.append(insertText);
            } else {
                editText.getEditableText().insert(iCursorStart, insertText);
            }
            // The whole field is rebuilt as rich text sized 2 pixels above the text size; setText
            // resets the cursor, so it is moved to the end afterwards.
            editText.setText(EmotionUtil.createRichText(editText.getText().toString(), context,
                (int) editText.getTextSize() + 2));
            editText.setSelection(editText.getText().length());
        }
    }

    protected boolean extendLimit(EditText editText, int limit) {
        // An insertion goes ahead only while the length plus 6 stays at or below limit.
        return editText.getText().toString().length() + 6 > limit;
    }

    /**
     * After this call, showFace, hideFace and isShow can no longer be used, because container is
     * null.
     */
    public void release() {
        etContent = null;
        container = null;
        faceGrids.clear();
    }

    private void onSelectItemChange(int position) {
        // Nothing can be highlighted before any chooser icon exists.
        if (mFaceChoose.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < mFaceChoose.getChildCount(); i++) {
            mFaceChoose.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
        // The position is both the pager page and the chooser child index, since both were added
        // in the same order.
        mFaceChoose.getChildAt(position).setBackgroundResource(R.color.line_space);
    }

    /**
     * Linear search by face icon id; an unknown tag falls back to the first entry.
     */
    int getViewIndex(int tag) {
        List<IEmotion> emotions = EmotionManager.getGiflist();
        for (int i = 0; i < emotions.size(); i++) {
            if (emotions.get(i).getFaceIconId() == tag) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Gif cells show drawables named by the text entry, an underscore and vId.
     */
    public class GifFaceAdapter extends SimpleAdapter {

        int vId;

        public GifFaceAdapter(Context context) {
            super(context);
        }

        public int getvId() {
            return vId;
        }

        public void setvId(int vId) {
            this.vId = vId;
        }

        @Override
        protected void updateView(ISimpleViewHolder iSimpleViewHolder, int i) {
            ViewHolder viewHolder = (ViewHolder) iSimpleViewHolder;
            String str = (String) getItem(i);
            // For the entry "smile" and vId 2, the drawable named smile_2 is shown.
            viewHolder.head.setImageResource(YResource.getDrawableId(str + "_" + vId));
        }

        @Override
        protected ISimpleViewHolder getViewHolder(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.head = (ImageView) view.findViewById(R.id.img_face);
            return viewHolder;
        }

        @Override
        protected int getViewStyle() {
            return R.layout.face_item_layout;
        }

        class ViewHolder implements ISimpleViewHolder {
            ImageView head;
        }
    }

    /**
     * Serves the pre-built views in order instead of inflating pages.
     */
    public class PageAdapter extends PagerAdapter {
        private List<View> views;

        public PageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    protected class FaceAdapter extends BaseAdapter {

        int count = 0;
        int baseIdx = 0;

        public FaceAdapter(int count, int baseIdx) {
            this.count = count;
            this.baseIdx = baseIdx;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Integer getItem(int position) {
            // getView uses this value as a drawable resource id.
            return baseIdx + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private int getItemWidth() {
            // A width of 700 gives square cells of 100 pixels.
            return width / 7;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView img;
            // New cells get their fixed square size and background once; recycled cells keep their
            // ImageView in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.face_normal_item_layout, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(getItemWidth(), getItemWidth()));
                convertView.setBackgroundResource(R.drawable.transparent_gray_drawable);
                img = (ImageView) convertView.findViewById(R.id.img_face);
                convertView.setTag(img);
            } else {
                img = (ImageView) convertView.getTag();
            }
            // last cell is the delete key
            if (position == (count - 1)) {
                img.setImageResource(R.drawable.emotion043);
            } else {
                img.setImageResource(getItem(position));
            }
            return convertView;
        }
    }
}
