// Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.AndroidEmoji (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {

    /** The text as a Spannable; emoji are left to the platform font to draw. */
    public static CharSequence ensure(String input) {
        return new SpannableStringBuilder(input == null ? "" : input);
    }
}
