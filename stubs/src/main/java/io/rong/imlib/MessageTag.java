// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message content type ("object name", e.g. "RC:TxtMsg") and says how the stand-in treats it:
 * {@link #ISPERSISTED} messages are kept in the conversation, {@link #ISCOUNTED} ones are also counted as
 * unread. A content class without this tag is treated as {@link #ISCOUNTED}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
