/*
 * Holds the views of one notice row: the author's picture and name, a type icon, a badge, two text
 * lines whose ids end in class and school, the time and the content. Each view is found once when
 * the holder is built and kept in a public field for the binding code to fill.
 */
package com.jalvilio.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvilio.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public ImageView head;
    public ImageView type;
    public ImageView badge;
    public TextView auther;
    public TextView familyOrclz;
    public TextView addressOrschool;
    public TextView insertTime;
    public TextView content;
    public NoticeViewHolder(View itemView) {
        super(itemView);
        head = findViewById(R.id.notice_user_head);
        type = findViewById(R.id.notice_type);
        badge= findViewById(R.id.notice_badge);
        auther= findViewById(R.id.notice_user_name);
        familyOrclz= findViewById(R.id.notice_user_class);
        addressOrschool= findViewById(R.id.notice_user_school);
        insertTime= findViewById(R.id.notice_time);
        content= findViewById(R.id.notice_context);
    }
    /**
     * Same unchecked generic lookup as the other holders: a wrong view type fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
}
