/*
 * Base for fragments. It keeps the host activity from onAttach, and in onCreateView it inflates
 * the subclass layout and binds the ButterKnife fields. It then calls initData before
 * initViewAndEvent, so view setup can use loaded data. onDestroyView resets the bindings, and the
 * next onCreateView binds them to the new view.
 */
package com.elrera.activity.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrera.helper.imp.ActionInfo;

public abstract class BaseFragment extends Fragment implements ActionInfo {

    /**
     * The host activity, set in onAttach.
     */
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Inflates getLayoutViewID(), injects the views, then runs initData and initViewAndEvent in
     * that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutViewID(), container, false);
        ButterKnife.inject(this, view);
        initData();
        initViewAndEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so they stop pointing into the destroyed view.
        ButterKnife.reset(this);
    }

    protected abstract int getLayoutViewID();

    protected abstract void initData();

    protected abstract void initViewAndEvent();

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
