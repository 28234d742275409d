/*
 * Renders notices with content, a relative insert time, an unread badge and sender details chosen
 * by notice type. Types fall into three groups, school, class and school-user, which set the type
 * icon's drawable level to 2, 1 and 3; the class and school-user groups also show the class name,
 * and any other type hides the class line and the icon. Teacher avatars load through Picasso, and
 * tapping the avatar of an unread notice reports it to NoticePresenter and marks it read in the
 * shared list.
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
import com.jalvilio.bean.NoticeBean;
import com.jalvilio.presenter.NoticePresenter;
import com.jalvilio.ui.adapter.viewholder.NoticeViewHolder;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.until.SystemUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseViewHolderAdapter<NoticeViewHolder> {
    List<NoticeBean> beans;
    NoticePresenter presenter;
    int layout;
    public NoticeAdapter(Context c, List<NoticeBean> beans,NoticePresenter presenter) {
        super(c);
        this.beans=beans;
        this.presenter=presenter;
        layout= R.layout.fragment_notify_list_item;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(c);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(c)
                .inflate(layout, frameLayout, false);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, final int position) {
        holder.content.setText(beans.get(position).getContent());
        if(beans.get(position).getInsert_time()!=null){
            try {
                // The distance is measured from the moment of binding, so the text changes only
                // when the row is bound again.
                Date currentTime = new Date();
                // The pattern requires milliseconds, e.g. a value ending in 12:30:05.250; a value
                // without the fractional part throws ParseException.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                Date beforeDate = formatter.parse(beans.get(position).getInsert_time());
                holder.insertTime.setText(SystemUtils.twoDateDistance(beforeDate, currentTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            // A missing insert time is shown with the fixed 刚刚 label.
            holder.insertTime.setText("刚刚");
        }
        // An is_read value of 0 shows the badge; any other value hides it with GONE, which also
        // frees its space.
        if(beans.get(position).getIs_read()==0){
            holder.badge.setVisibility(View.VISIBLE);
        }else{
            holder.badge.setVisibility(View.GONE);
        }
        // Types are compared as ints against MethodCode.NoticeType values; this school group hides
        // the class line.
        if(MethodCode.NoticeType.SCHOOL_DYNI.getValue() == beans.get(position).getType()||MethodCode.NoticeType.SCHOOL_NOTIC.getValue() == beans.get(position).getType()){
            holder.familyOrclz.setVisibility(View.GONE);
            holder.addressOrschool.setText(beans.get(position).getSchool() != null ? beans.get(position).getSchool().getName().trim() : "");
            holder.type.setVisibility(View.VISIBLE);
            // setLevel picks which image a level-aware drawable shows, and the level is the only
            // thing that sets the three groups' icons apart.
            holder.type.getDrawable().setLevel(2);
            // Author and school fall back to empty text when the teacher or school object is null.
            holder.auther.setText(beans.get(position).getTeacher() != null ? beans.get(position).getTeacher().getName().trim() : "");
            if(beans.get(position).getTeacher()!=null){
                // Teacher avatars use the smaller IMG_END_120 suffix and an 88 by 88 crop.
                Picasso.with(c)
                        .load("http://www.images.example/yzzs/"+beans.get(position).getTeacher().getHead_pic()+CookicUntil.IMG_END_120)
                        .centerCrop()
                        .resize(88, 88)
                        .placeholder(R.drawable.man)
                        .error(R.drawable.man)
                        .into(holder.head);
            }else{
                // Cancelling first stops a pending load started for an earlier row from replacing
                // the default image on this recycled view.
                Picasso.with(c).cancelRequest(holder.head);
                holder.head.setImageResource(R.drawable.man);
            }
        }else if(MethodCode.NoticeType.CLZ_DYNI.getValue() == beans.get(position).getType() || MethodCode.NoticeType.CLZ_NOTICE.getValue() == beans.get(position).getType()){
            holder.familyOrclz.setVisibility(View.VISIBLE);
            // Class notices use level 1 and show the class name, or empty text when there is no
            // class.
            holder.familyOrclz.setText(beans.get(position).getClz()!=null?beans.get(position).getClz().getName().trim():"");
            holder.addressOrschool.setText(beans.get(position).getSchool() != null ? beans.get(position).getSchool().getName().trim() : "");
            holder.type.setVisibility(View.VISIBLE);
            holder.type.getDrawable().setLevel(1);
            holder.auther.setText(beans.get(position).getTeacher() != null ? beans.get(position).getTeacher().getName().trim() : "");
            if(beans.get(position).getTeacher()!=null){
                Picasso.with(c)
                        .load("http://www.images.example/yzzs/"+beans.get(position).getTeacher().getHead_pic()+CookicUntil.IMG_END_120)
                        .centerCrop()
                        .resize(88, 88)
                        .placeholder(R.drawable.man)
                        .error(R.drawable.man)
                        .into(holder.head);
            }else{
                Picasso.with(c).cancelRequest(holder.head);
                holder.head.setImageResource(R.drawable.man);
            }
        }else if(MethodCode.NoticeType.SCHOOL_USER_DYNI.getValue() == beans.get(position).getType() ||MethodCode.NoticeType.SCHOOL_USER_NOTIC.getValue() == beans.get(position).getType()){
            holder.familyOrclz.setVisibility(View.VISIBLE);
            holder.familyOrclz.setText(beans.get(position).getClz()!=null?beans.get(position).getClz().getName().trim():"");
            holder.addressOrschool.setText(beans.get(position).getSchool() != null ? beans.get(position).getSchool().getName().trim() : "");
            holder.type.setVisibility(View.VISIBLE);
            // School-user notices use level 3.
            holder.type.getDrawable().setLevel(3);
            holder.auther.setText(beans.get(position).getTeacher() != null ? beans.get(position).getTeacher().getName().trim() : "");
            if(beans.get(position).getTeacher()!=null){
                Picasso.with(c)
                        .load("http://www.images.example/yzzs/"+beans.get(position).getTeacher().getHead_pic()+CookicUntil.IMG_END_120)
                        .centerCrop()
                        .resize(88, 88)
                        .placeholder(R.drawable.man)
                        .error(R.drawable.man)
                        .into(holder.head);
            }else{
                Picasso.with(c).cancelRequest(holder.head);
                holder.head.setImageResource(R.drawable.man);
            }
        }
        else{
            // Other types hide only the class line and the icon, since content, time and badge are
            // already set above.
            holder.familyOrclz.setVisibility(View.GONE);
            holder.type.setVisibility(View.GONE);
        }
        // The listener reads the list again at click time, so it sees is_read changes made after
        // binding.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans.get(position).getIs_read()==0){
                    // Only the first tap on an unread notice reaches the presenter, because the
                    // local flag set next blocks later calls.
                    presenter.setType(position);
                    beans.get(position).setIs_read(1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return beans!=null?beans.size():0;
    }

}
