/*
 * Holds the name, relation, phone, picture and delete button of one guardian row, each found once
 * from the row view when the holder is built.
 */
package com.jalvilio.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvilio.R;

public class GuardianViewHolder extends RecyclerView.ViewHolder {
    public TextView name,phone,relation;
    public ImageView head;
    public Button remove;
    public GuardianViewHolder(View itemView) {
        super(itemView);
        name = findViewById(R.id.guardian_name);
        relation = findViewById(R.id.guardian_relation);
        phone = findViewById(R.id.guardian_phone);
        head = findViewById(R.id.guardian_pic);
        remove = findViewById(R.id.guardian_delete);
    }
    /**
     * The unchecked generic cast lets the fields above be assigned without explicit casts. A view
     * of the wrong type fails with ClassCastException at the assignment.
     */
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }
}
