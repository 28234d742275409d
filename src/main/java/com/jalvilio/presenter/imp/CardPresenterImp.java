/*
 * Presents the card list for one child and starts card binding. initViewAndEvent must run first,
 * because it reads the ChildInfo passed as the "student" extra and creates the adapter, and later
 * calls use both. getCardList fetches cards through the interactor. Success turns each CardInfo
 * into a map in data, which the adapter displays, and keeps the typed objects in result in the
 * same order. smOnClick opens the scanner only for the family admin, and a successful bind reloads
 * the list from scratch.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.elrera.activity.adapter.viewholder.DataViewHolder;
import com.jalvilio.R;
import com.jalvilio.bean.entity.CardInfo;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.imp.CardInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.card.CardListActivity;
import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.CardView;
import com.jalvilio.view.info.ViewInfo;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardPresenterImp extends LazyPresenterImp{
    CardView view;
    Context context;
    CardInteractorImp interactor;
    ChildInfo student;
    MRecyclerAdapter adapter;
    /**
     * One map per card, built by SystemUtils.beanToMap. The adapter holds this same list, so it
     * must be changed in place and never replaced.
     */
    List<Map<String,Object>> data;
    /**
     * Typed cards kept in the same order as data.
     */
    List<CardInfo>result;
    /**
     * Remembered from the last getCardList call so the reply can be handled in the matching mode.
     */
    boolean isRefresh;
    public CardPresenterImp(Context context) {
        super(context,(ViewInfo)context);
        this.context = context;
        view = (CardView) context;
        interactor = new CardInteractorImp(context,this);
        data = new ArrayList<>();
        result = new ArrayList<>();
    }

    public void initViewAndEvent() {
        student = (ChildInfo) ((Activity) context).getIntent().getExtras().getSerializable("student");
        // The empty key and id arrays mean no automatic field binding; customBinder fills the
        // single text view itself.
        adapter = new MRecyclerAdapter(context,data, R.layout.activity_card_list_item, new String[]{}, new int[]{}) {
            @Override
            public void addClickListener(DataViewHolder holder, final int position) {
                holder.setOnCLickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void customBinder(DataViewHolder holder, int position) {
                TextView view = (TextView) holder.findView(R.id.card_list_card_no);
                // Reads the "imei" key of the row map, so a card whose imei is 123 shows as
                // "NO:123".
                view.setText("NO:"+CardPresenterImp.this.data.get(position).get("imei"));
            }
        };
        view.setAdapter(adapter);
        view.setTitle(student.getName()+"的卡片列表");
    }

    /**
     * On a refresh both lists are cleared before the request, so the reply replaces the old rows
     * instead of appending to them.
     */
    public void getCardList(boolean isRefresh) {
        view.showLoad();
        if(isRefresh){
            data.clear();
            result.clear();
        }
        String userSession = CookicUntil.getUser().getSessionId();
        interactor.getCardList(userSession,student.getId());
        this.isRefresh = isRefresh;
    }

    public void bindCard(String cardId) {
        view.showSubmit();
        String userSession = CookicUntil.getUser().getSessionId();
        if(student.getId() == null){
            view.showInfo("孩子id为空,数据异常，请关闭重试");
        }
        interactor.bindCard(userSession,student.getId(),cardId);
    }

    public void smOnClick() {
         // Only a user whose family id equals the child's family_id may scan. A user with no
         // family stops at the first condition and sees the message.
         if(CookicUntil.getUser().getFamily() != null  && student.getFamily_id().equals(CookicUntil.getUser().getFamily().getId())){
            Intent intent = new Intent(context, CaptureActivity.class);
            Bundle bundle = new Bundle();
            // The "form" extra carries the name of the launching screen to the scanner.
            bundle.putString("form", CardListActivity.class.getName());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else {
            view.showInfo("非家庭管理员不能管理学生信息");
        }
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissSubmit();
        view.dismissLoad();
        if(tag.equals("student.child.bind")){
            view.showInfo("卡片绑定成功");
            // After a bind succeeds, a full refresh reloads the list so the new card appears.
            getCardList(true);
        }else if(tag.equals("guardian.card.list")){
            // An empty reply shows the empty view. The loop and adapter notify still run, so a
            // cleared list is redrawn as empty.
            if(((List)result).size() == 0){
                view.showEmpty(View.VISIBLE);
            }else {
                view.showEmpty(View.GONE);
            }
            for(CardInfo card:(List<CardInfo>)result){
                this.data.add(SystemUtils.beanToMap(card));
            }
            adapter.notifyDataSetChanged();
            // Appends this reply to the typed list so its indexes keep matching the rows in data.
            if(this.result==null){
                this.result = (List<CardInfo>) result;
            }else {
                this.result.addAll((List<CardInfo>) result);
            }

        }
    }

    @Override
    public void Error(String tag, String error) {
        // The base handler reports the error, and here only the submit indicator is hidden.
        super.Error(tag, error);
        view.dismissSubmit();
    }

    @Override
    public void Exception(String tag, VolleyError error) {
        super.Exception(tag, error);
        view.dismissSubmit();
    }
}
