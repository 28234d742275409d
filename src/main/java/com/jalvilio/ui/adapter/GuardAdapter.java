/*
 * Lists guardians, one card per GuardianInfo, with name, phone, relation and an avatar loaded
 * through Picasso. Remove and avatar taps go to GuardianPresenter by list position, so the
 * presenter must index the same list order as data.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.presenter.GuardianPresenter;
import com.jalvilio.ui.adapter.viewholder.GuardianViewHolder;
import com.jalvilio.until.CookicUntil;

import java.util.List;

public class GuardAdapter extends BaseViewHolderAdapter<GuardianViewHolder>{
    List<GuardianInfo> data;
    GuardianPresenter presenter;
    int layout;
    public GuardAdapter(Context context, List<GuardianInfo> data, GuardianPresenter presenter) {
        super(context);
        this.data=data;
        this.presenter=presenter;
        this.layout= R.layout.activity_guardian_item;
    }

    @Override
    public GuardianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The FrameLayout only supplies layout params for the inflated root, which is not attached
        // to it.
        FrameLayout frameLayout = new FrameLayout(c);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(c)
                .inflate(layout, frameLayout, false);
        return new GuardianViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuardianViewHolder holder, final int position) {
        // Listeners are set fresh on every bind, each closing over the position given here.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteGuardian(position);
            }
        });
        // Tapping the avatar, not a separate button, starts editing.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.editGuardian(position);
            }
        });
        holder.name.setText(data.get(position).getName());
        holder.phone.setText(data.get(position).getPhone());
        holder.relation.setText(data.get(position).getRelation());
        // The avatar address joins a fixed image path, head_pic and the IMG_END_240 suffix; the
        // image is cropped to 100 by 100, and the man placeholder covers both loading and errors.
        Picasso.with(c)
                .load("http://www.images.example/yzzs/" + data.get(position).getHead_pic() + CookicUntil.IMG_END_240)
                .centerCrop()
                .resize(100, 100)
                .placeholder(R.drawable.man130px)
                .error(R.drawable.man130px)
                .into(holder.head);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data!=null?data.size():0;
    }
}
