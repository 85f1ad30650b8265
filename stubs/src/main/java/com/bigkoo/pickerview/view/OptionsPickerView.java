/*
 * Stand-in for Android-PickerView's class OptionsPickerView (the library is not served by any registry),
 * written from the app's own calls.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked option wheels: the second wheel shows the sub-list of the item chosen on the first. On
 * Submit the caller's OnOptionsSelectListener gets both indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSubList(index);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        showSubList(0);
    }

    private void showSubList(int index1) {
        if (options2Items == null) {
            return;
        }
        List<T> sub = index1 >= 0 && index1 < options2Items.size() ? options2Items.get(index1) : null;
        wheel2.setAdapter(new ArrayWheelAdapter<>(sub == null ? new ArrayList<T>() : sub));
        wheel2.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = options2Items == null ? 0 : wheel2.getCurrentItem();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), option2, 0, submitButton);
        }
    }
}
