/*
 * Stand-in for Android-PickerView's (com.contrarywind wheelview) interface IPickerViewData
 * (the library is not served by any registry), written from the app's own calls.
 */
package com.contrarywind.interfaces;

/** An item that gives the text a WheelView shows for it (other items show their toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
