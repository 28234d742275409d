/*
 * Shows one page of a three-page guide: the page number picks the background image, and only page
 * 3 turns its button visible. Pressing the button stores isFirstUse as false through
 * CookicUntil.editor, opens LoginActivity and finishes the host activity.
 */
package com.jalvilio.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.jalvilio.R;
import com.jalvilio.ui.activity.login.LoginActivity;
import com.jalvilio.until.CookicUntil;

@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {

    private ImageView imageView;
    private int page;
    private Button button;

    public GuideFragment() {
    }

    /**
     * @param page  用于标识哪个页面
     */
    @SuppressLint("ValidFragment")
    public GuideFragment(int page) {
        // The page goes into the argument bundle as well as the field. After recreation the
        // platform builds the fragment through the empty constructor, and only the arguments come
        // back.
        this.page = page;
        Bundle args = new Bundle();
        args.putInt("i", page);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the page back from the arguments lets it survive recreation. A page outside 1 to
        // 3 gets no image and keeps the layout's default button visibility.
        page = getArguments().getInt("i");
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        imageView = (ImageView) view.findViewById(R.id.iv_guide);
        button = (Button) view.findViewById(R.id.btn_tiyan);
        if (page == 1) {
            imageView.setBackgroundResource(R.mipmap.p1);
        } else if (page == 2) {
            imageView.setBackgroundResource(R.mipmap.p2);
        } else if (page == 3) {
            imageView.setBackgroundResource(R.mipmap.p3);
            button.setVisibility(View.VISIBLE);
        }
        // The listener is attached on every page, but only page 3 makes the button visible here.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CookicUntil.editor.putBoolean("isFirstUse",false);
                CookicUntil.editor.commit();
                startActivity(new Intent(getActivity(),LoginActivity.class));
                getActivity().finish();//销毁此Activity
            }
        });

        return view;
    }
}
