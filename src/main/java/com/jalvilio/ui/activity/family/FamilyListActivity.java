/*
 * Shows the family list screen and hands the list logic to a FamilyListPresenterImp. The presenter
 * calls back through the FamilyListView methods here to show toasts, toggle the list and the
 * no-child panel, and switch between loading and network-error states. Those states go through
 * loadHelper, which is built around the RecyclerView and whose retry action asks the presenter to
 * reload. The list is requested again on every onResume, which needs presenter already set by
 * initViewAndEvent. The menu's scan item opens CaptureActivity.
 */
package com.jalvilio.ui.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.load.VaryViewHelperController;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.FamilyListPresenterImp;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.view.FamilyListView;
import com.zxing.activity.CaptureActivity;

public class FamilyListActivity extends BaseActivity implements FamilyListView,View.OnClickListener{

    FamilyListPresenterImp presenter;
    @InjectView(R.id.family_list)
    RecyclerView familyList;

    @InjectView(R.id.not_child)
    LinearLayout notChild;

    @InjectView(R.id.content)
    FrameLayout content;
    VaryViewHelperController loadHelper;
    @Override
    public int getLayoutID() {
        return R.layout.activity_family_list;
    }

    @Override
    public void initData() {
        loadHelper = new VaryViewHelperController(familyList);
    }

    @Override
    public void initViewAndEvent() {
        presenter = new FamilyListPresenterImp(this);
        presenter.initViewAndEvent();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public RecyclerView getList() {
        return familyList;
    }

    @Override
    public void showError() {
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads with the same flag that onResume uses, then restore() takes the
                // error view down.
                presenter.getFamilyList(true);
                loadHelper.restore();
            }
        });
    }

    @Override
    public void showNotFamily(int isShow) {
        // isShow goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE; 0
        // means VISIBLE, not hidden.
        notChild.setVisibility(isShow);
    }

    @Override
    public void showRecyclerView(int isShow) {
        familyList.setVisibility(isShow);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        loadHelper.showLoading(null);
    }

    @Override
    public void dismissLoad() {
        loadHelper.restore();
    }

    @Override
    protected void onResume() {
        presenter.getFamilyList(true);
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_saomiao:
                Intent intent = new Intent(FamilyListActivity.this,CaptureActivity.class);
                Bundle bundle = new Bundle();
                // The "form" extra names MainActivity as the sender, not this class.
                bundle.putString("form", MainActivity.class.getName());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            default:
                break;
        }
        // The default handling runs after any item, including the scan item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills familyList, notChild and content and sets the create_family listener;
        // these fields stay null until it runs.
        ButterKnife.inject(this);
    }

    /**
     * Clicks arrive through the injected listener; the id switch acts only on create_family and
     * ignores any other view.
     */
    @OnClick(R.id.create_family)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.create_family:
                presenter.addFamily();
                break;

            default:
                break;
        }
    }
}
