/*
 * Shows a banner of meetings that are running now and keeps it current as time passes and as
 * sign-up events arrive. The constructor inflates and binds the layout, gives the banner adapter
 * the shared datas list, registers a sign-up listener and fetches the meeting list. getDatas
 * refills datas, shows or hides the container, and arms a CountDownTimer for the next meeting to
 * start; when that timer finishes it calls getDatas again. Banner taps go to the listener set by
 * setClick, and onDestroy releases the banner, the bindings, the timer and the listener.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArticleListHeader {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    public Unbinder unbinder;
    private View view;
    private Context context;
    private LifecycleOwner owner;
    private ArticleBannerAdapter adapter;
    /**
     * The adapter holds this same list instance, so the code only clears and refills it and never
     * replaces it; notifyDataSetChanged then makes the banner show the new contents.
     */
    private List<IBizinMeetEntity> datas = new ArrayList<>();
    /**
     * Holds meetings whose start time is still ahead; it is used only to pick the earliest one for
     * the timer.
     */
    private List<IBizinMeetEntity> unStartDatas = new ArrayList<>();
    private onBannerClick click;
    /**
     * There is at most one countdown, because getDatas cancels it and sets it to null before each
     * request.
     */
    private CountDownTimer timer;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that was registered.
     */
    private IBizinNotifyCallback.MeetSignUpNotify meetSignUpNotify;

    public ArticleListHeader(Context context, LifecycleOwner owner) {
        this.context = context;
        this.owner = owner;
        // Inflated with no parent; the caller attaches the view that getView returns.
        view = LayoutInflater.from(context).inflate(R.layout.article_header_layout, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new ArticleBannerAdapter(datas, context);
        banner.setAdapter(adapter);
        banner.setIndicator(indicator, false);
        banner.setIndicatorNormalColor(Color.parseColor("#FF999999"));
        banner.setIndicatorSelectedColor(Color.parseColor("#FF0D3491"));
        banner.setIndicatorWidth(UIUtils.dp2px(8), UIUtils.dp2px(8));
        banner.setIndicatorHeight(UIUtils.dp2px(1.5f));
        banner.addBannerLifecycleObserver(owner);
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ((BizinMeetEntity) datas.get(position)).setSelected(true);
                click.onClick(datas, datas.get(position));

            }
        });
        // Any sign-up event refetches the whole list rather than updating one entry.
        meetSignUpNotify = new IBizinNotifyCallback.MeetSignUpNotify() {
            @Override
            protected void notifyMeetSignUp(IBizinMeetEntity entity) {
                getDatas();
            }
        };
        BizinManager.getService().registerBizinMeetSignUpNotify(meetSignUpNotify);
        getDatas();
    }

    /**
     * After unbind the bound views are null, which is why callbackSucc returns early when re is
     * null.
     */
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (timer != null) {
            timer.cancel();
        }
        BizinManager.getService().unregisterBizinMeetSignUpNotify(meetSignUpNotify);
    }

    public void setClick(ArticleListHeader.onBannerClick click) {
        this.click = click;
    }

    public interface onBannerClick {
        void onClick(List<IBizinMeetEntity> datas, IBizinMeetEntity entity);
    }

    public void getDatas() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Requests type 1 for the signed-in user's id, and the results arrive later in this
        // callback.
        BizinManager.getService().reqBizinMeetList(1, YueyunClient.getInstance().getSelfId(), new IBizinNotifyCallback.BizinMeetListCallback() {
            @Override
            public void callbackSucc(List<IBizinMeetEntity> list) {
                // The response can arrive after onDestroy has unbound the views.
                if (re==null){
                    return;
                }
                if (ArrayUtils.isEmpty(list)) {
                    re.setVisibility(View.GONE);
                    return;
                }
                datas.clear();
                unStartDatas.clear();

                // ended meetings are dropped, running ones shown, upcoming ones kept for the timer
                for (IBizinMeetEntity entity : list) {
                    // Example with now = 1000: a meeting ending at 800 is skipped, one running
                    // from 900 to 2000 goes into datas, and one starting at 1500 goes into
                    // unStartDatas.
                    if (entity.getEndTime() < DateUtil.currentTime()){
                        continue;
                    }
                    if (entity.getStartTime()<DateUtil.currentTime()) {
                        datas.add(entity);
                    } else {
                        unStartDatas.add(entity);
                    }
                }
                // Visibility depends only on running meetings, so if every meeting is upcoming the
                // header stays hidden until the timer triggers a refetch.
                if (ArrayUtils.isEmpty(datas)) {
                    re.setVisibility(View.GONE);
                } else {
                    re.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                IBizinMeetEntity min = null;
                if (!ArrayUtils.isEmpty(unStartDatas)) {
                    // MeComparator orders by start time, so min is the upcoming meeting that
                    // starts soonest.
                    min = Collections.min(unStartDatas, new MeComparator());
                }
                if (min == null){
                    return;
                }
                // Time passes between the partition and this check, so the soonest start can
                // already be in the past; in that case the header is shown and no timer is armed.
                if ((min.getStartTime() - DateUtil.currentTime())< 0){
                    if (re != null) {
                        re.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Counts down the milliseconds left until that start and ticks every 10,000
                    // ms; for example, 95,000 ms left gives a tick about every 10 s and onFinish
                    // near 95 s.
                    timer = new CountDownTimer(min.getStartTime() - DateUtil.currentTime(), 1000 * 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.e("zxw", "onTick");
                            // Removes ended meetings from a copy and then swaps the contents,
                            // because removing from datas while iterating over it would throw
                            // ConcurrentModificationException.
                            List<IBizinMeetEntity> entities = new ArrayList<>(datas);
                            for (IBizinMeetEntity entity  : datas) {
                                if (entity.getEndTime() < DateUtil.currentTime()) {
                                    entities.remove(entity);
                                }
                            }
                            datas.clear();
                            datas.addAll(entities);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFinish() {
                            Log.e("zxw", "onFinish");
                            // Clears the field before getDatas so that call finds no timer still
                            // running.
                            timer.cancel();
                            timer = null;
                            getDatas();
                        }
                    }.start();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                // A failure only shows a toast, so datas and visibility keep their previous state,
                // and because the timer was cancelled above, no refetch is scheduled.
                ToastUtils.showMessage("服务器异常");
            }
        });
    }

    class MeComparator implements Comparator<IBizinMeetEntity> {
        @Override
        public int compare(IBizinMeetEntity o1, IBizinMeetEntity o2) {
            // Long.compare avoids the overflow that subtracting two long timestamps into an int
            // could cause.
            return Long.compare(o1.getStartTime(), o2.getStartTime());
        }
    }

    public View getView() {
        return view;
    }
}
