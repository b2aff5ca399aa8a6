/*
 * Maps the chosen spinner position to a key of owner.timeSlots and stores it in selectedTime for
 * the order request.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;

/**
时间段点击选中事件
 */
final class TimeSlotSelectListener implements AdapterView.OnItemSelectedListener {
    final Sb_mycollection_det owner;

    TimeSlotSelectListener(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0,
                                     View arg1, int arg2, long arg3) {
        // With no slots the previous selectedTime is kept.
        if(owner.timeSlots.size() > 0){
            // walk the keys up to the selected position
            Iterator<String> mapkeyIterator = owner.timeSlots.keySet().iterator();
            String key = "";
            // The loop advances position+1 times, so position 2 yields the third key; a position
            // past the last key keeps the last key, since next is called only while keys remain.
            for(int i = 0;i < arg2+1; i++){
                if (mapkeyIterator.hasNext()) {
                    key = mapkeyIterator.next();
                }
                Log.i("key", key + "");
            }
            owner.selectedTime = key;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
