/*
 * Builds a bottom tab bar at runtime and switches fragments under it. initViewAndEvent creates one
 * RadioButton and one badge per label, reuses fragments the FragmentManager still holds under the
 * tags "0", "1" and so on, then checks the first button. Every check goes through changeTab, which
 * recolours the buttons, notifies the subclass, and shows the chosen fragment while hiding the
 * others in one transaction. setTag and setTagVisible address badges by tab index and need
 * initViewAndEvent to have run first.
 */
package com.elrera.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrera.R;
import com.elrera.activity.fragment.BaseFragment;

/**
 * Bottom tabs: one RadioButton per getTxt() entry, with id = its index, over the fragments of
 * getFragments() (same order), each with a badge TextView in tags. The layout also holds a toolbar.
 */
public abstract class DevTabFragmentActivity extends BaseActivity {

    /**
     * Its children's ids equal their positions, so a checkedId is also an index into fragments and
     * tags.
     */
    protected RadioGroup rdg_group;
    /**
     * Badge views in the same order as the buttons; filled in initViewAndEvent.
     */
    protected TextView[] tags;

    /**
     * From one call of getFragments(); a fragment is added on its first show and later only
     * shown or hidden.
     */
    private BaseFragment[] fragments;

    @Override
    public int getLayoutID() {
        return R.layout.activity_dev_tab;
    }

    @Override
    public void initViewAndEvent() {
        rdg_group = findView(R.id.rdg_group);
        LinearLayout tagGroup = findView(R.id.tag_group);
        rdg_group.setBackgroundResource(getRadioGroupBg());
        // getTxt and getFragments must return the same number of entries, because changeTab walks
        // fragments while the buttons are built from txt.
        int[] txt = getTxt();
        tags = new TextView[txt.length];
        fragments = getFragments();
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < txt.length; i++) {
            RadioButton button = new RadioButton(this);
            // The id doubles as the tab index: onCheckedChanged passes it straight to changeTab,
            // which also uses it as a child position.
            button.setId(i);
            button.setText(txt[i]);
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            rdg_group.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            // With attachToRoot false, the badge gets tagGroup's layout params but is only added
            // by the explicit addView below.
            View tag = getLayoutInflater().inflate(R.layout.item_dev_tab_tag, tagGroup, false);
            tags[i] = (TextView) tag.findViewById(R.id.tab_tag);
            tagGroup.addView(tag);
            // After a recreation the fragment manager already holds the old fragments.
            Fragment added = manager.findFragmentByTag(String.valueOf(i));
            if (added != null) {
                // Replacing the new instance with the restored one stops changeTab from adding a
                // second copy of that tab.
                fragments[i] = (BaseFragment) added;
            }
        }
        rdg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeTab(checkedId);
            }
        });
        // RadioGroup.check would report the change twice; checking the button reports it once.
        ((RadioButton) rdg_group.getChildAt(0)).setChecked(true);
    }

    private void changeTab(int index) {
        resetButtonColor();
        onTabChanged(index);
        RadioButton button = (RadioButton) rdg_group.getChildAt(index);
        button.setTextColor(getResources().getColor(getCheckedColor()));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    // The tag is the index, which is what initViewAndEvent looks for after a
                    // recreation.
                    transaction.add(R.id.tab_content, fragments[i], String.valueOf(i));
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commit schedules the transaction, and the switch takes effect when the main thread runs
        // it.
        transaction.commit();
    }

    /**
     * Gives every tab the unchecked text colour; the checked tab is coloured after onTabChanged.
     */
    public void resetButtonColor() {
        for (int i = 0; i < rdg_group.getChildCount(); i++) {
            ((RadioButton) rdg_group.getChildAt(i)).setTextColor(getResources().getColor(getUncheckedColor()));
        }
    }

    /**
     * Text size (sp) of a tab's first line, the icon.
     */
    protected float getIconSize() {
        return 20;
    }

    /**
     * Text size (dp) of a tab's label under the icon.
     */
    protected float getTextSize() {
        return 12;
    }

    /**
     * index is a tab position; a value outside the tabs throws ArrayIndexOutOfBoundsException.
     */
    public void setTag(int index, String tag) {
        tags[index].setText(tag);
    }

    /**
     * visibility is a View constant such as View.VISIBLE or View.GONE.
     */
    public void setTagVisible(int index, int visibility) {
        tags[index].setVisibility(visibility);
    }

    /**
     * Called once from initViewAndEvent; entry i is the content of tab i and may be swapped for a
     * restored fragment.
     */
    protected abstract BaseFragment[] getFragments();

    /**
     * String ids of the tab labels, one per tab.
     */
    protected abstract int[] getTxt();

    /**
     * Background resource of the tab bar.
     */
    protected abstract int getRadioGroupBg();

    /**
     * Called after resetButtonColor with the index of the newly checked tab.
     */
    protected abstract void onTabChanged(int checkId);

    /**
     * Colour resource of the checked tab's text.
     */
    protected abstract int getCheckedColor();

    /**
     * Colour resource of the other tabs' text.
     */
    protected abstract int getUncheckedColor();
}
