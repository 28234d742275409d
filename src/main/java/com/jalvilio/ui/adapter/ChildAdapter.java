/*
 * Binds each child record to a card whose controls depend on how far the record has progressed: no
 * id gives the add-child prompt, an id without a linked student gives the join-school prompt, and
 * a linked student gives the full card. Every click goes to the shared ChildListPresenter with the
 * row position, so the presenter must index the same order as beans. The card shows name, a
 * year-based age, school, class, the current date, and up to two attendance entries treated as
 * in-school and out-of-school.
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
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.presenter.ChildListPresenter;
import com.jalvilio.ui.adapter.viewholder.ChildViewHolder;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;

import java.util.List;

public class ChildAdapter extends BaseViewHolderAdapter<ChildViewHolder>{
    List<ChildInfo> beans;
    int layout;
    ChildListPresenter presenter;

    public ChildAdapter(Context context, List<ChildInfo> bean,ChildListPresenter presenter) {
        super(context);
        this.beans=bean;
        this.layout= R.layout.fragment_child_item;
        this.presenter=presenter;
    }

    public int getLayout() {
        return layout;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(c);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(c)
                .inflate(layout, frameLayout, false);
        return new ChildViewHolder(itemView,presenter);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, final int position) {
        ChildInfo bean=beans.get(position);
        // The checks run in order, so a record with no id always gets addChild whatever else it
        // holds; the full card needs both student_id and the student object.
        if(bean.getId()==null){
            holder.addChild();
        }else if(bean.getStudent_id()==null||bean.getStudent()==null){
            holder.joinInSchool();
        }else{
            holder.isChild();
        }
        // A sex value of 1 selects the girl icon and placeholder, and any other value selects the
        // boy ones; the placeholder also stands in when the load fails, and the image is cropped
        // to 84 by 120.
        if(bean.getSex()==1){
            holder.sex.setImageResource(R.drawable.girl);
            Picasso.with(c)
                    .load("http://www.images.example/yzzs/"+beans.get(position).getHead_pic() + CookicUntil.IMG_END_240)
                    .centerCrop()
                    .resize(84, 120)
                    .placeholder(R.drawable.girl130px)
                    .error(R.drawable.girl130px)
                    .into(holder.head);
        }else{
            holder.sex.setImageResource(R.drawable.boy);
            Picasso.with(c)
                    .load("http://www.images.example/yzzs/"+beans.get(position).getHead_pic()+CookicUntil.IMG_END_240)
                    .centerCrop()
                    .resize(84, 120)
                    .placeholder(R.drawable.boy130px)
                    .error(R.drawable.boy130px)
                    .into(holder.head);
        }
        //callTeacher
        holder.call_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on each bind and close over the position passed here.
                presenter.callTeacher(position);
            }
        });
        //askLeave
        holder.ask_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.askLeave(position);
            }
        });
        holder.add_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addChild();
            }
        });
        holder.join_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.joinSchool(position);
            }
        });
        //head
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryChildDetail(position);
            }
        });
        //cwa_layout
        holder.cwa_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also passes the record id, read from the bean captured at bind time.
                presenter.queryCwa(position,bean.getId());
            }
        });
        // Name, age, school, class and date are filled only when the record has a name.
        if(bean.getName()!=null){
            holder.name.setText(bean.getName());
            if(bean.getBirthday()!=null){
                // Age is the current year minus the birth year, each taken as the text before the
                // first hyphen, so month and day are ignored; a birth year 7 below the current
                // year shows 7 followed by 岁.
                String currentYear= SystemUtils.getCurrentTime().split("-")[0];
                String birthYear=bean.getBirthday().split("-")[0];
                holder.age.setText(Integer.valueOf(currentYear)-Integer.valueOf(birthYear)+"岁");
            }
            if(bean.getStudent()!=null){
                // The school is reached through the student's class, so a linked student is
                // expected to carry a class with a school.
                holder.school.setText(bean.getStudent().getClz().getSchool().getName());
                holder.clz.setText(bean.getStudent().getClz().getName());
            }
            holder.cwa_current_time.setText(SystemUtils.getCurrentTime().split(" ")[0]);
        }
        if(bean.getStudent()!=null){
            // Entry 0 fills the in-school pair; with a missing or empty list both views become
            // INVISIBLE, which keeps their space in the layout.
            if(bean.getStudent().getAttendance_list()!=null&&bean.getStudent().getAttendance_list().size()>0){
                holder.child_item_in_school_txt.setVisibility(View.VISIBLE);
                holder.in_school_time.setVisibility(View.VISIBLE);
                holder.child_item_in_school_txt.setText(bean.getStudent().getAttendance_list().get(0).getDev_position());
                // Keeps the 8 characters at indexes 11 to 18, the HH:mm:ss part if time is laid
                // out as yyyy-MM-dd HH:mm:ss.
                holder.in_school_time.setText(bean.getStudent().getAttendance_list().get(0).getTime().substring(11,19));
            }else{
                holder.child_item_in_school_txt.setVisibility(View.INVISIBLE);
                holder.in_school_time.setVisibility(View.INVISIBLE);
            }
            // The out-of-school pair needs a second entry, so a list of size 1 shows only the
            // in-school line.
            if(bean.getStudent().getAttendance_list()!=null&&bean.getStudent().getAttendance_list().size()>1){
                holder.child_item_out_school_txt.setVisibility(View.VISIBLE);
                holder. out_school_time.setVisibility(View.VISIBLE);
                holder. child_item_out_school_txt.setText(bean.getStudent().getAttendance_list().get(1).getDev_position());
                holder. out_school_time.setText(bean.getStudent().getAttendance_list().get(1).getTime().substring(11, 19));
            }else{
                holder. child_item_out_school_txt.setVisibility(View.INVISIBLE);
                holder. out_school_time.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return beans!=null?beans.size():0;
    }

}
