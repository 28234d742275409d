/*
 * setState toggles the two child views of layout_loading_footer, so at most one of them is visible
 * at a time and Normal hides both. The state starts as Normal, but the children keep their layout
 * visibility until setState is first called.
 */
package com.jalvilio.ui.activity.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvilio.R;

/**
 * List footer for paged loading: a progress bar with a loading text while the next page loads,
 * an end text when there is no more data, and nothing otherwise.
 */
public class LoadingFooter extends RelativeLayout {

    public static enum State {
        Normal, TheEnd, Loading
    }

    /**
     * Changed only by setState, which keeps it in step with the visibility of the two views.
     */
    private State state = State.Normal;
    private View loadingView;
    private View endView;

    public LoadingFooter(Context context) {
        super(context);
        inflate(context, R.layout.layout_loading_footer, this);
        // As a list row it spans the list's width, so its content is centred.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingView = findViewById(R.id.loading_footer_loading);
        endView = findViewById(R.id.loading_footer_end);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Each view is set on every call, so any transition, such as Loading to TheEnd, needs no
        // cleanup of the previous state.
        loadingView.setVisibility(state == State.Loading ? VISIBLE : GONE);
        endView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
    }
}
