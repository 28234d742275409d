/*
 * Loads a school's teacher contacts and shows them sorted by the pinyin of their names.
 * initViewAndEvent must run before getContact, since getContact may notify the adapter. getContact
 * asks the interactor for the teachers of the school passed as the "schoolId" extra. Success tags
 * each teacher with an upper-case first letter, or "#", adds the teachers to result, and sorts the
 * list with PinyinComparator. The SortAdapter shares result.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.jalvilio.bean.entity.TeacherInfo;
import com.jalvilio.interactor.imp.ContactIntactorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.adapter.SortAdapter;
import com.jalvilio.until.CharacterParser;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.PinyinComparator;
import com.jalvilio.view.ContactView;
import com.jalvilio.view.info.ViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactPresenterImp extends LazyPresenterImp {
    Context context;
    ContactView view;
    ContactIntactorImp intactor;
    List<TeacherInfo> result;

    public ContactPresenterImp(Context context) {
        super(context,(ViewInfo)context);
        this.context = context;
        view = (ContactView) context;
        intactor = new ContactIntactorImp(context,this);
        result = new ArrayList<>();
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
    }
    SortAdapter adapter;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    PinyinComparator pinyinComparator;
    /**
     * 汉字转换成拼音的类
     */
    CharacterParser characterParser;
    public void initViewAndEvent() {
       adapter= new SortAdapter(context,result);
        view.getListView().setAdapter(adapter);
    }

    /**
     * A refresh empties the shared list and redraws it before the request, so old rows do not stay
     * on screen while loading.
     */
    public void getContact(Boolean isRefresh){
        view.showLoad();
        if(isRefresh){
            result.clear();
            adapter.notifyDataSetChanged();
        }
        String schoolId = ((Activity)context).getIntent().getExtras().getString("schoolId");
        String userSession = CookicUntil.getUser().getSessionId();
        intactor.getContact(userSession,schoolId);
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissLoad();
        if(tag.equals("guardian.teacher.list")){
            for(TeacherInfo info:(List<TeacherInfo>)result){
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(info.getName());
                // Takes the first character of the pinyin. If getSelling returns "zhangsan",
                // sortString is "Z" and the teacher is tagged "Z"; a pinyin starting with a digit
                // gets "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    info.setSortLetters(sortString.toUpperCase());
                } else {
                    info.setSortLetters("#");
                }
            }
            this.result.addAll((List<TeacherInfo>)result);
        }

        // Sorting runs for every tag, after the new teachers are appended, so the whole list is
        // re-sorted each time.
        Collections.sort(this.result, pinyinComparator);
        adapter.notifyDataSetChanged();
    }
}
