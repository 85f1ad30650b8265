// Stand-in for RongCloud IMKit's io.rong.imkit.model.ConversationProviderTag (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a conversation template: the conversation type name it draws ("private", ...) and the portrait side. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
