/*
 * Builds a footer view from a layout, binds its unread-tip text, and forwards taps on the
 * meeting-book row to a listener the caller sets. setRead toggles the tip, getView hands the view
 * to its host, and onDestroy releases the bindings.
 */
package com.elnovio.bzin.ui.friendlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class MeetBookFooter{
    private View view;
    private MeetBookClicklistener meetBookClicklistener;
    private Unbinder unbinder;

    @BindView(R.id.tv_unread_tip)
    TextView tv_unread_tip;

    public MeetBookFooter(Context context) {
        // Inflated with a null parent, so the root's layout params only take effect once the host
        // attaches the view.
        view = LayoutInflater.from(context).inflate(R.layout.footer_friend_layout,null);
        unbinder = ButterKnife.bind(this,view);
        view.findViewById(R.id.ll_meet_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setMeetBookClicker must be called before
                // the row can be tapped.
                meetBookClicklistener.onClick();
            }
        });
    }

    public void setRead(boolean read) {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when it
        // appears.
        tv_unread_tip.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
    }

    public void setMeetBookClicker(MeetBookClicklistener meetBookClicklistener) {
        this.meetBookClicklistener = meetBookClicklistener;
    }

    public View getView() {
        return view;
    }

    public void onDestroy(){
        // Nulling the unbinder after use makes a repeated onDestroy do nothing instead of
        // unbinding twice.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface MeetBookClicklistener{
        void onClick();
    }
}
