/*
 * Binds the views of one child card and switches the card between three layouts: a not-in-school
 * layout with a join button, an add-child entry, and a full child card with class, school,
 * attendance area and call and leave buttons. Each of joinInSchool, addChild and isChild sets the
 * visibility of the same fourteen views. So whichever one runs last decides the card's look on its
 * own, even when a recycled holder last showed another state. The remaining text views are only
 * looked up here, and the code that binds the row fills them.
 */
package com.jalvilio.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvilio.R;
import com.jalvilio.presenter.ChildListPresenter;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView age;
    public ImageView sex;
    public TextView clz;
    public TextView school;
    public TextView day_time;
    public TextView in_school_time;
    public TextView out_school_time;
    public TextView cwa_current_time;
    public TextView not_join_school;
    public ImageView not_join_school_icon;
    public ImageView head;
    public RelativeLayout cwa_layout;

    public Button join_in;

    public Button add_child;
    public Button call_teacher;
    public Button ask_leave;
    public TextView child_item_add_child_txt;
    public TextView child_item_in_school_txt;
    public TextView child_item_out_school_txt;
    /**
     * Every lookup happens once here, so each later bind reuses the found views instead of
     * searching the row again.
     */
    public ChildViewHolder(View itemView, ChildListPresenter presenter) {
        super(itemView);
        name = (TextView) findViewById(R.id.child_item_name);
        age = (TextView) findViewById(R.id.child_item_age);
        sex = (ImageView) findViewById(R.id.child_item_sex);
        clz = (TextView) findViewById(R.id.child_item_class);
        school = (TextView) findViewById(R.id.child_item_school);
        // day_time and cwa_current_time are both bound to child_item_cwa_time. They refer to one
        // view, so text written through either shows in the same place.
        day_time = (TextView) findViewById(R.id.child_item_cwa_time);
        in_school_time = (TextView) findViewById(R.id.child_item_in_school_value);
        out_school_time = (TextView) findViewById(R.id.child_item_out_school_value);
        not_join_school = (TextView) findViewById(R.id.child_item_not_in_school_txt);
        not_join_school_icon = (ImageView) findViewById(R.id.child_item_not_in_school);
        head = (ImageView) findViewById(R.id.child_item_pic);
        cwa_layout = (RelativeLayout) findViewById(R.id.child_cwa_layout);
        join_in = (Button) findViewById(R.id.child_item_jion_in_school);
        add_child = (Button) findViewById(R.id.child_item_add_child);
        call_teacher = (Button) findViewById(R.id.child_item_call_phone);
        ask_leave = (Button) findViewById(R.id.child_item_ask_leave);
        child_item_add_child_txt = (TextView) findViewById(R.id.child_item_add_child_txt);
        cwa_current_time = (TextView) findViewById(R.id.child_item_cwa_time);
        child_item_in_school_txt = (TextView) findViewById(R.id.child_item_in_school_txt);
        child_item_out_school_txt = (TextView) findViewById(R.id.child_item_out_school_txt);
    }

    /**
     * Generic lookup with an unchecked cast: the target type comes from the caller's cast or
     * assignment. An id of the wrong view type fails with ClassCastException there, not inside
     * this method.
     */
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
    /**
     * In the not-in-school state, name, age, sex and head stay visible beside the join button and
     * notice. Class and school become INVISIBLE rather than GONE, so they still take up their
     * space in the layout.
     */
    public void joinInSchool(){
        child_item_add_child_txt.setVisibility(View.GONE);
        head.setVisibility(View.VISIBLE);
        cwa_layout.setVisibility(View.GONE);
        add_child.setVisibility(View.GONE);
        clz.setVisibility(View.INVISIBLE);
        school.setVisibility(View.INVISIBLE);
        call_teacher.setVisibility(View.GONE);
        ask_leave.setVisibility(View.GONE);
        name.setVisibility(View.VISIBLE);
        age.setVisibility(View.VISIBLE);
        not_join_school_icon.setVisibility(View.VISIBLE);
        join_in.setVisibility(View.VISIBLE);
        not_join_school.setVisibility(View.VISIBLE);
        sex.setVisibility(View.VISIBLE);
    }
    /**
     * In the add-child state, only the add button and its text show. Every other managed view is
     * GONE and takes no space.
     */
    public void addChild(){
        child_item_add_child_txt.setVisibility(View.VISIBLE);
        head.setVisibility(View.GONE);
        add_child.setVisibility(View.VISIBLE);
        name.setVisibility(View.GONE);
        age.setVisibility(View.GONE);
        cwa_layout.setVisibility(View.GONE);
        join_in.setVisibility(View.GONE);
        clz.setVisibility(View.GONE);
        school.setVisibility(View.GONE);
        call_teacher.setVisibility(View.GONE);
        ask_leave.setVisibility(View.GONE);
        not_join_school_icon.setVisibility(View.GONE);
        not_join_school.setVisibility(View.GONE);
        sex.setVisibility(View.GONE);
    }
    /**
     * In the regular child state, the details, attendance area and call and leave buttons show,
     * while the join and add controls and the not-in-school notice are GONE.
     */
    public void isChild(){
        child_item_add_child_txt.setVisibility(View.GONE);
        head.setVisibility(View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        age.setVisibility(View.VISIBLE);
        cwa_layout.setVisibility(View.VISIBLE);
        clz.setVisibility(View.VISIBLE);
        school.setVisibility(View.VISIBLE);
        call_teacher.setVisibility(View.VISIBLE);
        sex.setVisibility(View.VISIBLE);
        ask_leave.setVisibility(View.VISIBLE);
        join_in.setVisibility(View.GONE);
        add_child.setVisibility(View.GONE);
        not_join_school_icon.setVisibility(View.GONE);
        not_join_school.setVisibility(View.GONE);
    }
}
